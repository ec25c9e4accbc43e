/*
 * Base presenter for a deal-rate page. On create it marks itself active, lets the subclass
 * initialise and reads the order id through getOrderId. With a non-empty id it shows a loading
 * dialog and requests an NAssignDealRate through StriveOrderRequest.rejectOrder. The response
 * hides the dialog and goes to onRateLoaded or onRequestFailed while the page is active. After
 * destroy, it finishes the view with a null result instead.
 */
package driver.dealrate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import soltetix.parser.StriveOrderRequest;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

public abstract class BaseAssignDealRatePresenter<V extends AssignDealRateView>
        extends PresenterGroup<V>
        implements AssignDealRateCallback {

    /**
     * Assigned by readOrderId during onCreate and read when the request is built.
     */
    protected String orderId;

    public BaseAssignDealRatePresenter(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /** Between the page's create and destroy. */
    private boolean active;

    @Override
    protected void onCreate(Bundle bundle) {
        // Set before the request is sent, so responses arriving before destroy reach the subclass
        // hooks.
        active = true;
        onInit(bundle);
        readOrderId(bundle);
        // A null or empty id finishes the page with a null result, and no loading dialog or
        // request follows.
        if (TextUtils.isEmpty(orderId)) {
            view.finishWithResult(null);
            return;
        }

        view.showLoadingDialog();
        StriveOrderRequest request = new StriveOrderRequest();
        request.rejectOrder(orderId, new ResponseCallback<NAssignDealRate>() {
            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
                view.hideLoadingDialog();
                if (isActive()) {
                    onRequestFailed(response);
                    return;
                }
                view.finishWithResult(null);
            }

            @Override
            public void onSuccess(String requestTag, NAssignDealRate response) {
                view.hideLoadingDialog();
                if (isActive()) {
                    onRateLoaded(response);
                    return;
                }
                view.finishWithResult(null);
            }
        });
    }

    /** Called first on create, with the page's arguments, before the order id is read. */
    protected void onInit(Bundle data) {
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so any response arriving later takes the
        // finishWithResult(null) path.
        active = false;
        super.onDestroy();
    }

    protected boolean isActive() {
        return active;
    }

    /** The page's arguments that the presenter was made with. */
    protected Bundle getArguments() {
        return mArguments;
    }

    /**
     * Subclasses decide how the id is read through getOrderId; orderId may be null or empty
     * afterwards.
     */
    protected void readOrderId(Bundle param) {
        orderId = getOrderId(param);
    }

    @Override
    public abstract void onRateLoaded(NAssignDealRate rate);
}
