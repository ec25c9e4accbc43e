/*
 * Runs a screen that guides the user through linking a card with an external banking app. It reads
 * launch extras, asks the view model for render data, and then shows either a numbered guide or a
 * success view, depending on the returned type. The view model publishes its results through
 * LiveData, and subscribeUi sends render, sign, verify and poll results to views, to drawers, or
 * to a CountDownTimer built by pollingQuery. Every error path goes through showCommonDrawer, and a
 * verify result returns the funding sources to the caller and finishes the screen.
 */
package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.kts.string
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.creditcard.global.card.base.CardBaseActivity
import com.didi.payment.creditcard.global.utils.CreditCardSPUT
import com.didi.payment.creditcard.nubank.bean.RenderData
import com.didi.payment.creditcard.nubank.utils.NubankOmegaUT
import com.didi.payment.creditcard.nubank.vm.NubankAuthGuideVM
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

@Router(scheme = ".*", host = "one", path = "/nubank_guide_page")
class NubankAuthGuideActivity : CardBaseActivity<NubankAuthGuideVM>() {
    /**
     * These lateinit views are bound only after their stub inflates: the guide ones in
     * showGuideView and the success ones in showSuccessView. Reading them before the matching
     * render result arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var descContainerLayout: LinearLayout
    private lateinit var successTitleTV: TextView
    private lateinit var successSubTitleTV: TextView
    private lateinit var headTitleTV: TextView
    private lateinit var termsTV: TextView
    private lateinit var btn: WalletButton
    private lateinit var guideViewStub: ViewStub
    private lateinit var successViewStub: ViewStub

    /**
     * Used only for tracking events and copied into vm.orderId by parseParam.
     */
    private var orderId: String? = null

    /**
     * "2" stays in place when the launch intent has no extras or no sourceId key, because
     * parseParam uses the same default.
     */
    var sourceId: String = "2"

    var fromCardIndex: String? = null
    private var fundingSource: String? = null

