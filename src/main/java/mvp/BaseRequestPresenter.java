package mvp;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import soltetix.parser.StriveOrderRequest;

/**
 * Base presenter of a page that shows a refused order's deal rate: on create it reads the page's
 * arguments (the order id, and the extras it hands on when it leaves) and loads the rate with the
 * refusal request (StriveOrderRequest.rejectOrder), under the page's loading. The answer goes to
 * onDataSuccess, a failure to onDataFailed; an answer that comes after the page is gone is dropped.
 */
public abstract class BaseRequestPresenter<V extends BaseRequestView> extends PresenterGroup<V> {

    protected String orderId;

    /** The page's arguments, handed on when it leaves; null when it had none. */
    protected Bundle extras;

    private boolean active;

    public BaseRequestPresenter(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        active = true;
        loadData(bundle);
    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
    }

    public abstract String getOrderId(Bundle bundle);

    protected void initArguments(Bundle bundle) {
        extras = bundle;
        orderId = getOrderId(bundle);
    }

    protected void loadData(Bundle bundle) {
        initArguments(bundle);
        view.showLoadingDialog();
        new StriveOrderRequest().rejectOrder(orderId, new ResponseCallback<NAssignDealRate>() {
            @Override
            public void onSuccess(String requestTag, NAssignDealRate response) {
                if (active) {
                    view.hideLoadingDialog();
                    onDataSuccess(response);
                }
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
                if (active) {
                    view.hideLoadingDialog();
                    onDataFailed(response);
                }
            }
        });
    }

    public abstract void onDataSuccess(NAssignDealRate data);

    public abstract void onDataFailed(NBaseResponse errorInfo);
}
