/*
 * Runs the membership login flow as a chain of asynchronous callbacks that ends by calling the
 * caller's Boolean callback. login sends a login request. A successful response stores the ticket
 * in Membership, then branches on the login status into one of three paths: immediate success, an
 * intercept page, or a certification step followed by a verify request. Verify responses branch
 * the same way, into success or an intercept page. Network and business errors go to a generic
 * retry page, and the retry page's result comes back through the activity-result callback. A
 * lazily created loading indicator is shown before each request and dismissed on either outcome.
 */
package com.didi.global.fintech.membership

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import certification.CertManager
import certification.CertVerifier
import certification.CertificationCallback
import com.didi.drouter.router.RouterCallback
import com.didi.global.fintech.membership.net.membershipResp.MembershipLoginResp
import com.didi.global.fintech.membership.net.membershipResp.MembershipVerifyResp
import com.didi.global.fintech.membership.state.MembershipLoginState
import com.didi.global.fintech.membership.state.MembershipState
import com.didi.global.fintech.membership.state.MembershipVerifyState
import com.didi.global.fintech.membership.view.LoadingController
import com.didi.global.fintech.membership.view.RetryActivity
import com.didi.global.fintech.membership.vm.MembershipRetryVM
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet_ui.UiUtils
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException
import membershipapi.MembershipApi
import tracking.MembershipTracker

/**
 * Membership.login creates a new instance for each call, so the loading controller belongs to that
 * single flow.
 */
class MembershipController {

    fun login(context: Context, callback: (Boolean) -> Unit) {

        // Each RPC outcome dismisses the indicator before any tracking or navigation, so it is
        // gone before a retry page is started.
        loadingController.show(context)

        MembershipApi(context)
            .login(
                WalletCommonParamsUtil.getToken(context),
                "1",
                "1.2",
                object : RpcCallbacks.ResponseCallback<MembershipLoginResp> {
                    override fun onSuccess(resp: MembershipLoginResp?) {

                        loadingController.dismiss()

                        onLoginResponse(resp, context, callback)

                    }

                    override fun onFailure(e: IOException?) {

                        loadingController.dismiss()

                        // A null exception or a null message becomes an empty string, and the
                        // status slot is tracked as empty because a transport failure carries no
                        // login status.
                        val message = e?.message ?: ""

                        MembershipTracker.trackLoginResult("", message)

                        showLoginFallback(context, callback)
                    }
                })
    }

    /**
     * Created on first show and shared by the login and verify requests of this controller.
     */
    private val loadingController: LoadingController by lazy { LoadingController() }


    /**
     * A null response fails the isSuccess check just like a business error, so both reach the
     * login fallback page with the errmsg, or an empty string, tracked.
     */
    private fun onLoginResponse(
        resp: MembershipLoginResp?,
        context: Context,
        callback: (Boolean) -> Unit
    ) {
        // 业务成功
        if (resp?.isSuccess() == true) {

            // String templates turn a missing status or missing content into the text null in the
            // tracked values.
            MembershipTracker.trackLoginResult(
                "${resp.data?.loginStatus}",
                "${resp.data?.interceptDisplay?.content}"
            )

            // The ticket is stored before branching, so the intercept and verify paths also leave
            // Membership.ticket set; a missing token sets it to an empty string.
            Membership.ticket = resp.data?.fintechToken ?: ""

            handleLoginResult(context, resp, callback)

        } else { // 业务错误

            MembershipTracker.trackLoginResult("", resp?.getErrmsg() ?: "")

            showLoginFallback(context, callback)
        }
    }

    private fun handleLoginResult(
        context: Context,
        resp: MembershipLoginResp,
        callback: (Boolean) -> Unit
    ) {
        // loginStatus is used as an index into the enum's declaration order, not compared with a
        // value field; for example status 1 picks the second declared constant. A null status
        // returns without calling the callback, and so does any constant not matched below.
        when (MembershipLoginState.values()[resp.data?.loginStatus ?: return]) {

            MembershipLoginState.LOGIN_SUCCESS -> {
                callback(true)
            }

            //Login阶段的拦截
            MembershipLoginState.LOGIN_INTERCEPT -> {
                showLoginIntercept(context, resp, callback)
            }

            //触发二次核身的流程
            MembershipLoginState.VERIFY_REQUIRED -> {
                startVerification(context, resp, callback)
            }

            else -> {}
        }
    }