    /**
     * The field holds the current polling timer so it can be cancelled when a new poll starts,
     * when the sign succeeds, on a poll error, and in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * The last drawer shown. showCommonDrawer reads it to refuse a second drawer while this one is
     * visible.
     */
    private var drawer: WalletDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_pay_activity_nubank_auth_guide)
        initContentView()
        // vm must be assigned before parseParam, because parseParam writes orderId and sourceId
        // into it.
        vm = ViewModelProvider(this).get(NubankAuthGuideVM::class.java)
        parseParam(intent)
        // Observers are registered before getRenderInfo starts the fetch, so they are already
        // attached when results are posted.
        subscribeUi(vm)
        vm.getRenderInfo(sourceId, fromCardIndex, fundingSource)
        NubankOmegaUT.trackNubankGuideSW(
            mapOf(
                "order_id" to orderId,
                "source_id" to sourceId
            )
        )
    }

    /**
     * Returns true when the package lookup yields info and false when it yields null. If the
     * lookup throws, it returns null; callers compare with == true, so null is treated the same as
     * not installed.
     */
    private fun checkNubankApp(): Boolean? =
        try {
            AssitHookUtil.getPackageInfo(packageManager, "com.nu.production", 0) != null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * loadingView is set here because showLoading and hideLoading use it through a safe call.
     */
    private fun initContentView() {
        loadingView = findViewById(R.id.pay_method_loading)
        guideViewStub = findViewById(R.id.stub_guide_view)
        successViewStub = findViewById(R.id.stub_success_view)
        findViewById<View>(R.id.iv_back).click {
            onBackPressed()
        }
    }

    private fun parseParam(intent: Intent) {
        // When there are no extras, all fields keep their defaults and the view model is not
        // updated.
        intent.extras?.let {
            sourceId = it.getString("sourceId", "2")
            fromCardIndex = it.getString("fromCardIndex")
            fundingSource = it.getString("fundingSource")
            orderId = it.getString("orderId")
            vm.orderId = orderId
            vm.sourceId = sourceId
        }
    }

    /**
     * Builds a timer whose total length is frequency*times*1000 ms and whose tick interval is
     * times*1000 ms. For example, frequency 5 and times 3 give 15000 ms in total with a tick every
     * 3000 ms. A zero or negative argument means nothing is started.
     */
    private fun pollingQuery(frequency: Int, times: Int) {
        if (frequency <= 0 || times <= 0) return
        // Any earlier timer is cancelled first, so only one polling timer runs at a time.
        mCountDownTimer?.cancel()
        mCountDownTimer =
            NubankAuthGuideActivityPollingQueryClosure(
                frequency,
                this,
                (frequency * times * 1000).toLong(),
                (times * 1000).toLong()
            )
        mCountDownTimer?.start()
    }

    /**
     * Shows a two-button drawer. Each button logs a click with its errNo and cscode, dismisses the
     * drawer, and then runs its optional callback. A null callback only closes the drawer.
     */
    private fun showCommonDrawer(
        title: String?,
        subTitle: String?,
        firstBtnDesc: String?,
        firstClick: (() -> Unit)? = null,
        secBtnDesc: String?,
        secClick: (() -> Unit)? = null,
        errNo: Int? = null,
        cscode: String? = null
    ) {
        // While a drawer is showing, a new request is dropped entirely, including its show
        // tracking.
        if (drawer?.isShowing == true) return
        val builder = WalletDrawerContent.Builder()
            .setTitle(title)
            .setContent(subTitle)
            .setFirstBtnText(firstBtnDesc)
            .setFirstClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(view: View?) {
                    // The first button is logged with 1 and the second with 0, and this is how the
                    // tracking tells the two buttons apart.
                    NubankOmegaUT.trackNubankFailCK(1, orderId, sourceId, errNo, cscode)
                    drawer?.dismiss()
                    firstClick?.invoke()
                }
            })
            .setSecondBtnText(secBtnDesc)
            .setSecondClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(view: View?) {
                    NubankOmegaUT.trackNubankFailCK(0, orderId, sourceId, errNo, cscode)
                    drawer?.dismiss()
                    secClick?.invoke()
                }
            })
        drawer =
            WalletDialog.configDrawer(this, builder)
        drawer?.show()
        // The show event is logged only after the drawer is actually displayed.
        NubankOmegaUT.trackNubankFailSW(
            orderId,
            sourceId,
            errNo,
            cscode
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showGuideView(data: RenderData?) {
        // A ViewStub has a parent only until it is inflated. On a second render this check skips
        // inflation and reuses the existing views.
        if (guideViewStub.parent != null) {
            guideViewStub.inflate()
        }
        headTitleTV = findViewById(R.id.tv_head_title)
        descContainerLayout = findViewById(R.id.ll_desc_container)
        termsTV = findViewById(R.id.tv_terms)
        btn = findViewById(R.id.btn)
        headTitleTV.text = data?.titleTxt
        // Clearing the container first keeps repeated renders from adding duplicate rows.
        descContainerLayout.removeAllViews()
        vm.descList.forEachIndexed { index, pair ->
            val itemView = LayoutInflater.from(this).inflate(
                R.layout.card_nubank_auth_guide_desc_item,
                descContainerLayout,
                false
            )
            val sequenceTV = itemView.findViewById<TextView>(R.id.tv_sequence)
            val titleTV = itemView.findViewById<TextView>(R.id.tv_desc_title)
            val descTV = itemView.findViewById<TextView>(R.id.tv_desc_content)

            // Row numbers shown to the user start at 1.
            sequenceTV.text = (index + 1).toString()
            titleTV.text = string(pair.first)

            // Only the first row's template gets a format argument, payPreferTitle. An empty
            // string is used when data or the field is null.
            if (index == 0) {
                descTV.text =
                    string(pair.second).format(data?.payPreferTitle ?: "")
            } else {
                descTV.text = string(pair.second)
            }
            descContainerLayout.addView(itemView)
        }
        // The install check runs three times in this method, each as a separate call. The terms
        // text is visible only when the check returns true.
        termsTV.visibility = if (checkNubankApp() == true) View.VISIBLE else View.GONE

        if (checkNubankApp() == true) {
            val termsStringBuilder = StringBuilder()
            var jumpUrl: String? = null
            // Entries with a non-blank url are wrapped in braces for the highlight utility.
            // jumpUrl ends up holding the url of the last such entry.
            data?.officialLink?.forEach {
                if (it.url.isNullOrBlank() || it.url.isNullOrEmpty()) {
                    termsStringBuilder.append(it.text)
                } else {
                    termsStringBuilder.append("{${it.text}}")
                    jumpUrl = it.url
                }
            }
            val spannableString = TextHighlightUtil.highlight(
                termsStringBuilder,
                ContextCompat.getColor(this, R.color.color_0064ff),
                0,
                false,
                true
            )
            termsTV.text = spannableString
            termsTV.click {
                NubankOmegaUT.trackNubankGuideCK(
                    1,
                    orderId,
                    sourceId
                )
                // The click routes to jumpUrl as the loop left it, meaning the last linked entry.
                RouterFacade.getRouter(jumpUrl).start(this)
            }
        }

        // If the app is installed, the button sets retryLD, which the observer in subscribeUi
        // handles. Otherwise, the button sends the user to the store page using downloadUrl.
        if (checkNubankApp() == true) {
            btn.text = data?.confirmBtnTxt
            btn.click {
                NubankOmegaUT.trackNubankGuideCK(
                    2,
                    orderId,
                    sourceId
                )
                vm.retryLD.value = true
            }
        } else {
            btn.text = data?.installBtnTxt
            btn.click {
                NubankOmegaUT.trackNubankGuideCK(
                    3,
                    orderId,
                    sourceId
                )
                vm.gotoGooglePlayAppDetails(data?.downloadUrl)
            }
        }
    }

    /**
     * This mirrors showGuideView's stub check, so a repeated success render only updates the text.
     */
    private fun showSuccessView(data: RenderData?) {
        if (successViewStub.parent != null) {
            successViewStub.inflate()
        }
        successTitleTV = findViewById(R.id.tv_success_title)
        successSubTitleTV = findViewById(R.id.tv_success_tips)
        successTitleTV.text = data?.successTitleTxt
        successSubTitleTV.text = data?.successMsg
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The timer is cancelled before super.onDestroy so no ticks run against a destroyed activity.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

    /**
     * Back always reports RESULT_OK with no data. This differs from the verify path, which
     * attaches funding sources.
     */
    override fun onBackPressed() {
        NubankOmegaUT.trackNubankGuideCK(0, orderId, sourceId)
        setResult(Activity.RESULT_OK)
        super.onBackPressed()

    }

    override fun showLoading() {
        loadingView?.start(true)
    }

    override fun hideLoading() {
        loadingView?.stop()
    }

    /**
     * Routes each LiveData from the view model to UI actions. It is called once from onCreate,
     * after vm is assigned.
     */
    override fun subscribeUi(vm: NubankAuthGuideVM) {
        super.subscribeUi(vm)
        vm.intentLD.observe(this, Observer { intent ->
            startActivity(intent)
        })
        vm.netErrorLD.observe(this, Observer { netError ->
            if (netError == true) {
                // The network-error drawer has only a first button and no callbacks, so tapping it
                // just closes the drawer.
                showCommonDrawer(
                    string(R.string.wallet_NetError_PopTitle_Network),
                    string(R.string.wallet_NetError_PopMsg1_Network),
                    string(R.string.wallet_PopButtonText_SwitchNetwork),
                    null,
                    null,
                    null,
                )
            }
        })
        // 渲染接口返回
        vm.renderLD.observe(this, Observer { resp ->
            if (resp.errNo == 0) {
                // A null data field with errNo 0 does nothing. Type 1 shows the guide, type 2
                // shows the success view, and any other type is ignored.
                resp.data?.let { renderData ->
                    fromCardIndex = renderData.fromCardIndex
                    when (renderData.type) {
                        1 -> {
                            showGuideView(renderData)
                        }
                        2 -> {
                            showSuccessView(renderData)
                        }
                    }
                }
            } else {
                // On a render error, the first button runs a closure built with the response and
                // this activity, and there is no second button.
                showCommonDrawer(
                    resp.titleTxt,
                    resp.errMsg,
                    resp.buttonConfirm,
                    NubankAuthGuideActivitySubscribeUiClosure3x2(resp, this),
                    null,
                    null,
                    errNo = resp.errNo,
                    cscode = resp.csCode
                )
            }
        })
        // 重新渲染
        vm.retryLD.observe(this, NubankAuthGuideActivitySubscribeUiClosure4(vm, this))
        // 签约接口返回
        vm.signResultLD.observe(this, Observer { result ->
            result.let {
                when {
                    it.errNo == 0 -> {
                        // The cardIndex from a successful sign is saved to shared storage before
                        // any next step runs.
                        CreditCardSPUT.putString("cardIndex", it.cardIndex)
                        it.nextStep?.let { nextStep ->
                            when (nextStep.action) {
                                "verify" -> {
                                    // A "verify" step without actionData is skipped silently.
                                    // Unknown actions, or a null nextStep, also do nothing.
                                    if (nextStep.actionData != null) {
                                        vm.atoVerify(
                                            nextStep.actionData?.atoDomain,
                                            NubankAuthGuideActivitySubscribeUiClosure5x1x1(vm, this, result)
                                        )
                                    }
                                }
                                "app_to_app_redirect" -> {
                                    vm.gotoAuth(nextStep.redirectUrl)
                                }
                            }
                        }
                    }
                    // Only this errNo starts polling. If either value is zero or negative,
                    // pollingQuery returns without starting a timer.
                    it.errNo == 10608 -> pollingQuery(
                        it.pollingTimes,
                        it.pollingFrequency
                    )
                    else -> showCommonDrawer(
                        it.dialogTitle,
                        it.errMsg,
                        it.buttonConfirm,
                        NubankAuthGuideActivitySubscribeUiClosure5x2(vm),
                        it.buttonCancel,
                        null,
                        errNo = it.errNo,
                        cscode = it.csCode
                    )
                }
            }
        })
        // 签约成功结果
        vm.verifyResultLD.observe(this, Observer {
            // Null results are ignored, so the screen stays open.
            if (it != null) {
                setResult(
                    Activity.RESULT_OK, Intent().apply {
                        putStringArrayListExtra(
                            "support_funding_sources",
                            it.fundingSource as? ArrayList<String>
                        )
                        putExtra(
                            "default_funding_source",
                            it.defaultFundingSource
                        )
                    }
                )
                finish()
            }
        })
        // 轮询接口返回
        vm.nubankPollResultLD.observe(this, Observer { nubankPollResult ->
            nubankPollResult.pollResult?.let {
                // Only an errNo of 0 is checked for sign_status. Any other errNo cancels polling
                // and shows the network drawer.
                if (it.errNo == 0) {
                    when (it.sign_status) {
                        0 -> {
                            // 超出轮询次数
                            if (nubankPollResult.pollingTimes == nubankPollResult.maxTimes) {
                                // The drawer appears only when the attempt count equals maxTimes.
                                // Below that, status 0 does nothing and waits for the next poll.
                                showCommonDrawer(
                                    string(R.string.wallet_NetError_PopTitle_Network),
                                    string(R.string.pay_Wallet_99584_title),
                                    string(R.string.pay_popup_button_try_again),
                                    NubankAuthGuideActivitySubscribeUiClosure7x1x1(vm),
                                    string(R.string.pay_Wallet_error_further_assistance),
                                    null,
                                    errNo = it.errNo,
                                    cscode = it.csCode
                                )
                            }
                        }
                        // On success, the timer is cancelled and verifyExt is forwarded to
                        // verifyResultLD. That observer then sets the result and finishes the
                        // screen.
                        1 -> {
                            // 轮询成功
                            mCountDownTimer?.cancel()
                            NubankOmegaUT.trackSignSuccessSW(orderId, sourceId)
                            WalletToast.toastSuccess(this, it.hint_msg)
                            vm.verifyResultLD.value = it.verifyResultExt
                        }
                        else -> {
                            // 轮询异常
                            mCountDownTimer?.cancel()
                            // The message is errMsg when error_no_msg is nonzero, and layer_msg
                            // otherwise. error_no_msg is also what gets logged as errNo.
                            showCommonDrawer(
                                it.newSginUrl,
                                if (it.error_no_msg != 0) it.errMsg else it.layer_msg,
                                it.buttonConfirm,
                                NubankAuthGuideActivitySubscribeUiClosure7x1x2(vm),
                                it.buttonCancel,
                                null,
                                errNo = it.error_no_msg,
                                cscode = it.csCode
                            )
                        }
                    }
                } else {
                    // 接口异常
                    mCountDownTimer?.cancel()
                    // On an interface error, the first button uses a closure object with no
                    // captured state.
                    showCommonDrawer(
                        string(R.string.wallet_NetError_PopTitle_Network),
                        it.errMsg,
                        string(R.string.wallet_PopButtonText_SwitchNetwork),
                        NubankAuthGuideActivitySubscribeUiClosure7x1x3,
                        null,
                        null,
                        errNo = it.errNo,
                        cscode = it.csCode
                    )
                }

            }
        })
    }
}
