/*
 * Runs a routed verification page. It reads a serialized response from the intent, then either
 * starts the first verification method at once or lists every method for the user to pick. The
 * verification helper reports each outcome through one callback, which finishes the page, shows a
 * blocking dialog or does nothing. onDestroy always publishes a final ActionResult to
 * RiskControlHelper. The ready flag separates the two modes: while it is false, helper failures,
 * helper cancels and error dialog clicks close the page; while it is true, they leave the list
 * open.
 */
package com.didiglobal.pay.rcv.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback4.RiskControlHelper
import com.didi.drouter.annotation.Router
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletSystemContent
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didi.sdk.view.titlebar.CommonTitleBar
import com.didiglobal.pay.rcv.R
import com.didiglobal.pay.rcv.net.response.ErrorInfo
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.util.ActionResult
import com.didiglobal.pay.rcv.util.RCVAtoUtil
import com.didiglobal.pay.rcv.util.RcvEventSequence
import com.didiglobal.pay.rcv.util.highlight
import loading.LoadingDialogHelper
import tracking.EventBuilder
import valmerex.ToastUtil
import verification.VerificationStats

@Router(scheme = ".*", host = "one", path = "/riskControl")
class RCVActivity : FragmentActivity() {
    private var response: RCVAtoDomainResponse? = null
    /**
     * Stays true on the list page and turns false only when onCreate starts the first method
     * directly.
     */
    private var ready: Boolean = true
    /**
     * Null at destroy time is reported as a CancelResult.
     */
    private var result: ActionResult? = null
    /**
     * The helper is built with this activity when the field is initialized. Every outcome it
     * reports lands here and is mapped to a finish path, an error dialog, or nothing for
     * NullResult.
     */
    private val rcvUtil = RCVAtoUtil(this, RcvEventSequence {
        when (it) {
            is ActionResult.NullResult -> {}
            is ActionResult.SuccessResult -> {
                finishWithSuccess(it.token)
            }
            is ActionResult.FailureResult -> {
                finishWithResult(false, it.code, it.desc)
            }
            is ActionResult.LimitResult2 -> {
                showErrorDialog(it.errorInfo)
            }
            is ActionResult.CancelResult -> {
                finishActivity(false)
            }
        }
    })

    companion object Companion

    override fun onCreate(savedInstanceState: Bundle?) {
        val data = intent.getSerializableExtra("RCV_ATO_DOMAIN_RESPONSE")
        // A missing extra, a different type, or a null or empty verifyList all fall through to the
        // toast and the forced failure at the end.
        if (data is RCVAtoDomainResponse && !data.verifyList.isNullOrEmpty()) {
            response = data
            // Direct mode sets no theme or layout, drops ready to false and runs the first listed
            // method, so the helper's failures and cancels can close the page.
            if (data.isVerifyRequired) {
                super.onCreate(savedInstanceState)
                ready = false
                rcvUtil.addVerificationEvents(data.verifyList!![0], data)
                return
            }
            // The transparent theme is applied before super.onCreate so the window is created with
            // it.
            setTheme(R.style.RCVActivityTransparent)
            super.onCreate(savedInstanceState)
            VerificationStats.reportPullUp(1, response?.sessionId)
            EventBuilder("fin_verification_method_sw").also {
                it.add("session_id", data.sessionId)
                it.add("option", data.verifyList?.joinToString(","))
                it.send()
            }
            initView(data)
            // Only the list page mirrors the helper's loading flag as a loading dialog, and the
            // observer follows this activity's lifecycle.
            rcvUtil.loadingState.observe(this) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            return
        }
        // 没有获取到验证方式或者数据提取失败，toast提示
        super.onCreate(savedInstanceState)
        ToastUtil.showToast(this, R.string.payRcvDataExtractFailed)
        // This call is forced, so result becomes FailureResult(-1, "") even though ready is still
        // true. response is still null here, so the pull-up report carries a null session id.
        finishWithResult(true)
        VerificationStats.reportPullUp(0, response?.sessionId)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        // Back press and the return button leave result null, so they are reported as a
        // CancelResult; any recorded outcome is posted unchanged.
        result = result ?: ActionResult.CancelResult()
        RiskControlHelper.getResultLiveData().value = result!!
    }

