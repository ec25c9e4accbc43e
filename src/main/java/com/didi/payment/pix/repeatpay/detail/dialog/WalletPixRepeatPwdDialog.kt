package com.didi.payment.pix.repeatpay.detail.dialog

import android.content.Context
import app.services.ServiceLocator
import com.didi.payment.wallet.password.PasswordDataVo
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import login.sdk.CertManager
import login.sdk.CertVerifier
import login.sdk.OrderCallback
import login.sdk.TokenCallback

/**
 * The payment password step of a change to a repeating transfer whose request asked for it:
 * [verifyPwd] checks the password for the request's pay session under the given title,
 * [createPwd] first shows the server's notice and, on its confirm button, opens the password
 * setting. The token either gives goes to the caller, which sends the change again with it; a
 * check that fails or is closed leaves the page as it was.
 */
class WalletPixRepeatPwdDialog(val context: Context) {

    fun verifyPwd(vo: PasswordDataVo, title: String, onToken: (String) -> Unit) {
        val verifier = ServiceLocator.load(CertVerifier::class.java).get() ?: return
        CertManager.verify(SCENE, vo.paySessionId ?: "", title, emptyMap(), object : TokenCallback {
            override fun onSuccess(v: String) = onToken(v)

            override fun onFailure(v: String, err: String?) {
            }
        }, verifier)
    }

    fun createPwd(vo: PasswordDataVo, onToken: (String) -> Unit) {
        var dialog: WalletDialog? = null
        val builder = WalletDrawerContent.Builder()
            .setTitle(vo.title)
            .setContent(vo.msg)
            .setFirstBtnText(vo.confirmButton)
            .setFirstClickListener {
                dialog?.dismiss()
                val verifier = ServiceLocator.load(CertVerifier::class.java).get() ?: return@setFirstClickListener
                CertManager.jump(TYPE_SETTING, emptyMap(), verifier, object : OrderCallback {
                    override fun onSuccess(v: String) = onToken(v)

                    override fun onFailure(v: String, err: String) {
                    }
                })
            }
            .setSecondBtnText(vo.cancelButton)
            .setSecondClickListener { dialog?.dismiss() }
        dialog = WalletDialog.configDrawer(context, builder)
        dialog.show()
    }

    companion object {
        private const val SCENE = "pix_repeat_transfer"
        private const val TYPE_SETTING = "CHECK_OUT_SETTING"
    }
}
