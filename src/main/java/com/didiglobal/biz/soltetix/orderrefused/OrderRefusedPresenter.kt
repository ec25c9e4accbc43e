package com.didiglobal.biz.soltetix.orderrefused

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import soltetix.SolteTixConfig
import soltetix.OrderEventTracker
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel
import com.garvidor.didi.tnet.NBaseResponse
import driver.dealrate.BaseAssignDealRatePresenter
import app.tracking2.SharedPrefs
import app.log.toast.ToastHelper2

class OrderRefusedPresenter(context: Context, bundle: Bundle) : BaseAssignDealRatePresenter<OrderRefusedFragment>(context, bundle) {
    /**
     * Process-wide static cache shared by all presenters. It is cleared when the education page is
     * shown and filled when the success state is used instead.
     */
    companion object RateCache {
        private var lastRejectRate: NAssignDealRate? = null

        fun getLastRejectRate(): NAssignDealRate? {
            return lastRejectRate
        }

        fun setLastRejectRate(data: NAssignDealRate?) {
            lastRejectRate = data
        }
    }

    private lateinit var viewModel: SolteTixViewModel

    private fun updateRejectInfo(data: NAssignDealRate) {
        // Any failure reading the selected item, such as an index out of range, is tracked as code
        // 0 instead of crashing.
        val selectedCode = try {
            val rejectMsg = data.rejectMsg

            if (rejectMsg != null && rejectMsg.isValid) {
                rejectMsg.items[rejectMsg.selectedIndex].code
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
        OrderEventTracker.trackDeclineResult(orderId, data.duty, selectedCode)
    }

    override fun onRateLoaded(data: NAssignDealRate?) {
        // A missing body or a nonzero errno closes the page with no result.
        if (data == null || data.errno != 0) {
            view.finishWithResult(null)
            return
        }

        updateRejectInfo(data)

        if (data.rejectResult != null) {
            SharedPrefs.putBoolean("control_enter_page", "reject_enter_new_page", true)
        } else {
            SharedPrefs.putBoolean("control_enter_page", "reject_enter_new_page", false)
        }

        // The refusal page appears only when the driver carries duty and the education config
        // allows it. Otherwise it skips straight to the success state.
        val isShowTitle = data.duty != 0 && SolteTixConfig.isRejectEducationShown()

        if (isShowTitle) {
            setLastRejectRate(null)
            val rejectMsg = data.rejectMsg
            view.showTitle(context.getString(2131825249))
            view.setDescription(data.completionRateText ?: "")
            view.setCrPercent(data.mRejectDealRate)

            if (rejectMsg == null || !rejectMsg.isValid) {
                view.setRejectDetailVisible(false)
                view.showRejectState(false)
            } else {
                view.setRejectDetailVisible(true)
                view.setNoticeWarning(rejectMsg.noticeType, rejectMsg.noticeText)
                // The whole list is styled as a cancellation when the selected item's code is 1.
                val isCancelled = rejectMsg.items[rejectMsg.selectedIndex].code == 1
                rejectMsg.items.forEachIndexed { index, item ->
                    val viewHolder = view.addPunishmentStep()
                    with(viewHolder) {
                        title.text = item.title
                        description.text = item.description
                    }

                    // Arguments are, in order: isLast, before the selection (passed), at the
                    // selection, whole list cancelled, and this item's code being 1. For example,
                    // with 3 items and selectedIndex 1: item 0 is passed, item 1 is selected, and
                    // item 2 is last.
                    viewHolder.bind(index == rejectMsg.items.size - 1, index < rejectMsg.selectedIndex, index == rejectMsg.selectedIndex, isCancelled, item.code == 1)
                }
                view.showRejectState(isCancelled)
            }
        } else {
            setLastRejectRate(data)
            // Shadows the response parameter. The order id is re-added under "oid" so the success
            // state can read it.
            val data = arguments ?: Bundle()
            data.putString("oid", orderId)
            viewModel.transitionTo(SolteTixState.SuccessState(), data)
        }
    }

    override fun onRequestFailed(response: NBaseResponse?) {
        if (response != null) {
            // A server message is shown when one is available. Otherwise a generic string resource
            // is shown.
            ToastHelper2.showTip(response.errmsg)
        } else {
            ToastHelper2.showTipRes(2131823516)
        }
        view.finishWithResult(null)
    }

    override fun onInit(data: Bundle?) {
        super.onInit(data)
        viewModel = ViewModelProvider(view.requireParentFragment()).get(SolteTixViewModel::class.java)
    }

    override fun getOrderId(bundle: Bundle): String {
        // A missing order id becomes an empty string rather than null.
        return bundle.getString("oid") ?: ""
    }
}
