/*
 * Handles the deep link that returns from Nubank authorization. For a logged-in driver it sends
 * the link's state and code for verification, then polls the sign result on a timer. handle
 * captures the top activity and, when that activity is a CardBaseActivity, its NubankAuthGuideVM;
 * the calls then run verify, pollingQuery and queryResult in that order. Results reach the screen
 * through the view model's retryLD and verifyResultLD, success toasts, and showDrawer messages.
 * The context, view model, timer and drawer are fields shared by every step.
 */
package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.R
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.creditcard.global.card.base.CardBaseActivity
import com.didi.payment.creditcard.global.model.bean.PollResult
import com.didi.payment.creditcard.global.utils.CreditCardSPUT
import com.didi.payment.creditcard.nubank.bean.NubankVerifyResp
import com.didi.payment.creditcard.nubank.network.NubankNetModel
import com.didi.payment.creditcard.nubank.utils.NubankOmegaUT
import com.didi.payment.creditcard.nubank.utils.NubankRouterLoading
import com.didi.payment.creditcard.nubank.vm.NubankAuthGuideVM
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.push.WalletPushLifecycle
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcResponse
import session.DriverSession
import java.io.IOException

@Router(
    scheme = "cashiernewsdk99|cashierNewSDK99",
    host = "landscape",
    path = "/bindbank/nubank",
)
class NubankAuthBackHandler : IRouterHandler {

    /**
     * Created on first use with a null argument, and shared by verification and every polling
     * query.
     */
    private val loading by lazy { NubankRouterLoading(null) }
    private var mContext: Context? = null
    /**
     * Set only when handle finds a CardBaseActivity on top; otherwise retry and result posts are
     * skipped and tracking gets null ids.
     */
    internal var nubankAuthVM: NubankAuthGuideVM? = null

    /**
     * Lazy caches its first result, so if mContext is still null when the model is first needed,
     * it stays null and every later network call is skipped.
     */
    private val netModel by lazy {
        mContext?.applicationContext?.let {
            NubankNetModel(it)
        }
    }
    /**
     * Kept as a field so later results can cancel polling and a new poll can replace an old one.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Holds the current drawer so showDrawer can refuse to open a second one while it is visible.
     */
    internal var drawer: WalletDialog? = null

    /**
     * pollingTimes is the number of queries and maxTimes is the gap between them in seconds. For
     * example, 3 and 2 give a 6000 ms timer that ticks every 2000 ms.
     */
    private fun pollingQuery(pollingTimes: Int, maxTimes: Int) {
        // If either value is zero or negative, no timer starts and no query is made.
        if (pollingTimes > 0 && maxTimes > 0) {
            // Cancels any earlier poll so that a repeated verification does not leave two timers
            // querying.
            mCountDownTimer?.cancel()
            mCountDownTimer = object : CountDownTimer((pollingTimes * maxTimes * 1000).toLong(), (maxTimes * 1000).toLong()) {

                var time = 0

                override fun onTick(millisUntilFinished: Long) {
                    // Each tick counts one attempt and passes it with the total, so only the query
                    // with time equal to pollingTimes is treated as the last one.
                    if (++time <= pollingTimes) {
                        queryResult(time, pollingTimes)
                    }
                }

                override fun onFinish() {
                    // If the timer finished before every attempt had ticked, one final query is
                    // sent and flagged as the last, so the final-attempt drawer can still appear.
                    if (time < pollingTimes) {
                        queryResult(pollingTimes, pollingTimes)
                    }
                }
            }.start()
        }
    }

