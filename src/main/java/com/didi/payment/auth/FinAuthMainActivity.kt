/*
 * Hosts an authorization flow screen. It builds its main view model from the launching intent,
 * requests the consent page and shows the guide fragment first. After that, the view model's
 * LiveData streams drive the screen. Reject pages switch to the reject fragment. Submit and risk
 * events start password or OTP verification, and the tokens go back to the view model. A success
 * link either ends the screen with a result or is routed onward. Operate results finish the
 * activity with the result attached, except a non-forced cancel, which first asks the user to
 * confirm leaving.
 */
package com.didi.payment.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.base.vm.Event
import com.didi.global.fintech.cashier.base.vm.EventObserver
import com.didi.payment.auth.dialog.FinAuthLoadingDialog
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.sign.FinSignFlowSingleton
import com.didi.payment.auth.sign.SampleSingleFlowCallback
import com.didi.payment.auth.vm.FinAuthBaseVM
import com.didi.payment.auth.vm.FinAuthMainVM
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.commonsdk.ui.FragmentSwitchVM
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.push.WalletPushLifecycle
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import login.sdk.CertVerifier
import login.sdk.TokenCallback
import certification.CertManager
import certification.CertificationCallback as OtpCallback
import app.services.ServiceLocator
import app.router.RouterFacade
import v3.StatusBarUtils

/**
 * Registers the screen with the router for host "one" and this path; the scheme pattern ".*"
 * accepts any scheme.
 */
@Router(host = "one", path = "/ddw_pay_authorization_home", scheme = ".*")
class FinAuthMainActivity : WBaseActivity<FinAuthMainVM>() {

    /**
     * Created lazily by show99Loading and set back to null by hide99Loading, so the next show
     * builds a fresh dialog.
     */
    private var loadingView: FinAuthLoadingDialog? = null

    override fun initStatusBar() {
        setTheme(com.didi.payment.auth.R.style.FinAuthContractStatusTheme)
        StatusBarUtils.setStatusBarColor(this, true, ContextCompat.getColor(this, com.didi.payment.wallet_ui.R.color.wallet_color_FFFFFF))
    }

    override fun getFragmentContainer(): Int {
        return com.didi.payment.auth.R.id.fragmentContainer
    }

    override fun onInflateContentLayout(): Int {
        return com.didi.payment.auth.R.layout.fin_auth_main_activity
    }

