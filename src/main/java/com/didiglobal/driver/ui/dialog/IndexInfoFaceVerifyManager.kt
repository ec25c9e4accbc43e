package com.didiglobal.driver.ui.dialog

import android.content.Context
import app.driver.proxy.UserSession
import com.didichuxing.diface.DiFaceParam
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData
import dialog.ConfirmDialog
import app.config5.FaceSdk
import mapsettings.FaceVerifyResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The face check that the home page's index info may ask for. Each new pop is shown once (the
 * same pop again is not); its verify button starts the check of the pop's session, and a verified
 * session is what the next index info requests carry until an answer comes without a pop.
 */
class IndexInfoFaceVerifyManager private constructor() {

    companion object {
        private val manager by lazy { IndexInfoFaceVerifyManager() }

        @JvmStatic
        fun getInstance(): IndexInfoFaceVerifyManager = manager
    }

    private var shownPop: DIndexInfoData.FaceVerifyPop? = null
    private var verifyResult: String? = null

    init {
        EventBus.getDefault().register(this)
    }

    fun getVerifyResult(): String? = verifyResult

    fun execute(context: Context, pop: DIndexInfoData.FaceVerifyPop?) {
        if (pop == null) {
            shownPop = null
            verifyResult = null
            return
        }
        // The pop's equals reads its title and content.
        if (pop.title == null || pop.content == null || pop == shownPop) {
            return
        }
        shownPop = pop
        ConfirmDialog(context).configure(pop.title, pop.content, pop.verify?.text, pop.close?.text,
            object : ConfirmDialog.ConfirmDialogListener() {
                override fun onConfirm(confirmDialog: ConfirmDialog) {
                    confirmDialog.dismiss()
                    verify(pop.verify)
                }

                override fun onCancel(confirmDialog: ConfirmDialog) {
                    confirmDialog.dismiss()
                }
            })
    }

    private fun verify(button: DIndexInfoData.FaceVerifyButton?) {
        val param = DiFaceParam()
        param.setBizCode(button?.bizCode ?: 0)
        param.setSessionId(button?.sessionId ?: "")
        param.setTicket(UserSession.getInstance().ticket)
        FaceSdk.verify(param) { result ->
            // Codes 0 to 3 are a verified face.
            val verified = result != null && result.getCode() in 0..3
            EventBus.getDefault().post(FaceVerifyResultEvent(param.sessionId, verified))
        }
    }

    @Subscribe
    fun faceVerifyResult(event: FaceVerifyResultEvent) {
        verifyResult = if (event.verified) event.sessionId else null
    }
}
