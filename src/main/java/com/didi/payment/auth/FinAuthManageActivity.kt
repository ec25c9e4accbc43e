package com.didi.payment.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.base.vm.Event
import com.didi.global.fintech.cashier.base.vm.EventObserver
import com.didi.payment.auth.net.model.FinAuthSubmitData
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.vm.FinAuthBaseVM
import com.didi.payment.auth.vm.FinAuthManageVM
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.commonsdk.ui.FragmentSwitchVM
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import login.sdk.CertVerifier
import login.sdk.TokenCallback
import certification.CertManager
import certification.CertificationCallback as OtpCallback
import app.services.ServiceLocator

/**
 * The payment authorizations page: the apps the driver authorized (FinAuthManageFragment, with
 * the link's kyc_status and client_id). Revoking one shows the server's confirmation, as a pop-up
 * (revoke or keep) or as the question page (FinAuthQuestionFragment); the submit asks for the check it names (the
 * payment password, or the verification SDK) and then revokes. A revoked app is toasted and the
 * list fetched again; a refused request shows the failure page (FinAuthRejectFragment). Back on
 * the question page returns to the list; closing the list or the failure page ends the page with
 * the OperateResult.
 */
@Router(host = "one", path = "/ddw_pay_authorization_manage", scheme = ".*")
class FinAuthManageActivity : WBaseActivity<FinAuthManageVM>() {

    override fun initStatusBar() {
        setTheme(R.style.FinAuthContractStatusTheme)
    }

    override fun getFragmentContainer(): Int {
        return R.id.fragmentContainer
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.fin_auth_main_activity
    }

    override fun initContentView() {
        vm = ViewModelProvider(this)[FinAuthManageVM::class.java]
        val baseVm = ViewModelProvider(this)[FinAuthBaseVM::class.java]
        val switcher = ViewModelProvider(this)[FragmentSwitchVM::class.java]
        // The failure page reports through the shared base VM; its result is handled as this page's.
        baseVm.operateResult.observe(this, EventObserver {
            vm.operateResult.value = Event(it)
        })
        vm.paresIntent(intent)

        attachRootFragment(FinAuthManageFragment.getInstance(), getFragmentContainer(), FinAuthManageFragment.getTag())

        vm.revokePopup.observe(this) { popup ->
            var dialog: WalletDialog? = null
            val builder = WalletDrawerContent.Builder()
                .setTitle(popup.title)
                .setContent(popup.content)
                .setFirstBtnText(popup.button?.positiveButtonText)
                .setFirstClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(p0: View?) {
                        dialog?.dismiss()
                        vm.postRevokeSubmit()
                    }
                })
                .setSecondBtnText(popup.button?.negativeButtonText)
                .setSecondClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(p0: View?) {
                        dialog?.dismiss()
                    }
                })
            dialog = WalletDialog.configDrawer(this, builder)
            dialog?.show()
        }
        vm.revokeQuestionPage.observe(this) {
            switcher.fragmengSwitchLD.value = FragmentSwitchVM.ForwardAction(FinAuthQuestionFragment::class.java, null)
        }
        vm.getRejectPage().observe(this) {
            baseVm.getRejectPage().value = it
            switcher.fragmengSwitchLD.value = FragmentSwitchVM.ForwardAction(FinAuthRejectFragment::class.java, null)
        }
        vm.unAuthSubmit.observe(this) { data ->
            if (data.verifyType == FinAuthSubmitData.METHOD_PSW) {
                authByPassword(data.sessionId) { vm.postRevoke(FinAuthSubmitData.METHOD_PSW, passwordToken = it) }
            } else if (data.verifyType == FinAuthSubmitData.METHOD_VRF) {
                data.verifySdkInfoDTO?.let { info ->
                    val verifier: CertVerifier? = ServiceLocator.load(CertVerifier::class.java).get()
                    CertManager.startVerify(info, mapOf("from_source" to 12), object : OtpCallback {
                        override fun onSuccess(token: String?) {
                            vm.postRevoke(FinAuthSubmitData.METHOD_VRF, faceToken = token)
                        }

                        override fun onFailure(status: Int?, msg: String?) {
                        }

                        override fun onCancel() {
                        }
                    }, verifier)
                }
            }
        }
        vm.operateResult.observe(this, EventObserver {
            when (it.state) {
                OperateResult.STATE_GO_BACK -> supportFragmentManager.popBackStack()
                OperateResult.STATE_SUCCESS -> {
                    WalletToastNew.showSuccessMsg(this, it.resultMsg)
                    supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    vm.refreshManagePage.value = Unit
                }
                else -> {
                    val result = Intent()
                    result.putExtra("operate_result", it)
                    setResult(Activity.RESULT_CANCELED, result)
                    finish()
                }
            }
        })
    }

    /** A null or empty session id asks for nothing; the callback sees only a check's token. */
    private fun authByPassword(sessionId: String?, callback: (String?) -> Unit) {
        if (sessionId.isNullOrEmpty()) {
            return
        }
        val verifier: CertVerifier = ServiceLocator.load(CertVerifier::class.java).get() ?: return
        login.sdk.CertManager.verify("BR_Wallet__Mobility_99pay_Authorization", sessionId, "",
            mapOf("pub_uid" to WalletCommonParamsUtil.getUID(this), "product_id" to "0"), object : TokenCallback {
                override fun onSuccess(token: String) {
                    callback(token)
                }

                override fun onFailure(status: String, errorMsg: String?) {
                }
            }, verifier)
    }
}
