/*
 * Handles the reply to the finish request sent by FinishOrderUtil.submitFinish, branching on the
 * error number. On 0 it clears the pending code and hands off to confirmFinish. On 5033 it opens a
 * CodeInputDialog whose ExpressCodeListener resubmits with the typed code, and on 5034 it keeps
 * that dialog and clears its input. On 5011070 it shows the serving-control alert, on 3009 it
 * calls the carpool station error handler, and any other errno or a transport failure goes to
 * handleFinishOrderFail. It reads and changes util's order, its dialog and the static pending
 * code.
 */
package app.orderflow;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.dialog.CodeInputDialog;
import app.order.phoneprotect.DriverTracker;
import app.order3.ServingOrderTracker;
import app.ui.util.ToastUtil;

import com.didichuxing.driver.model.ServingControl;
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.AnalyticsReporter;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;

import order.CurrentOrderCallback;
import orderevent.FinishEventNotifier;

class FinishOrderCallback extends CurrentOrderCallback<NFinishOrderResponse> {
    final FinishOrderUtil util;
    /**
     * Kept so that a code entered in the dialog is resubmitted with the same needControl as this
     * request.
     */
    final int needControl;

    FinishOrderCallback(FinishOrderUtil util, int needControl){
        this.util = util;
        this.needControl = needControl;
    }

    @Override
    public void onSuccess(String call, NFinishOrderResponse response) {
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderUtil onReceiveResponse ");
        CarpoolStationHelper.hideGlobalLoading();
        // A null response has no effect beyond hiding the loading indicator above.
        if (response != null) {
            // The end coordinates are zeroed on every non-null reply; abortFinish runs
            // updateEndLocation, which replaces them with the current location if the zeroed pair
            // fails isValidCoordinate.
            util.order.mLocalOrderData.mEndLat = 0;
            util.order.mLocalOrderData.mEndLng = 0;

            ServingOrderTracker.getInstance().logFinishOrderResponse(util.order == null ? "" : util.order.mOrderId, response.getErrno());
            // Every errno except 5034 dismisses the open dialog; 5034 keeps it so its input can be
            // cleared and reused below.
            if(response.getErrno() != 5034 && util.dialog != null){
                util.dialog.dismiss();
                util.dialog = null;
            }
            if (response.getErrno() == 0) {
                // Clearing the static code here keeps a used code from riding along on a later
                // submit of the same order.
                util.pendingCode = null;
                util.confirmFinish(response);
                FinishEventNotifier.INSTANCE.notifyFinished();

                DriverTracker.trackTravelEvent("gopick_dFinishOrder_success", util.order.mOrderId, util.order.mTravelId);
                AnalyticsReporter.INSTANCE.sendEvent("gopick_dFinishOrder_success", null);
            } else if(response.getErrno() == 3009) {
                CarpoolStationHelper.handleCarpoolStationError(DriverApplication.getInstance().getCurrentActivity(), response, orderId);
            } else if(response.getErrno() == 5011070) {
                ServingControl model = response.data;
                if (model != null && model.alertInfo != null) {
                    // false selects the top-level alertInfo; option 5 in that alert reopens it
                    // with nestedAlertInfo.
                    util.showServingControl(response, orderId, false);
                }
            } else if (response.getErrno() == 5033){
                // The old code is dropped so that the next submit carries only what is typed into
                // the new dialog; nothing is shown when express_code_explain is null.
                util.pendingCode = null;
                if (response.express_code_explain != null) {
                    CarpoolStationHelper.hideGlobalLoading();

                    Intent intent = new Intent("action_order_state_loading");
                    intent.putExtra("parameter_order_state_loading_bundle", false);
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);

                    BaseRawActivity topActivity = BaseRawActivity.getTopActivity();
                    if (topActivity != null) {
                        // An earlier dialog is dismissed before the field is replaced, so only one
                        // code dialog stays open.
                        if(util.dialog != null){
                            util.dialog.dismiss();
                        }
                        util.dialog = new CodeInputDialog(topActivity);
                        util.dialog.showExplainDefault(util.order.mOrderId, response.express_code_explain, new ExpressCodeListener(this));
                    }
                }
            }else if (response.getErrno() == 5034) { // 取件码需要重新输入
                util.pendingCode = null;
                DriverTracker.trackReceiveCodeError(util.order.mOrderId);
                CarpoolStationHelper.hideGlobalLoading();

                Intent intent = new Intent("action_order_state_loading");
                intent.putExtra("parameter_order_state_loading_bundle", false);
                LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);

                String errMsg = ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.driver_toast_csom_order_finish_fail);
                // The server message is shown when present; the bundled failure text is used only
                // when errmsg is blank.
                ToastUtil.showWarning(ViewTextUtils.isBlank(response.getErrmsg()) ? errMsg : response.getErrmsg());

                if(util.dialog != null){
                    util.dialog.clearCodeInput();
                }
            } else {
                util.handleFinishOrderFail(response, true);
            }
        }
    }

    @Override
    public void onFailure(String call, NBaseResponse response) {
        // Passes false, unlike the else branch above; the flag only reaches the failure log text.
        util.handleFinishOrderFail(response, false);
        DriverTracker.trackTravelEvent("gopick_dFinishOrder_fail", util.order.mOrderId, util.order.mTravelId);
    }
}
