package com.didi.payment.pix.transfer.dialog

import android.content.Context
import app.services.ServiceLocator
import com.didi.payment.base.utils.TimeZoneKtxKt.getElvishTimeZone
import com.didi.payment.pix.net.response.PixTransferPayMode
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVM
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet.password.PasswordDataVo
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import login.sdk.CertManager
import login.sdk.CertVerifier
import login.sdk.OrderCallback
import login.sdk.TokenCallback
import org.json.JSONObject

/**
 * The payment password step of a transfer whose order asked for it: [verifyPwd] checks the
 * password for the order's pay session, [createPwd] first shows the server's notice and, on its
 * confirm button, opens the password setting. The token either gives creates the order again
 * with it (same payee, amount and schedule); a check that fails or is closed leaves the page as
 * it was.
 */
class WalletPixPwdDialog(val context: Context, val vm: PixTransferEditVM) {

    fun verifyPwd(vo: PasswordDataVo, params: Map<String, String>) {
        val verifier = ServiceLocator.load(CertVerifier::class.java).get() ?: return
        CertManager.verify(SCENE, vo.paySessionId ?: "", "", params, object : TokenCallback {
            override fun onSuccess(v: String) = orderAgain(vo, v)

            override fun onFailure(v: String, err: String?) {
            }
        }, verifier)
    }

    fun createPwd(vo: PasswordDataVo, params: Map<String, String>) {
        var dialog: WalletDialog? = null
        val builder = WalletDrawerContent.Builder()
            .setTitle(vo.title)
            .setContent(vo.msg)
            .setFirstBtnText(vo.confirmButton)
            .setFirstClickListener {
                dialog?.dismiss()
                val verifier = ServiceLocator.load(CertVerifier::class.java).get() ?: return@setFirstClickListener
                CertManager.jump(TYPE_SETTING, params, verifier, object : OrderCallback {
                    override fun onSuccess(v: String) = orderAgain(vo, v)

                    override fun onFailure(v: String, err: String) {
                    }
                })
            }
            .setSecondBtnText(vo.cancelButton)
            .setSecondClickListener { dialog?.dismiss() }
        dialog = WalletDialog.configDrawer(context, builder)
        dialog.show()
    }

    private fun orderAgain(vo: PasswordDataVo, token: String) {
        val bizContent = vo.bizContent ?: return
        val scheduleTimestamp = vm.scheduleDate.value
            ?.takeIf { vm.transferPayMode == PixTransferPayMode.SCHEDULE }
            ?.let { dateToTimeInMillis(getElvishTimeZone(), it) }
        val launchCashier = JSONObject(bizContent).optInt("useCashier") == 1
        vm.createPixTransferOrder(bizContent, token, scheduleTimestamp, launchCashier)
    }

    companion object {
        private const val SCENE = "pix_transfer"
        private const val TYPE_SETTING = "CHECK_OUT_SETTING"
    }
}