    /**
     * The first argument is the attempt number and the second is the total. The query sends the
     * attempt and the cardIndex stored in preferences, with an empty string when it is missing.
     */
    internal fun queryResult(pollingTimes: Int, maxTimes: Int) {
        loading.showLoading()
        netModel?.pollingQueryResult(pollingTimes, CreditCardSPUT.getString("cardIndex", "") ?: "", object : RpcCallbacks.Callback<PollResult> {

            override fun onSuccess(data: RpcResponse<PollResult>?) {
                loading.dismissLoading()
                // A null response or null content only dismisses the loading indicator; polling
                // continues.
                if (data != null) {
                    data.content?.let { bean ->
                        if (bean.errNo == 0) {
                            when (bean.sign_status) {
                                // Status 0 means the sign is still pending. The timer keeps
                                // running, and the drawer with a retry option appears only on the
                                // last attempt.
                                0 -> {
                                    // show hint text on the last polling attempt
                                    if (pollingTimes == maxTimes) {
                                        showDrawer(
                                            mContext,
                                            mContext?.getString(R.string.wallet_ui_common_got_it),
                                            mContext?.getString(R.string.pix_sign_fail_tip),
                                            mContext?.getString(R.string.pix_try_again),
                                            { nubankAuthVM?.retryLD?.postValue(true) },
                                            mContext?.getString(R.string.pix_later),
                                            errorCode = bean.errNo,
                                            serviceCode = bean.csCode
                                        )
                                    }
                                }

                                1 -> {
                                    // success
                                    mCountDownTimer?.cancel()
                                    // The toast and success tracking run 100 ms later on the main
                                    // thread, and only if a context exists. The verify result is
                                    // posted regardless.
                                    mContext?.let { context ->
                                        WalletExecutors.postToMain(100) {
                                            NubankOmegaUT.trackSignSuccessSW(orderId = nubankAuthVM?.orderId, sourceId = nubankAuthVM?.sourceId)
                                            WalletToast.toastSuccess(context, bean.hint_msg)
                                        }
                                    }
                                    nubankAuthVM?.verifyResultLD?.postValue(bean.verifyResultExt)
                                }

                                else -> {
                                    // show hint text
                                    mCountDownTimer?.cancel()
                                    // Any other status stops polling. The drawer title comes from
                                    // newSginUrl, and the body uses errMsg when error_no_msg is
                                    // nonzero, otherwise layer_msg.
                                    showDrawer(
                                        mContext,
                                        bean.newSginUrl,
                                        if (bean.error_no_msg != 0) bean.errMsg else bean.layer_msg,
                                        bean.buttonConfirm,
                                        {
                                            nubankAuthVM?.retryLD?.postValue(true)
                                        },
                                        bean.buttonCancel,
                                        errorCode = bean.error_no_msg,
                                        serviceCode = bean.csCode
                                    )
                                }
                            }
                        } else {
                            // show hint text
                            mCountDownTimer?.cancel()
                            // A nonzero errNo stops polling and shows errMsg with a single button
                            // that does nothing beyond dismissing.
                            showDrawer(
                                mContext,
                                mContext?.getString(R.string.wallet_ui_common_got_it),
                                bean.errMsg,
                                mContext?.getString(R.string.wallet_creditcard_address_btn_text_1),
                                {},
                                errorCode = bean.errNo,
                                serviceCode = bean.csCode
                            )
                        }
                    }
                }
            }

            // The timer is not cancelled here, so later ticks can still query. Repeated failures
            // only add drawers once the current one is gone.
            override fun onFailure(request: RpcError?, e: IOException?) {
                // show error dialog
                loading.dismissLoading()
                showDrawer(
                    mContext,
                    mContext?.getString(R.string.wallet_ui_common_got_it),
                    mContext?.getString(R.string.creditcard_oc_failure_subtitle),
                    mContext?.getString(R.string.wallet_creditcard_address_btn_text_1),
                    {},
                )
            }
        })
    }

