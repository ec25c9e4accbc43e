/*
 * Shows the result of an account migration and runs the follow-up steps the user can take from it.
 * On create it reads the scene, face session and agreement extras. It then asks MigrationVM either
 * to open the account (face scene) or to fetch the migration result, and the pageData observer
 * sends each reply to decoratePage, the polling branch or the error view. Status 1 is processing,
 * 2 is failure and 3 is success. Processing can start a 120-second polling countdown, and a
 * retryable failure leads to face verification and then account opening; the views, timer and
 * signAgreements are shared across these paths.
 */
package com.didi.payment.wallet.global.hubMigration

import com.didi.payment.wallet.R
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import app.router.RouterFacade

import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.widget.CircleLoadingView
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.wallet.global.hubMigration.resp.DiFaceParamsResp
import com.didi.payment.wallet.global.hubMigration.resp.MigrationResp
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didichuxing.diface.DiFaceParam

import app.config5.FaceSdk

/**
 *重整统一入口页转账重整结果页
 */

@Router(scheme = ".*", host = "one", path = "/ddw_hub_migration_result")
class MigrationResultActivity : WBaseActivity<MigrationVM>() {

    /**
     * Primary and secondary action buttons; decoratePage decides which are shown from the
     * response's btnList.
     */
    private var positiveBtn: WalletButton? = null
    private var negativeBtn: WalletButton? = null
    private var tvTitle: TextView? = null
    private var tvTips: TextView? = null
    private var tvSubtitle: TextView? = null
    /**
     * The normal, countdown and network-error containers take turns being visible; each flow below
     * hides the others.
     */
    private var normalContainer: ConstraintLayout? = null
    private var countDownContainer: ConstraintLayout? = null
    private var titleBar: RelativeLayout? = null
    private var netErrorContainer: LinearLayout? = null
    private var ivBack: ImageView? = null
    private var ivCenterImg: ImageView? = null
    private var countDownView: CircleLoadingView? = null
    private var tvPollingTitle: TextView? = null
    private var tvPollingSubTitle: TextView? = null
    /**
     * Polling window length in seconds; multiplied by TIME_INTERVAL it gives the 120000 ms
     * countdown.
     */
    private val TIME_SECONDS = 120 //轮询时间120s
    private val TIME_INTERVAL = 1000L //1s
    /**
     * Scene value that marks a return from face verification; it is also sent when requesting face
     * parameters.
     */
    private val FACE_SCENE = "accountToTransfer"
    private val HOME_SOURCE = "banner"
    /**
     * Kept so polling can be cancelled when a final status arrives, when an error is shown, or
     * when the activity is destroyed.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var scene: String? = null
    /**
     * Set from the intent extras and replaced by any non-null list in later page data; passed
     * along when opening the account.
     */
    private var signAgreements: List<Int>? = null
    var faceSessionId: String? = null

