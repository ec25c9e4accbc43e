package presenter;

import android.content.Context;
import android.text.TextUtils;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingSubmitInfo;
import com.didi.gsui.orderflow.rating.net.entity.RpcRating;
import com.didi.gsui.orderflow.rating.net.entity.RpcRatingConfig;

import com.didiglobal.driver.R;

import app.rating.RatingInfoView;
import app.rpc3.ResponseCallback;
import rating.api.RatingApi;

/**
 * Loads the rating setup over RatingApi (dGetCommentTag) and submits the rating (dComment). A
 * failed load shows the page's empty view (a tap on it loads again); a failed submit keeps the page
 * and shows the server's message.
 */
public class ActivityRatingPresenterImpl extends BaseModel<RatingApi> implements ActivityRatingPresenter {

    private final Context context;
    private final RatingInfoView view;
    private final RatingApi api;

    public ActivityRatingPresenterImpl(Context context, RatingInfoView view) {
        super(context, view);
        this.context = context;
        this.view = view;
        this.api = new RatingApi(context);
    }

    @Override
    public void loadRatingConfig(RatingData ratingData) {
        view.showProgressDialog(true);
        api.fetchConfig(ratingData, new ResponseCallback<RpcRatingConfig>() {
            @Override
            public void handleSuccess(RpcRatingConfig config) {
                view.dismissProgressDialog();
                if (config == null || config.errno != 0 || config.data == null) {
                    showError(config == null ? null : config.errmsg);
                    view.showEmptyView();
                    return;
                }
                view.showContentView();
                view.showRatingConfig(config.data);
            }

            @Override
            public void handleFailure(Throwable throwable) {
                view.dismissProgressDialog();
                showError(null);
                view.showEmptyView();
            }
        });
    }

    @Override
    public void submitRating(RatingData ratingData, RatingSubmitInfo info) {
        view.showProgressDialog(false);
        api.submitRating(ratingData, info, new ResponseCallback<RpcRating>() {
            @Override
            public void handleSuccess(RpcRating rating) {
                view.dismissProgressDialog();
                if (rating == null || rating.errno != 0) {
                    showError(rating == null ? null : rating.errmsg);
                    return;
                }
                view.showRatingInfo(rating.data);
            }

            @Override
            public void handleFailure(Throwable throwable) {
                view.dismissProgressDialog();
                showError(null);
            }
        });
    }

    private void showError(String message) {
        view.showToast(TextUtils.isEmpty(message) ? context.getString(R.string.rating_request_failed) : message);
    }
}