    private fun showLoginIntercept(
        context: Context,
        resp: MembershipLoginResp,
        callback: (Boolean) -> Unit
    ) {

        // 拦截页 (0)，Login阶段 (0)
        MembershipTracker.trackRetryPage(0, 0)

        val display = resp.data?.interceptDisplay

        // Inside RetryActivity, its retry view model is updated in place with the new text instead
        // of a second activity being started; the callback is not used in this branch.
        if (context is RetryActivity) {
            ViewModelProvider(context as ViewModelStoreOwner).get(MembershipRetryVM::class.java).run {
                updateRetryContent(
                    display?.content ?: "",
                    display?.leftButton?.text ?: "",
                    display?.rightButton?.text ?: "", MembershipState.LOGIN
                )
            }
        } else {
            // Both state and source state are LOGIN here, unlike the fallback page, which sends
            // ERROR as the state and the stage as its source.
            val BI_Source_Page_From = MembershipState.LOGIN

            startRetryActivity(
                context = context,
                state = MembershipState.LOGIN,
                fromState = BI_Source_Page_From,
                retryIntro = display?.content ?: "",
                leftButtonText = display?.leftButton?.text ?: "",
                rightButtonText = display?.rightButton?.text ?: "", callback
            )
        }
    }

    private fun startVerification(
        context: Context,
        resp: MembershipLoginResp,
        callback: (Boolean) -> Unit
    ) {

        val nextStep = resp.data?.nextStep

        val openCertificationListener =
            app.services.ServiceLocator.load(CertVerifier::class.java).get()

        // Without a next step there is nothing to certify, so the flow falls back to the login
        // retry page.
        if (nextStep != null) {

            // Scene and token are copied into the shared Membership state before certification
            // starts; a missing token falls back to the wallet token, and missing extraData leaves
            // the earlier values in place.
            nextStep.extraData?.let {

                Membership.scene = it.scene

                Membership.token = it.token ?: WalletCommonParamsUtil.getToken(context)

            }

            // Every certification outcome leads to a verify request: cancel and failure send a
            // null transId, while success sends the returned one, so the verify response and the
            // pages after it decide what the callback receives.
            CertManager.certify(
                nextStep,
                mapOf("from_source" to "7"),
                object : CertificationCallback {

                    override fun onCancel() {
                        requestVerify(
                            context,
                            transId = null,
                            fliggyScene = nextStep.scene,
                            extLogic = nextStep.extraData?.token
                        ) { success ->
                            callback(success)
                        }
                    }

                    override fun onFailure(errno: Int?, errmsg: String?) {

                        requestVerify(
                            context,
                            transId = null,
                            fliggyScene = nextStep.scene,
                            extLogic = nextStep.extraData?.token
                        ) { success ->
                            callback(success)
                        }
                    }

                    override fun onSuccess(transId: String?) {

                        requestVerify(
                            context, transId, nextStep.scene,
                            nextStep.extraData?.token
                        ) { success ->
                            callback(success)
                        }
                    }
                },
                openCertificationListener
            )
        } else {
            showLoginFallback(context, callback)
        }
    }

    private fun requestVerify(
        context: Context,
        transId: String?,
        fliggyScene: String?,
        extLogic: String?,
        callback: (Boolean) -> Unit
    ) {

        // Follows the same show and dismiss pattern as login; transport failures are tracked with
        // an empty status and sent to the verify fallback page.
        loadingController.show(context)

        MembershipApi(context).verify(
            transId,
            fliggyScene,
            extLogic,
            object : RpcCallbacks.ResponseCallback<MembershipVerifyResp> {

                override fun onSuccess(resp: MembershipVerifyResp?) {

                    loadingController.dismiss()

                    onVerifyResponse(resp, context, callback)

                }

                override fun onFailure(e: IOException?) {

                    loadingController.dismiss()

                    MembershipTracker.trackVerifyResult("", e?.message ?: "")

                    showVerifyFallback(context, callback)
                }
            })
    }

    /**
     * Mirrors onLoginResponse: the ticket is replaced from the verify response, and a null or
     * unsuccessful response goes to the verify fallback page.
     */
    private fun onVerifyResponse(
        resp: MembershipVerifyResp?,
        context: Context,
        callback: (Boolean) -> Unit
    ) {

        // 业务成功
        if (resp?.isSuccess() == true) {

            MembershipTracker.trackVerifyResult(
                "${resp.data?.verifyStatus}",
                "${resp.data?.interceptDisplay?.content}"
            )

            Membership.ticket = resp.data?.fintechToken ?: ""

            handleVerifyResult(context, resp, callback)

        } else { // 业务错误

            MembershipTracker.trackVerifyResult("", resp?.getErrmsg() ?: "")

            showVerifyFallback(context, callback)
        }
    }

