/*
 * Runs a pre-cancel check for an order from the cancel-reason screen. onError with a non-null
 * order id and reason id starts a backend judgement call, and returned cancel tips open a dialog
 * whose option 3 reassigns the order. A global loading indicator is shown before each network call
 * and hidden in both its callbacks. The reason id stored by onResult, not the one given to
 * onError, is what OrderPhoneHelper receives after a successful reassignment.
 */
package app.listener

import android.app.Activity
import app.dialog.RideDialogs
import app.net.BffClient
import app.order.cancel.CancelReasonManager
import app.order.phoneprotect.OrderPhoneHelper
import app.orderflow.CarpoolStationHelper
import app.ui.util.ToastUtil
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity
import com.didichuxing.driver.model.PreCancelResponse
import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.concurrent.BackgroundExecutor
import order.api.CancelOrderRequest

public class PreCancelPresenter(val activity: TripCancelReasonActivity) :ToolkitCallback {

  /**
   * Set by onResult and may become null there.
   */
  private var reasonId:String? = ""
  private fun checkPreCancel(oid:String,  reasonId:String) {
   activity.let {
     CarpoolStationHelper.showGlobalLoading(it)
   }

    // The BFF request is issued from a BackgroundExecutor task, after the loading indicator was
    // shown on the calling thread.
    BackgroundExecutor.getInstance().execute(object: Runnable {
      override fun run() {

    // The cancel reason is sent as a hand-built JSON string, so reason id 12 becomes
    // {"reason_id":"12"}.
    BffClient.getInstance().callVarargs("themis/dReassignPreJudge", object :
      ResponseCallback<PreCancelResponse> {
      override fun onFailure(id: String, response: NBaseResponse) {
        CarpoolStationHelper.hideGlobalLoading()
        ToastUtil.showWarning(response.errmsg)
      }

      override fun onSuccess(id: String, response: PreCancelResponse?) {
        CarpoolStationHelper.hideGlobalLoading()
        showCancelTips(activity, response, oid, reasonId)
      }
    }, BffClient.BffParam("oid",oid),BffClient.BffParam("cancel_reason","{\"reason_id\":\"" + reasonId + "\"}"))
      }
    })


  }

  private fun showCancelTips(
    context: Activity,
    preCancel: PreCancelResponse?,
    oid: String,
    reasonId: String
  ) {
    // With no cancel tips, no dialog is shown and a generic error toast appears, even though the
    // request itself succeeded.
    if (preCancel?.adviceInfo?.cancelTips != null) {
      // Returns silently, with no dialog or toast, when the activity is judged unavailable.
      if (LegalNoticeManager.getInstance().isActivityUnavailable(context)) {
        return
      }
      val cancelReason = "{\"reason_id\":\"" + reasonId + "\"}"
      val interventionType : String = CancelReasonManager.orderType
      // Only option 3 sends the reassignment request; any other option sends nothing.
      RideDialogs.buildPreCancelDialog(context,
        preCancel.adviceInfo.cancelTips, true, true
      ) { optionId ->
        if (optionId == 3) {
          CarpoolStationHelper.showGlobalLoading(context)
         CancelOrderRequest().reassignOrderWithReason(
            oid, cancelReason, interventionType,
            object : ResponseCallback<NSeriesOrderCancelResponse> {
              override fun onFailure(tag: String?, response: NBaseResponse?) {
               activity.let {
                 CarpoolStationHelper.hideGlobalLoading()
               }
                ToastUtil.showWarning(response?.errmsg)
              }
              override fun onSuccess(
                tag: String?, t: NSeriesOrderCancelResponse?,
              ) {
               activity.let {
                 CarpoolStationHelper.hideGlobalLoading()
               }
                OrderPhoneHelper.submitCancelOrder(t, oid,
                  this@PreCancelPresenter.reasonId, true)
                // The screen closes only after a successful reassignment; a failure leaves it open
                // with a warning.
                this@PreCancelPresenter.activity.finish()
              }
            }
          )
        }
      }.show()
    }else{
      ToastUtil.showWarning(context.getString(R.string.di_global_error_message))
    }
  }

  override fun onStart() {
    activity.finish()
  }

  override fun onResult(res: String?) {
    reasonId = res
  }

  override fun onError(oid: String?, reasonId: String?) {
    if(oid == null || reasonId == null){
      return
    }
    checkPreCancel(oid,reasonId)
  }
}