    /**
     * 装饰页面
     */
    private fun decoratePage(data: MigrationResp.Data?) {
        // A null result leaves the page as it is.
        if (data == null) return
        if (data.status == 3) {// 3.成功，页面直接结束
            WalletToast.toastSuccess(this, data.toastMsg)
            finish()
            return
        }
        // Makes the result layout visible again, including after polling hid it.
        normalContainer?.visibility = View.VISIBLE
        netErrorContainer?.visibility = View.GONE
        data.signAgreements?.let {
            signAgreements = it
        }
        if (!data.icon.isNullOrEmpty()) {
            GlideUtils.with2load2into(this, data.icon, ivCenterImg)
        }
        tvTitle?.text = data.title
        // Highlights parts of the description in grey (#666666) before showing it.
        tvSubtitle?.text = TextHighlightUtil.highlight(data.desc, Color.parseColor("#666666"), 0, false, true)
        // A failure that cannot be retried gets a smaller subtitle.
        if (data.status == 2 && data.canRetry == false) {//2.失败，无法重试
            tvSubtitle?.textSize = 14f
        }
        // An empty or null btnList hides both the text-link tip and the two buttons.
        if (data.btnList.isNullOrEmpty()) {
            // 如果btn为空，包括文字类型和按钮类型的组件，都设置visible-->gone
            tvTips?.visibility = View.GONE
            positiveBtn?.visibility = View.GONE
            negativeBtn?.visibility = View.GONE
        }
        data.btnList?.takeIf { it.isNotEmpty() }?.let { btns ->
            // A single button leaves the second one hidden.
            negativeBtn?.visibility = View.GONE
            // When the first entry uses text style, it becomes a tappable tip that opens its
            // btnLink through the router, and the primary button stays hidden.
            if (btns[0].showTextStyle) {// textView
                tvTips?.let { tvTips ->
                    tvTips.visibility = View.VISIBLE
                    tvTips.text = btns[0].btnLabel
                    tvTips.click {
                        trackPageBtnCK(data, btns[0].btnLabel)
                        RouterFacade.getRouter(btns[0].btnLink).start(this)
                    }
                }
                positiveBtn?.visibility = View.GONE
                // A second entry, in either layout, always closes the page after tracking the
                // click.
                negativeBtn?.takeIf { btns.size > 1 }?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = btns[1].btnLabel
                    button.click {
                        trackPageBtnCK(data, btns[1].btnLabel)
                        finish()
                    }
                }
            } else {//button
                tvTips?.visibility = View.GONE
                // When the first entry uses button style, the primary button's action depends on
                // the status: processing starts polling, and a retryable failure requests face
                // parameters, whose reply reaches pullDiFaceSdk through the diFaceParams observer.
                positiveBtn?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = btns[0].btnLabel
                    button.click {
                        trackPageBtnCK(data, btns[0].btnLabel)
                        if (data.status == 1) {//1.处理中，要进入轮询页进行轮询
                            startPollingStatus(data.pollingTitle, data.pollingDesc)
                        }
                        if (data.status == 2 && data.canRetry == true) {//如果失败，可以重试，要获取人脸参数
                            vm.getDiFaceParams(FACE_SCENE)
                        }
                        scene = ""//人脸识别成功回来后，再点击不要帮他调开户，其他场景参数为废，直接页面finish即可
                    }
                }
                negativeBtn?.takeIf { btns.size > 1 }?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = btns[1].btnLabel
                    button.click {
                        trackPageBtnCK(data, btns[1].btnLabel)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Maps the result to the tracking status: 1 gives "1", a retryable 2 gives "2", a 2 that
     * cannot be retried gives "3", and anything else, including null data, gives "".
     */
    private fun getPageStatus(data: MigrationResp.Data?): String {
        return when (data?.status) {
            1 -> "1"
            2 -> {
                if (data.canRetry == true) {
                    "2"
                } else {
                    "3"
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Binds every view reference; it must run after setContentView, or every lookup returns null.
     */
    private fun initView() {
        normalContainer = findViewById(R.id.cl_wallet_migration_result)
        countDownContainer = findViewById(R.id.cl_count_down_container)
        netErrorContainer = findViewById(R.id.ll_net_error_container)
        tvTitle = findViewById(R.id.tv_wallet_migration_result_title)
        tvSubtitle = findViewById(R.id.tv_wallet_migration_result_subtitle)
        tvTips = findViewById(R.id.tv_wallet_migration_result_tips)
        positiveBtn = findViewById(R.id.btn_positive)
        negativeBtn = findViewById(R.id.btn_npositive)
        titleBar = findViewById(R.id.rl_wallet_migration_result_title_bar)
        ivBack = findViewById(R.id.back_btn)
        ivCenterImg = findViewById(R.id.iv_wallet_migration_result_icon)
        countDownView = findViewById(R.id.cv_wallet_migration_count_down)
        tvPollingTitle = findViewById(R.id.tv_wallet_migration_polling_title)
        tvPollingSubTitle = findViewById(R.id.tv_wallet_migration_polling_desc)
        ivBack?.click {
            finish()
        }
    }

    /**
     * Reads the extras; when the scene equals FACE_SCENE, it opens the account with the passed
     * session, and otherwise it fetches the result with the banner source.
     */
    private fun parseParams() {
        intent?.extras?.apply {
            scene = getString("scene")
            faceSessionId = getString("faceSessionId")
            signAgreements = getIntegerArrayList("signAgreements")
        }
        if (scene == FACE_SCENE) {// 场景--->人脸
            vm.requestOpenAccount(true, faceSessionId, signAgreements)
        } else {
            vm.requestMigrationResult(false, HOME_SOURCE)
        }
    }

    override fun getTitleBarView(): View? {
        return titleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_migration_result)
        // Views are bound and observers are registered before parseParams starts the first
        // request.
        initView()
        vm = ViewModelProvider(this).get(MigrationVM::class.java)
        subscribeUi(vm)
        parseParams()
    }

    override fun onDestroy() {
        // Stops pending ticks so they cannot fire more requests after the activity is gone.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    override fun subscribeUi(vm: MigrationVM) {
        super.subscribeUi(vm)
        vm.pageData.observe(this) {
            // Replies from polling requests are handled separately from the first, non-poll
            // request.
            if (it.fromPoll) {//是否在轮询接口中请求重整结果
                when (it.status) {
                    1 -> {
                        /**
                         * 1.处理中，继续轮询
                         */
                    }
                    // A failure during polling ends the countdown and redraws the page from the
                    // failed result.
                    2 -> {
                        /**
                         * 2.失败，结束轮询，刷新页面
                         */
                        stopCountDown()
                        decoratePage(it)
                    }
                    3 -> {
                        /**
                         * 3.成功，结束轮询，kill页面
                         */
                        stopCountDown()
                        WalletToast.toastSuccess(this, it.toastMsg)
                        finish()
                    }
                    else -> {
                        /**
                         *  异常，结束轮询，同时要显示error布局
                         */
                        showNetErrorView()
                    }
                }
            } else {//普通流程（初次请求重整结果状态时执行）
                // A non-poll reply draws the page and records a page-view event with the mapped
                // status.
                decoratePage(it)
                trackPageSW(it)
            }
        }
        // The reply to getDiFaceParams starts face verification.
        vm.diFaceParams.observe(this) {
            pullDiFaceSdk(it)
        }
        vm.isNetError().observe(this) {
            if (it == true) {
                showNetErrorView()
            }
        }
        vm.finishPage.observe(this) {
            if (it == true) {
                finish()
            }
        }
    }

    /**
     * Switches to the countdown layout, hiding the title bar, and polls once right away before
     * starting the timer.
     */
    private fun startPollingStatus(pollingTitle: String?, pollingDesc: String?) {
        normalContainer?.visibility = View.GONE
        netErrorContainer?.visibility = View.GONE
        titleBar?.visibility = View.GONE
        countDownContainer?.visibility = View.VISIBLE
        countDownView?.setbackAndForeColor(Color.parseColor("#EAEAEA"), Color.parseColor("#FFDD00"))
        countDownView?.setWholeProgress(TIME_SECONDS)
        tvPollingTitle?.text = pollingTitle
        tvPollingSubTitle?.text = pollingDesc
        // Counts down for 120000 ms, ticking every 1000 ms.
        mCountDownTimer = object : CountDownTimer(TIME_SECONDS * TIME_INTERVAL, TIME_INTERVAL) {// 设置倒计时时间

            override fun onFinish() {
                // When the window ends without a final status, a normal request is made, so its
                // reply goes through decoratePage instead of the polling branch.
                vm.requestMigrationResult(false, HOME_SOURCE)
                stopCountDown()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down; for example, 99500 ms gives 99.
                val seconds = (millisUntilFinished / TIME_INTERVAL).toInt()
                countDownView?.text = "${seconds}S"
                // Progress grows as time runs out; with 100 seconds left, it is 120 − 100 = 20.
                countDownView?.setProgress(TIME_SECONDS - seconds)
                // Polls whenever the remaining whole seconds are a nonzero multiple of 20, for
                // example 100, 80, 60, 40 and 20; zero is skipped because onFinish makes its own
                // request.
                if (seconds % 20 == 0 && seconds != 0) {//循环20s轮询重整结果
                    vm.requestMigrationResult(true)
                }
            }

        }
        vm.requestMigrationResult(true)
        mCountDownTimer?.start()
    }

    /**
     * Cancels the timer and brings back the title bar that startPollingStatus hid.
     */
    private fun stopCountDown() {
        mCountDownTimer?.cancel()
        countDownContainer?.visibility = View.GONE
        titleBar?.visibility = View.VISIBLE
    }

    /**
     * Shows the error layout with its bottom service section hidden, and ends any polling in
     * progress.
     */
    private fun showNetErrorView() {
        titleBar?.visibility = View.VISIBLE
        normalContainer?.visibility = View.GONE
        netErrorContainer?.visibility = View.VISIBLE
        netErrorContainer?.findViewById<LinearLayout?>(R.id.ll_bottom_net_service)?.visibility = View.GONE
        stopCountDown()
    }

    private fun trackPageSW(data: MigrationResp.Data?) {
        FinOmegaSDK.trackEvent("fin_page_status_sw", "page_status", getPageStatus(data))
    }

    /**
     * Click event carrying the mapped page status and the tapped label.
     */
    private fun trackPageBtnCK(data: MigrationResp.Data?, buttonName: String?) {
        val map = mutableMapOf<String, Any?>()
        map["page_status"] = getPageStatus(data)
        map["button_name"] = buttonName
        FinOmegaSDK.trackEvent("fin_page_status_ck", map)
    }

    /**
     * 拉起人脸识别
     */
    private fun pullDiFaceSdk(data: DiFaceParamsResp.Data?) {
        if (data == null) return
        // Verification is launched only when the parameter response has status 1.
        if (data.status == 1) {
            val param = DiFaceParam()
            // Session id and bizCode come from extraInfo; bizCode is a string parsed to Int.
            data.extraInfo?.let {
                param.setSessionId(it.sessionId)
                param.setBizCode(it.bizCode!!.toInt())
            }
            param.setToken(WalletCommonParamsUtil.getToken(this))
            FaceSdk.verify(param) {
                // A non-null result with a code below 100 counts as passed, so the account is
                // opened with the response's faceSessionId and the current signAgreements.
                if (it != null && it.getCode() < 100) {
                    vm.requestOpenAccount(false, data.faceSessionId, signAgreements)//人脸识别验证成功后调开户入口
                }
            }
        }
    }
}