    /**
     * state and code are passed on as read, including null when either is absent from the link.
     */
    private fun verify(uri: Uri) {
        val state = uri.getQueryParameter("state")
        val code = uri.getQueryParameter("code")
        loading.showLoading()
        netModel?.verifyNubanToken(code, state, object : RpcCallbacks.ResponseCallback<NubankVerifyResp> {

            override fun onSuccess(resp: NubankVerifyResp?) {
                loading.dismissLoading()
                // A null response dismisses the loading indicator and does nothing else.
                if (resp != null) {
                    // The server's pollingTimes and pollingFrequency become the count and interval
                    // of pollingQuery.
                    if (resp.errNo == 0) {
                        // start polling query result
                        pollingQuery(resp.pollingTimes, resp.pollingFrequency)
                    } else {
                        // show error dialog
                        showDrawer(
                            mContext,
                            mContext?.getString(R.string.wallet_ui_common_got_it),
                            resp.errMsg,
                            mContext?.getString(R.string.wallet_creditcard_address_btn_text_1),
                            NubankAuthBackHandlerVerifyOnSuccessClosure1x1x1,
                            errorCode = resp.errNo,
                            serviceCode = resp.csCode
                        )
                    }
                }
            }

            override fun onFailure(e: IOException?) {
                // show error dialog
                loading.dismissLoading()
                showDrawer(
                    mContext,
                    mContext?.getString(R.string.wallet_ui_common_got_it),
                    mContext?.getString(R.string.creditcard_oc_failure_subtitle),
                    mContext?.getString(R.string.wallet_creditcard_address_btn_text_1),
                    NubankAuthBackHandlerVerifyOnFailureClosure1x1,
                )
            }

        })
    }

    /**
     * Context and view model are refreshed on every call, even for a logged-out driver, but
     * verification starts only when the session is logged in.
     */
    override fun handle(request: Request, result: Result) {
        val isLogin: Boolean = DriverSession.getInstance().isLogin()

        // The top activity reference may be empty, leaving mContext null, which turns every drawer
        // and network step into a no-op.
        mContext = WalletPushLifecycle.getTopActivityReference()?.get()
        if (mContext is CardBaseActivity<*>) {
            this.nubankAuthVM = (mContext as CardBaseActivity<*>).run {
                ViewModelProvider(this)[NubankAuthGuideVM::class.java]
            }
        }

        val uri: Uri = request.uri
        if (isLogin) {
            verify(uri)
        }
    }

    /**
     * Builds and shows an error drawer on the main thread. Each button logs a click, dismisses the
     * drawer and then runs its listener. With the default null arguments the second button has no
     * text and no action.
     */
    private fun showDrawer(
        context: Context?,
        title: String?,
        content: String?,
        firstButtonText: String?,
        firstListener: (() -> Unit)?,
        secondButtonText: String? = null,
        secondListener: (() -> Unit)? = null,
        errorCode: Int? = null,
        serviceCode: String? = null
    ) {
        context?.let {
            WalletExecutors.runOnMain {
                // While a drawer is showing, new messages are dropped, so the first error shown
                // wins.
                if (drawer != null && drawer!!.isShowing) return@runOnMain

                drawer = WalletDialog.configDrawer(context, WalletDrawerContent.Builder().apply {
                    setTitle(title)
                    setContent(content)
                    setFirstBtnText(firstButtonText)
                    setFirstClickListener(object : DoubleCheckOnClickListener() {
                        override fun doClick(v: View?) {
                            // ck is 1 for the first button and 0 for the second, and both clicks
                            // report the same error and service codes.
                            NubankOmegaUT.trackNubankFailCK(ck = 1, orderId = nubankAuthVM?.orderId, sourceId = nubankAuthVM?.sourceId, errorCode = errorCode, serviceCode = serviceCode)
                            drawer?.dismiss()
                            firstListener?.invoke()
                        }
                    })
                    setSecondBtnText(secondButtonText)
                    setSecondClickListener(object : DoubleCheckOnClickListener() {
                        override fun doClick(v: View?) {
                            NubankOmegaUT.trackNubankFailCK(ck = 0, orderId = nubankAuthVM?.orderId, sourceId = nubankAuthVM?.sourceId, errorCode = errorCode, serviceCode = serviceCode)
                            drawer?.dismiss()
                            secondListener?.invoke()
                        }
                    })
                })
                drawer?.show()

                // A display event is logged each time a drawer is actually shown, after the
                // early-return check.
                NubankOmegaUT.trackNubankFailSW(orderId = nubankAuthVM?.orderId, sourceId = nubankAuthVM?.sourceId,errorCode = errorCode, serviceCode = serviceCode)
            }
        }
    }
}
