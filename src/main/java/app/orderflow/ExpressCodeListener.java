/*
 * Takes the code typed into a CodeInputView, records the check, and resubmits the finish request
 * with that code and the same needControl value.
 */
package app.orderflow;

import app.order.phoneprotect.DriverTracker;
import com.didichuxing.driver.ui.CodeInputView;

class ExpressCodeListener implements CodeInputView.InputCompleteListener {
    final FinishOrderCallback callback;

    ExpressCodeListener(FinishOrderCallback callback){
        this.callback = callback;
    }
    @Override
    public void onInputComplete(String code) {
        DriverTracker.trackReceiveCodeCheck(callback.util.order.mOrderId);
        // submitFinish attaches this code only while its orderId still matches the loaded order.
        callback.util.pendingCode = new FinishOrderUtil.OrderCode(callback.util.order.mOrderId, code);
        callback.util.submitFinish(callback.needControl);
    }
}
