/*
 * Submits a chosen cancel reason for an order and, once the server accepts it, moves on to the
 * trip-end screen. onError with both ids non-null starts the submission behind the activity's
 * loading dialog. onStart then opens TripEndActivity with the constructor's order id and finishes
 * this screen. onResult does nothing.
 */
package app.listener

import android.content.Intent
import app.cancel.CancelReasonApi
import app.ui.util.ToastUtil
import com.didi.gsui.orderflow.tripend.model.TripCommitCancelReasonResponse
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity
import com.didi.gsui.orderflow.tripend.view.TripEndActivity
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

class TripCancelCommitPresenter(val activity: TripCancelReasonActivity, private val oid: String?) : ToolkitCallback {
    private fun commitReason(oid: String, reasonId: String) {
        activity.showLoadingDialog()
        CancelReasonApi.submitCancelReason(oid, reasonId,
            object : ResponseCallback<TripCommitCancelReasonResponse> {
                override fun onFailure(tag: String?, response: NBaseResponse?) {
                    activity.dismissLoadingDialog()
                    ToastUtil.showWarning(response?.errmsg)
                }

                override fun onSuccess(tag: String?, response: TripCommitCancelReasonResponse?) {
                    activity.dismissLoadingDialog()
                    // A null response only dismisses the dialog and leaves the user on this screen
                    // with no message.
                    if (response == null) {
                        return
                    }
                    // A non-zero errno is routed to onFailure, so the server's errmsg is shown as
                    // a warning and no navigation happens.
                    if (response.errno != 0) {
                        onFailure(tag, response)
                        return
                    }

                    onStart()
                }
            })
    }

    override fun onStart() {
        val intent = Intent(activity, TripEndActivity::class.java)
        // Uses the constructor's oid, which may be null, rather than the id passed to
        // commitReason.
        intent.putExtra("params_oid", oid)
        intent.putExtra("params_scene", 8)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onResult(res: String?) {}
    override fun onError(oid: String?, reasonId: String?) {
        if (oid == null || reasonId == null) {
            return
        }
        commitReason(oid, reasonId)
    }
}
