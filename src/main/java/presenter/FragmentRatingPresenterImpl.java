package presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.didi.gsui.orderflow.rating.net.entity.RpcRating;

import com.didiglobal.driver.R;

import app.rating.RatingContentView;
import app.rpc3.ResponseCallback;
import rating.api.RatingApi;

/**
 * Loads the order's rating over RatingApi (dHasCommented) and shows it. An answer that comes while
 * the page is stopped is kept and shown when it starts again; a failure shows the empty view.
 */
public class FragmentRatingPresenterImpl extends BaseModel<RatingApi> implements FragmentRatingPresenter {

    private final Activity activity;
    private final RatingContentView view;
    private final RatingApi api;
    private boolean started;
    private RatingInfo pending;

    public FragmentRatingPresenterImpl(Activity activity, RatingContentView view) {
        super(activity, view);
        this.activity = activity;
        this.view = view;
        this.api = new RatingApi(activity);
    }

    @Override
    public void loadRating(RatingData ratingData) {
        api.fetchRating(ratingData, new ResponseCallback<RpcRating>() {
            @Override
            public void handleSuccess(RpcRating rating) {
                if (rating == null || rating.errno != 0 || rating.data == null) {
                    fail(rating == null ? null : rating.errmsg);
                    return;
                }
                if (started) {
                    show(rating.data);
                } else {
                    pending = rating.data;
                }
            }

            @Override
            public void handleFailure(Throwable throwable) {
                fail(null);
            }
        });
    }

    @Override
    public void start() {
        started = true;
        if (pending != null) {
            RatingInfo info = pending;
            pending = null;
            show(info);
        }
    }

    @Override
    public void stop() {
        started = false;
    }

    private void show(RatingInfo info) {
        view.showContentView();
        view.showRating(info);
    }

    private void fail(String message) {
        view.showToast(TextUtils.isEmpty(message) ? activity.getString(R.string.rating_request_failed) : message);
        view.showEmptyView();
    }
}
