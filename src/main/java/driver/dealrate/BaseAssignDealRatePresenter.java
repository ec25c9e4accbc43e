package driver.dealrate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import soltetix.parser.StriveOrderRequest;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

/**
 * Base presenter for the deal-rate page: reads an order id from the bundle, requests the rate, and
 * hands the result to subclasses.
 */
public abstract class BaseAssignDealRatePresenter<V extends AssignDealRateView>
        extends PresenterGroup<V>
        implements AssignDealRateCallback {

    protected String orderId;

    public BaseAssignDealRatePresenter(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        readOrderId(bundle);
        // Without an order id no request is sent; the view gets a load failure at once.
        if (TextUtils.isEmpty(orderId)) {
            view.onLoadFailed(null);
            return;
        }

        view.showLoadingDialog();
        StriveOrderRequest request = new StriveOrderRequest();
        request.requestDealRate(orderId, new ResponseCallback<NAssignDealRate>() {
            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
                // The loading dialog is hidden before the active check, so it never stays up after
                // a late response.
                view.hideLoadingDialog();
                // Only an active presenter handles the outcome; otherwise the view is told the
                // load failed.
                if (isActive()) {
                    onError(response);
                    return;
                }
                view.onLoadFailed(null);
            }

            @Override
            public void onSuccess(String requestTag, NAssignDealRate response) {
                view.hideLoadingDialog();
                if (isActive()) {
                    onDealRate(response);
                    return;
                }
                view.onLoadFailed(null);
            }
        });
    }

    /**
     * Subclasses decide how the id is read through parseOrderId; orderId may be null or empty
     * afterwards.
     */
    protected void readOrderId(Bundle param) {
        orderId = parseOrderId(param);
    }

    @Override
    public abstract void onDealRate(NAssignDealRate rate);
}
