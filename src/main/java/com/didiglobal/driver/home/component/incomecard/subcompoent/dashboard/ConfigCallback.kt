/*
 * Reports the result of saving the dashboard selection. A reply with errno 0 shows a success toast
 * and closes the edit screen, and any other reply shows a failure toast. A transport failure shows
 * the server's message.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard

import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.incomecard.model.DashBoardConfigResponse
import com.didiglobal.ui.widget.ToastHelper2
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

public class ConfigCallback(private val activity: EditDashBoardActivity) : ResponseCallback<DashBoardConfigResponse> {
    override fun onSuccess(requestId: String?, response: DashBoardConfigResponse?) {
        // A null response counts as a failure, so the screen stays open and the driver can save
        // again.
        if (response != null && response.errno == 0) {
            ToastHelper2.showStyled(activity, activity.getString(R.string.global_save_success))
            activity.finish()
        } else {
            ToastHelper2.showStyled(activity, activity.getString(R.string.global_save_fail))
        }
    }

    override fun onFailure(requestId: String?, response: NBaseResponse?) {
        // With no error message nothing is shown, and the screen stays open.
        if (response != null && response.errmsg != null) {
            ToastHelper2.showStyled(activity, response.errmsg)
        }
    }

}