    /**
     * 初始化页面
     */
    private fun initView(response: RCVAtoDomainResponse) {
        setContentView(R.layout.rcv_atodomain_activity)
        val titlebar = findViewById<CommonTitleBar>(R.id.rcv_activity_title)
        val title = findViewById<TextView>(R.id.rcv_activity_title_tv)
        val subTitle = findViewById<TextView>(R.id.rcv_activity_desc_tv)
        titlebar.visibilityOrGone()
        titlebar.setLeftImage(R.drawable.rcv_activity_back) {
            onReturnClicked(response, it)
        }
        response.verifyList?.also { list ->
            val adapter = RCVAdapter(this, list) { item, pos ->
                rcvUtil.addVerificationEvents(item, response)
                // A name containing a plus sign gives 1; for example "a+b" gives 1, while "a" or a
                // null name gives 0.
                val resultStatus = if (item.name?.contains("+") == true) 1 else 0
                EventBuilder("fin_verification_method_ck").also {
                    it.add("option", item.name)
                    it.add("session_id", response.sessionId)
                    it.add("rank", pos.toString())
                    it.add("result_status", resultStatus)
                    it.send()
                }
            }
            findViewById<RecyclerView>(R.id.rcv_activity_item_rv).also {
                // The layout can't name the list's layout manager (the library's attributes are
                // not linked into this build's resources), so the page sets it.
                it.layoutManager = LinearLayoutManager(this)
                it.adapter = adapter
            }
        }
        title.highlight(response.title)
        subTitle.highlight(response.subTitle)
    }

    /**
     * 返回按钮点击事件处理
     */
    private fun onReturnClicked(response: RCVAtoDomainResponse, view: View) {
        EventBuilder("fin_verification_method_return_ck").also {
            it.add("session_id", response.sessionId)
            it.send()
        }
        finishActivity(true)
    }

    /**
     * 点击返回按钮或取消时 结束页面
     */
    private fun finishActivity(force: Boolean) {
        // Forced calls always finish. Unforced calls, such as a helper cancel, finish only in
        // direct mode and only if the page is not already finishing.
        if (force || !ready && !isFinishing) {
            finish()
        }
    }

    private fun showLoading() {
        LoadingDialogHelper.show(this, getString(R.string.payLoading), false)
    }

    private fun hideLoading() {
        LoadingDialogHelper.dismiss()
    }

    private fun showErrorDialog(errorInfo: ErrorInfo?) {
        // Without error info no dialog appears and the page stays as it is.
        errorInfo ?: return
        val dialog = WalletDialog.createSystem(this, canceledOnTouchOutside = false)
        WalletSystemContent.Builder().apply {
            errorInfo.title?.also {
                VerificationStats.reportBlockPopup(it, response)
                setTitle(it)
            }
            errorInfo.button?.title?.also {
                setFirstBtnText(it)
            }
            setFirstClickListener {
                dialog.dismiss()
                // Closing the dialog ends the page with code -2 and the dialog title only in
                // direct mode; on the list page the user stays and can pick another method.
                if (!ready && !isFinishing) {
                    finishWithResult(false,
                        -2,
                        errorInfo.title)
                }
            }
        }.build(this).also {
            dialog.setContentView(it)
        }
        dialog.show()
    }

    /**
     * Unforced calls change result only in direct mode and before the page is finishing, so a
     * later helper failure does not overwrite a recorded outcome. With the defaults,
     * finishWithResult(true) records FailureResult(-1, "").
     */
    fun finishWithResult(force: Boolean = false, code: Int? = -1, desc: String? = "") {
        if (force || !ready && !isFinishing) {
            result = ActionResult.FailureResult(code, desc)
            finish()
        }
    }

    /**
     * Records success even when the page is already finishing, which replaces any earlier failure,
     * but calls finish only once.
     */
    fun finishWithSuccess(token: String?) {
        result = ActionResult.SuccessResult(token)
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Back always finishes, and onDestroy reports a cancel unless an outcome was already recorded.
     */
    override fun onBackPressed() {
        finishActivity(true)
    }
}
