/*
 * Keeps the penalty flow's state in a companion object, so every page shares one governance id,
 * one external id and one page list. init stores these values and adds each page's index to its
 * link as a "step" query value. start either opens the page for a step, passing both ids as
 * extras, or finishes the caller with 1001 once the step reaches the list size. Each page reads
 * its step back through parseCurStep to go on to the next one.
 */
package com.didi.payment.wallet.global.wallet.penalty

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.router.RouterFacade
import com.didi.payment.base.view.webview.fusion.model.UrlUtil
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.penalty.resp.GovernanceInfo
import com.didi.payment.wallet.global.wallet.penalty.resp.PenaltyPage
import com.didi.payment.wallet_ui.getCurActivity

class PenaltyRouter {

    companion object {

        /**
         * This is null until init runs, and again after init(null). maxStep is then 0.
         */
        private var penaltyPageList: List<PenaltyPage>? = null
        var governanceId: String? = null
        var externalId: String? = null

        fun init(info: GovernanceInfo?) {
            this.governanceId = info?.governanceId
            this.externalId = info?.externalId
            // onEachIndexed changes the pages in place and returns the same list. For example, the
            // third page's link gets step=2, and a null link is built from an empty string.
            penaltyPageList = info?.penaltyPageList?.onEachIndexed { index, page ->
                page.linkUrl = UrlUtil.buildParamsUrl(
                    page.linkUrl ?: "",
                    mapOf("step" to index.toString())
                )
            }
        }

        /**
         * 页面中断校验，governanceId为空时直接退出
         */
        fun interruptPage(activity: Activity) {
            if (governanceId.isNullOrEmpty()) {
                activity.setResult(1001)
                activity.finish()
            }
        }

        /**
         * 跳转至滞纳金子页面
         *
         * @param context 上下文
         * @param step 第几个子页面
         * @param isFinish 子页面返回1001时是否结束当前页面
         *
         * @return 是否结束流程
         */
        fun start(context: Context, step: Int = 0, isFinish: Boolean = true): Boolean {
            // A negative step, such as the -1 that parseCurStep returns without an extra, opens
            // nothing and reports the flow as not ended.
            if (step < 0) {
                return false
            }
            // 若最后一个页面跳转EXIT_CODE_JUMP码需要立即退出到账卡，不接受后续其他页面回传的EXIT_CODE_FINISH结果
            // case1: 若页面1回传EXIT_CODE_JUMP码，则退出到账卡，后续无需操作
            // case2: 滞纳金页面为中间态页面，若页面1回传EXIT_CODE_FINISH码，则继续执行页面2，并检测页面2结束码。
            if (isLastPage(step)) {
                (context as? Activity)?.setResult(1001)
                (context as? Activity)?.finish()
                // Returning true tells the caller the flow has ended.
                return true
            }
            // Here the step lies in 0 until the list size, so getOrNull finds a page.
            val targetPage = penaltyPageList?.getOrNull(step)
            RouterFacade.getRouter(targetPage?.linkUrl)
                .putExtra("governanceId", governanceId)
                .putExtra("externalId", externalId)
                .start(context.getCurActivity(), object : RouterKtx.WalletRouterCallBack() {
                    override fun onActivityResult(resultCode: Int, intent: Intent?) {
                        // With isFinish false, the child's result is ignored and the calling page
                        // stays open.
                        if (!isFinish) {
                            return
                        }
                        // 返回1001退出到账卡，否则继续执行下一个子页面。
                        if (resultCode == 1001) {
                            (context as? Activity)?.setResult(1001)
                            (context as? Activity)?.finish()
                        }
                    }
                })
            // Returning false means a child page was started and the flow goes on.
            return false
        }

        private val maxStep: Int
            get() = penaltyPageList?.size ?: 0

        /**
         * With three pages, steps 0 to 2 open pages and step 3 or more ends the flow. With no
         * list, every non-negative step ends it.
         */
        fun isLastPage(step: Int): Boolean = step >= maxStep

        /**
         * 解析当前步数
         */
        fun parseCurStep(intent: Intent?): Int = intent?.getStringExtra("step")?.toIntOrNull()?.plus(1)
            ?: -1
    }
}