    override fun initContentView() {
        // Both view models come from the provider scoped to this activity, so later lookups here,
        // such as FragmentSwitchVM, share that scope.
        vm = ViewModelProvider(this)[FinAuthMainVM::class.java]

        val baseVm = ViewModelProvider(this)[FinAuthBaseVM::class.java]
        // Results from the base view model are wrapped in a new Event and pushed into the main
        // view model, so the one operate-result observer below handles results from both.
        baseVm.operateResult.observe(this, EventObserver {
            vm.operateResult.value = Event(it)
        })

        vm.paresIntent(intent)
        // A network error only shows a failure toast; the screen stays open.
        vm.isNetError.observe(this) {
            if (it) {
                WalletToastNew.showFailedMsg(this, getString(com.didi.payment.auth.R.string.common_net_error))
            }
        }
        vm.requestConsentPage()

        attachRootFragment(FinAuthGuideFragment.instance, getFragmentContainer(), FinAuthGuideFragment.tag)

        vm.operateResult.observe(this, EventObserver {
            // A cancel is confirmed with the user unless forceCancel is exactly true, so
            // forceCancel null counts as not forced. Any other state except "success", including a
            // forced cancel, finishes with RESULT_CANCELED and the result attached under
            // "operate_result".
            if (it.state == "cancel" && it.forceCancel != true) {
                showConfirmDialog()
            } else if (it.state == "success") {
                val intent = Intent()
                intent.putExtra("operate_result", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("operate_result", it)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        })
        // Copies the auth resource id and reject page data into the base view model, then forwards
        // to FinAuthRejectFragment with no arguments.
        vm.getRejectPage().observe(this) {
            baseVm.mAuthResId = vm.mAuthResId
            baseVm.getRejectPage().value = it
            ViewModelProvider(this).get(FragmentSwitchVM::class.java).fragmengSwitchLD.value = FragmentSwitchVM.ForwardAction(FinAuthRejectFragment::class.java, null)
        }
        // verifyType picks the verifier. "PASSWORD_SDK" uses the session id, and "VERIFY_SDK" uses
        // the SDK info and its session id. Any other type is ignored. The token is posted back
        // with the same type string.
        vm.authSubmit.observe(this) { data ->
            if (data.verifyType == "PASSWORD_SDK") {
                authByPassword(data.sessionId) {
                    vm.postBizVerify("PASSWORD_SDK", data.sessionId, it)
                }
            } else if (data.verifyType == "VERIFY_SDK") {
                authByOTP(data.verifySdkInfoDTO) {
                    vm.postBizVerify("VERIFY_SDK", data.verifySdkInfoDTO?.sessionId, it)
                }
            }
        }
        // Risk checks always go through OTP, and the token is posted with the response's session
        // id.
        vm.riskVerify.observe(this) { response ->
            authByOTP(response) {
                vm.postRiskVerify(response?.sessionId, it)
            }
        }
        vm.authSuccess.observe(this) {
            val uri = Uri.parse(it)
            val scheme = uri.scheme
            // Links back from the 99 balance binding flow carry auth_code and state
            if (scheme != null && scheme.lowercase().contains("cashiernewsdk99")) {
                val host = uri.host
                if (host != null && host.contains("landscape")) {
                    val path = uri.path
                    if (path != null && path.contains("bindbank/99balance")) {
                        val authCode = uri.getQueryParameter("auth_code")
                        val state = uri.getQueryParameter("state")
                        // If mSignFLow is true, the code and state are verified here through the
                        // sign flow. If it is false or null, they are returned to the caller with
                        // RESULT_OK.
                        if (vm.mSignFLow == true) {
                            FinSignFlowSingleton.doVerify(FinAuthConstants.Api.CHANNEL_190, authCode, state,
                                    object : SampleSingleFlowCallback() {
                                        override fun showLoading() {
                                            show99Loading()
                                        }

                                        // On a sign result, shows the result content as a toast,
                                        // tracks the toast and hands a success result carrying the
                                        // status to the view model.
                                        override fun showSignResult(resultData: ResultTipDataFactory.ResultTipData) {
                                            WalletToastNew.showSuccessMsg(this@FinAuthMainActivity, resultData.content)
                                            doOmegaToastSw()
                                            vm.setResult(OperateResult.successIns(resultData.status))
                                        }

                                        override fun hideLoading() {
                                            hide99Loading()
                                        }
                                    })
                        } else {
                            val intent = Intent()
                            intent.putExtra("auth_code", authCode)
                            intent.putExtra("state", state)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        // Returning skips the router below, so a matching balance link is never
                        // opened as a route.
                        return@observe
                    }
                }
            }
            // Any link that fails one of the checks above is opened through the router, and this
            // screen finishes.
            RouterFacade.build(it).start(this)
            finish()
        }
    }

    /**
     * Returns at once for null SDK info. The verifier is loaded from ServiceLocator, and the
     * callback runs only when verification reports success with a token.
     */
    private fun authByOTP(verifySdkInfoDTO: RCVAtoDomainResponse?, callback: (String?) -> Unit) {
        if (verifySdkInfoDTO == null) {
            return
        }
        val verifier: CertVerifier? = ServiceLocator.load(CertVerifier::class.java).get()
        val optCallback = object : OtpCallback {
            override fun onSuccess(token: String?) {
                callback(token)
            }

            override fun onFailure(status: Int?, msg: String?) {

            }

            override fun onCancel() {

            }
        }
        CertManager.startVerify(verifySdkInfoDTO, mapOf("from_source" to 12), optCallback, verifier!!)
    }

    /**
     * Returns at once for a null or empty session id. The check carries the user's uid and product
     * id "0", and the callback runs only on success.
     */
    private fun authByPassword(sessionId: String?, callback: (String?) -> Unit) {
        if (sessionId.isNullOrEmpty()) {
            return
        }
        val verifier: CertVerifier? = ServiceLocator.load(CertVerifier::class.java).get()
        val optCallback = object : TokenCallback {
            override fun onSuccess(token: String) {
                callback(token)
            }

            override fun onFailure(status: String, errorMsg: String?) {

            }

        }
        login.sdk.CertManager.verify("BR_Wallet__Mobility_99pay_Authorization", sessionId, "", mapOf(Pair("pub_uid", WalletCommonParamsUtil.getUID(this)), Pair("product_id", "0")), optCallback, verifier!!)
    }

    private fun showConfirmDialog() {
        // Declared before the builder so the click listeners can capture it; it is assigned only
        // once configDrawer returns.
        var dialog: WalletDialog? = null
        val builder = WalletDrawerContent.Builder()
        builder.setTitle(getString(com.didi.payment.wallet_ui.R.string.fin_leave_confirm_title))
                .setContent(getString(com.didi.payment.wallet_ui.R.string.fin_authorize_99_page_leave_confirm_tips))
                .setFirstBtnText(getString(com.didi.payment.wallet_ui.R.string.fin_continue_authorization))
                .setFirstClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(v: View?) {
                        doOmegaPopupCk("continue")
                        dialog?.dismiss()
                    }
                })
                .setSecondBtnText(getString(com.didi.payment.wallet_ui.R.string.fin_still_leave))
                .setSecondClickListener(object : DoubleCheckOnClickListener() {
                    // Leaving finishes with RESULT_CANCELED and no data intent, unlike the result
                    // paths above.
                    override fun doClick(v: View?) {
                        doOmegaPopupCk("cancel")
                        dialog?.dismiss()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                })
                .setShowClose(false)
        dialog = WalletDialog.configDrawer(this, builder)
        dialog?.show()
        // The popup display event is tracked right after the dialog is shown.
        doOmegaPopupSw()
    }

    private fun doOmegaPopupSw() {
        val param = linkedMapOf<String, Any>()
        // A null auth resource id is tracked as an empty string; the other tracking helpers do the
        // same.
        param["source_id"] = vm.mAuthResId ?: ""
        FinOmegaSDK.trackEvent("fin_authorize_guide_popup_sw", param)
    }

    private fun doOmegaPopupCk(buttonName: CharSequence?) {
        val param = linkedMapOf<String, Any>()
        param["source_id"] = vm.mAuthResId ?: ""
        param["button_name"] = buttonName ?: ""
        FinOmegaSDK.trackEvent("fin_authorize_guide_popup_ck", param)
    }

    /**
     * Public so the sign-flow callback can track the sign-success toast.
     */
    fun doOmegaToastSw() {
        val param = linkedMapOf<String, Any>()
        param["source_id"] = vm.mAuthResId ?: ""
        FinOmegaSDK.trackEvent("fin_pmmethod_sign_success_sw", param)
    }

    /**
     * Reuses an existing dialog. Otherwise it builds one on the top activity from
     * WalletPushLifecycle, and shows nothing if there is no top activity.
     */
    fun show99Loading() {
        loadingView?.let {
            it.show()
        } ?: run {
            WalletPushLifecycle.getTopActivityReference()?.get()?.let {
                loadingView = FinAuthLoadingDialog(it)
                loadingView?.show()
            }
        }

    }

    /**
     * Dropping the reference after dismissal lets the next show attach to whichever activity is on
     * top then.
     */
    fun hide99Loading() {
        loadingView?.dismiss()
        loadingView = null
    }
}
