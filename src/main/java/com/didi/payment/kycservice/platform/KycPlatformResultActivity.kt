/*
 * Shows the result of a KYC task, taking it either from a ResultEntryFormat passed in the intent
 * or by querying the task id through PixNetModel once the activity is resumed. A query sets
 * showResult and kycStatus. showResultPage then either closes the screen, shows the error
 * container (a tap on it repeats the query), or places a success or failure fragment. Leaving
 * through onBackPressed records a tracking event with the page type and
 * KycPlatformStarter.omegaTaskId, then posts wallet refresh events and a KycFinishEvent carrying
 * kycStatus.
 */
package com.didi.payment.kycservice.platform

import com.didi.payment.kycservice.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.didi.payment.base.event.KycFinishEvent
import com.didi.payment.base.event.home.MapEventManager
import com.didi.payment.base.net.WalletNet
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.kycservice.net.PixNetModel
import com.didi.payment.kycservice.platform.fragment.KycFailureFragment
import com.didi.payment.kycservice.platform.fragment.KycSuccessFragment
import com.didi.payment.kycservice.platform.response.ResultEntryFormat
import com.didi.payment.base.widget.click
import com.didi.sdk.view.titlebar.CommonTitleBar
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import v3.StatusBarUtils

@Router(scheme = ".*", host = "one", path = "/kyc_platform_result")
class KycPlatformResultActivity : WBaseActivity<WBaseViewModel>() {
    private lateinit var mTitleBar: CommonTitleBar
    /**
     * Type of the last result passed to showResultPage, null until it runs; tracking reports null
     * as -1.
     */
    private var pageType: Int? = null
    /**
     * Stays null on the "data" extra path because no query runs, so only an explicit false from a
     * query closes the page.
     */
    private var showResult: Boolean? = null
    private var source: String? = null
    /**
     * Stays -1 until a query returns a taskResult, and a null response also leaves -1.
     */
    private var kycStatus: Int = -1

    companion object {
        const val KYC_PLATFORM_RESULT_SUCCESS = 1
        const val KYC_PLATFORM_RESULT_FAILURE = 2

        /**
         * Used when the result is already known, so the page renders it without a network call.
         */
        fun start(context: Activity, source: String?, data: ResultEntryFormat?) {
            val intent = Intent(context, KycPlatformResultActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

        /**
         * Used when only the task id is known, so the page queries the result itself.
         */
        fun start(context: Activity, source: String?, taskId: String?) {
            val intent = Intent(context, KycPlatformResultActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    override fun initContentView() {
        super.initContentView()
        errViewContainer = findViewById<ViewGroup>(R.id.err_container)
        source = intent?.getStringExtra("source")
        // The block suspends until the activity is resumed, so loading and fragment replacement
        // never run against a view that is not resumed.
        lifecycleScope.launchWhenResumed {
            var taskId: String? = null
            var resultData: ResultEntryFormat? = null
            // A "data" extra takes precedence and leaves taskId null, so showResultPage never
            // shows the error view on this path; a failed cast gives null and leads to the failure
            // fragment.
            if (intent?.hasExtra("data") == true) {
                resultData = intent?.getSerializableExtra("data") as? ResultEntryFormat
            } else {
                taskId = intent?.getStringExtra("task_id")
                resultData = checkTask(this, taskId)
            }
            errViewContainer?.setOnClickListener {
                lifecycleScope.launchWhenResumed {
                    // A retry queries the same taskId again and overwrites the captured resultData
                    // before redrawing.
                    resultData = checkTask(this, taskId)
                    showResultPage(resultData, taskId)
                }
            }
            showResultPage(resultData, taskId)
        }
    }

    /**
     * 查询kyc任务结果
     */
    private suspend fun checkTask(scope: CoroutineScope, taskId: String?): ResultEntryFormat? {
        showLoading()
        var resultEntryResp = WalletNet.withContext(scope, {
            PixNetModel(this@KycPlatformResultActivity).checkTask(taskId)
        })
        hideLoading()
        // The error view is hidden before showResultPage decides whether to show it again.
        errViewContainer?.visibility = View.GONE
        showResult = resultEntryResp?.data?.showResultEntry
        // For example, a response with taskResult 0 gives kycStatus 0, and a null response or null
        // data gives -1.
        kycStatus = resultEntryResp?.data?.taskResult ?: -1
        return resultEntryResp?.data?.resultEntryFormat
    }

    private fun postMsg() {
        MapEventManager.postWalletEvent("wallet_home_update")
        MapEventManager.postWalletEvent("wallet_data_update")
        EventBus.getDefault().post(KycFinishEvent(kycStatus))
    }

    fun showResultPage(resultEntryFormat: ResultEntryFormat?, taskId: String?) {
        pageType = resultEntryFormat?.type
        // The check compares against false, so a null showResult still renders a page; closing
        // here also triggers the tracking and events in onBackPressed.
        if (showResult == false) {
            onBackPressed()
            return
        }
        // For example, taskId "t1" with a null result shows the error view, while a null taskId
        // with a null result falls through to the failure fragment.
        if (!taskId.isNullOrEmpty() && resultEntryFormat == null) {
            errViewContainer?.visibility = View.VISIBLE
            return
        }
        val args = Bundle()
        args.putSerializable("data", resultEntryFormat)
        // Every type other than KYC_PLATFORM_RESULT_SUCCESS, null included, gets the failure
        // fragment.
        var fragment: WBaseFragment<*> =
            if (resultEntryFormat?.type == KYC_PLATFORM_RESULT_SUCCESS) {
                KycSuccessFragment.newInstance(args)
            } else {
                KycFailureFragment.newInstance(args)
            }
        // This is called from a coroutine after a network wait, and commitAllowingStateLoss avoids
        // the exception a plain commit throws once state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.kyc_platform_result_fl, fragment)
            .commitAllowingStateLoss()
    }

    override fun initStatusBar() {
        // Only the "data" extra is read here, so a start by task id gets the default status bar
        // even for a success.
        var resultData = intent?.getSerializableExtra("data") as? ResultEntryFormat
        if (resultData?.type == KYC_PLATFORM_RESULT_SUCCESS) {
            setTheme(R.style.WalletBlackStatusBarAppTheme)
            StatusBarUtils.setStatusBarColor(this, true, ContextCompat.getColor(this, R.color.black_21))
        } else {
            super.initStatusBar()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        mTitleBar = findViewById(R.id.kyc_platform_result_title_bar)
        decoretaTitlebar(mTitleBar)
        mTitleBar.leftImgView.click {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The screen is finished first, then tracking and event posting run with the current
        // pageType and kycStatus.
        super.onBackPressed()
        val params = mutableMapOf<String, Any>()
        params["page_type"] = pageType ?: -1
        // This value is set by KycPlatformStarter.startKyc before the KYC center opens.
        params["task_id"] = KycPlatformStarter.omegaTaskId ?: ""
        FinOmegaSDK.trackEvent("fin_wallet_kyc_access_black_ck", params)
        postMsg()
    }

    override fun getTitleBarView(): View? {
        return mTitleBar
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.fragment_kyc_result
    }
}