    private fun handleVerifyResult(
        context: Context,
        resp: MembershipVerifyResp,
        callback: (Boolean) -> Unit
    ) {

        // Unlike the login branch, verifyStatus is matched against each constant's value field; a
        // null status or any other value leaves the callback uncalled.
        when (resp.data?.verifyStatus) {
            MembershipVerifyState.VERIFY_SUCCESS.value -> {
                callback(true)
            }
            //核身失败页面的拦截
            MembershipVerifyState.VERIFY_FAILURE.value -> {
                showVerifyIntercept(context, resp, callback)
            }
            else -> {}
        }
    }

    private fun showVerifyIntercept(
        context: Context,
        resp: MembershipVerifyResp,
        callback: (Boolean) -> Unit
    ) {

        // 拦截页 (0)，Verify阶段 (1)
        MembershipTracker.trackRetryPage(0, 1)

        val display = resp.data?.interceptDisplay

        // Same in-place update as the login intercept, tagged with the VERIFY stage.
        if (context is RetryActivity) {
            ViewModelProvider(context as ViewModelStoreOwner).get(MembershipRetryVM::class.java).run {
                updateRetryContent(
                    display?.content ?: "",
                    display?.leftButton?.text ?: "",
                    display?.rightButton?.text ?: "", MembershipState.VERIFY
                )
            }
        } else {
            val BI_Source_Page_From = MembershipState.VERIFY
            startRetryActivity(
                context = context,
                state = MembershipState.VERIFY,
                fromState = BI_Source_Page_From,
                retryIntro = display?.content ?: "",
                leftButtonText = display?.leftButton?.text ?: "",
                rightButtonText = display?.rightButton?.text ?: "", callback
            )
        }
    }

    private fun showLoginFallback(context: Context, callback: (Boolean) -> Unit) {
        // 失败页 (1)，Login阶段 (0)
        MembershipTracker.trackRetryPage(1, 0)
        // Network and business failures at either stage share showRetryPage and differ only in the
        // tracked stage and the source state passed on.
        showRetryPage(context, MembershipState.LOGIN, callback)
    }

    private fun showVerifyFallback(context: Context, callback: (Boolean) -> Unit) {
        // 失败页 (1)，Verify阶段 (1)
        MembershipTracker.trackRetryPage(1, 1)
        showRetryPage(context, MembershipState.VERIFY, callback)
    }

    /**
     * login 或 verify 失败，都显示这个页面
     */
    private fun showRetryPage(
        context: Context,
        state: MembershipState,
        callback: (Boolean) -> Unit
    ) {

        // The page opens in ERROR state with the failed stage as its source, takes its text from
        // string resources, and gets no right button text.
        startRetryActivity(
            context = context,
            state = MembershipState.ERROR,
            fromState = state,
            retryIntro = UiUtils.getString(R.string.GRider_Dd0j_jRKE),
            leftButtonText = UiUtils.getString(R.string.GRider_PseS_OKJo),
            rightButtonText = null, callback
        )
    }

    private fun startRetryActivity(
        context: Context,
        state: MembershipState,
        fromState: MembershipState,
        retryIntro: String,
        leftButtonText: String,
        rightButtonText: String?,
        callback: (Boolean) -> Unit
    ) {
        // The route path is empty; the explicit RetryActivity intent and the request code travel
        // as router extras, and the activity result returns through the callback below.
        app.router.RouterFacade.build("")
            .putExtra(
                "DRouter_start_activity_via_intent",
                Intent(context, RetryActivity::class.java).apply {
                    // Both states are sent as their value fields rather than as enum objects.
                    putExtra("MembershipState", state.value)
                    putExtra("FromMembershipState", fromState.value)
                    putExtra("retryIntro", retryIntro)
                    putExtra("leftButtonText", leftButtonText)
                    // May be null, as on the error page.
                    putExtra("rightButtonText", rightButtonText)
                }
            ).putExtra(
                "DRouter_start_activity_request_code",
                10101
            )
            .start(
                context,
                // Retry页返回结果回调处理
                object : RouterCallback.ActivityCallback() {
                    override fun onActivityResult(requestCode: Int, intent: Intent?) {
                        // A null result intent and a missing extra both count as false.
                        callback(intent?.getBooleanExtra("RetryActivityResult", false) ?: false)
                    }
                }
            )
    }

}
