/*
 * Receives the reply to the reassign request sent by CancelTipsClickListener. On success it
 * forwards the cancel response to OrderPhoneHelper.submitCancelOrder, and on failure it shows the
 * server's error message as a warning toast.
 */
package app.order.phoneprotect;

import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.ui.util.ToastUtil;

class CancelCallback implements ResponseCallback<NSeriesOrderCancelResponse> {

    /**
     * Supplies the order id and source that are passed on when the request succeeds.
     */
    final CancelTipsClickListener parent;

    CancelCallback(CancelTipsClickListener outer) {

        this.parent = outer;
    }

    @Override
    public void onSuccess(String tag, NSeriesOrderCancelResponse cancelResponse) {
        OrderPhoneHelper.submitCancelOrder(cancelResponse, parent.orderId, parent.source, true);
    }

    @Override
    public void onFailure(String tag, NBaseResponse response) {
        ToastUtil.showWarning(response.getErrmsg());
    }
}
