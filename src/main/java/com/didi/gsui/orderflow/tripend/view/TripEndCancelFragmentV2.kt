/*
 * Shows the cancelled-trip screen from the V2 control detail as a RecyclerView list built by
 * CancelDetailBuilder, with a bottom button bar. onCreateViewImpl creates the adapter but does not
 * attach it; bindDetailV2 fills the adapter and then attaches it. updateBottomBar and
 * setCancelMode both set up the same bar, so the later call wins. Every button handler finishes
 * the host activity.
 */
package com.didi.gsui.orderflow.tripend.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.cancel2.CancelDetailBuilder
import com.didi.gsui.orderflow.multiple.MultipleTypeCancelAdapter
import com.didi.gsui.orderflow.tripend.widget.BottomButtonsView
import com.didi.util.ServingOmegaUtil
import app.tripend.presenter.TripEndCancelV2PresenterGroup
import driver.response.TripEndInfo
import app.omega.DriverStatusManager
import app.omega.OnlineStatusManager

class TripEndCancelFragmentV2 : BaseTripEndFragment<TripEndCancelV2PresenterGroup>() {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBottomBtnBar: BottomButtonsView
    private lateinit var mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun createPresenter(): TripEndCancelV2PresenterGroup {
        // requireActivity() throws IllegalStateException when the fragment is not attached.
        return TripEndCancelV2PresenterGroup(requireActivity(), arguments)
    }

    override fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tripend_cancel_v2, container, false)
        view?.let {
            mBottomBtnBar = view.findViewById(R.id.bottom_bar)
            mRecyclerView = view.findViewById(R.id.recycler_view)
            mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // Tells RecyclerView that changes to the adapter's contents do not change the list's
            // own size, so item changes can skip a full relayout.
            mRecyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            mRecyclerView.layoutManager = layoutManager
            // The adapter is created here but set on the RecyclerView only in bindDetailV2.
            mAdapter = MultipleTypeCancelAdapter(activity)
        }
        return view
    }

    fun bindDetailV2(tripEndInfo: TripEndInfo) {
        val controlDetailV2 = tripEndInfo.controlDetailV2
        // Without the V2 detail there is nothing to list, so the host activity is finished.
        if (null == controlDetailV2) {
            activity?.finish()
            return
        }
        // Items are built from the V2 detail plus the presenter's order id. The cast holds because
        // onCreateViewImpl is the only place that assigns mAdapter, and it assigns a
        // MultipleTypeCancelAdapter.
        val cancelItems = CancelDetailBuilder.buildDetailItems(controlDetailV2, typedPresenter.orderId)
        (mAdapter as MultipleTypeCancelAdapter).setData(cancelItems)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Same mask test as the first fragment: stages 0, 4, 8 and 12 show both buttons, while 6 fails
     * because 6 and 12 = 4. There is no trip summary to toggle here.
     */
    fun updateBottomBar(orderStage: Int) {
        // True when no bit outside 0xc is set
        if (orderStage and 0xc == orderStage) {
            mBottomBtnBar.setVisbileStyle(3)
            mBottomBtnBar.setBottomBtn(R.string.gs_tripend_cancel_leave_report) { onCloseWithFeedback(it) }
            mBottomBtnBar.setTopBtn(R.string.gs_tripend_label_ok) { onExitWithReport(it) }
            mBottomBtnBar.visibility = View.VISIBLE
        } else {
            mBottomBtnBar.visibility = View.GONE
        }
    }

    /**
     * isOrderRelation shows only the top dismiss button; otherwise both buttons are set. Either
     * way the bar is made visible.
     */
    fun setCancelMode(isOrderRelation: Boolean) {
        if (isOrderRelation) {
            mBottomBtnBar.setVisbileStyle(2)
            mBottomBtnBar.setTopBtn(R.string.gs_tripend_label_ok) { onDismissClick(it) }
        } else {
            mBottomBtnBar.setVisbileStyle(3)
            mBottomBtnBar.setBottomBtn(R.string.gs_tripend_cancel_leave_report) { onCloseWithoutFeedback(it) }
            mBottomBtnBar.setTopBtn(R.string.gs_tripend_label_ok) { onExitWithoutReport(it) }
        }
        mBottomBtnBar.visibility = View.VISIBLE
    }

    /**
     * Unlike the acknowledge handlers, this acts when the driver is online, calling
     * requestEndOff(1) before finishing.
     */
    private fun onCloseWithFeedback(v: View) {
        if (DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().requestEndOff(1)
        }
        activity?.finish()
    }

    private fun onExitWithReport(v: View) {
        // Passes "new" as an extra argument to the click record, which the first fragment's call
        // does not.
        ServingOmegaUtil.trackCanOrKnowClick(typedPresenter.orderId, "new")
        if (!DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().startOff()
        }
        activity?.finish()
    }

    /**
     * Same steps as onCloseWithFeedback, wired by setCancelMode.
     */
    private fun onCloseWithoutFeedback(v: View) {
        if (DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().requestEndOff(1)
        }
        activity?.finish()
    }

    /**
     * Same steps as onExitWithReport, wired by setCancelMode.
     */
    private fun onExitWithoutReport(v: View) {
        ServingOmegaUtil.trackCanOrKnowClick(typedPresenter.orderId, "new")
        if (!DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().startOff()
        }
        activity?.finish()
    }

    private fun onDismissClick(v: View) {
        activity?.finish()
    }
}
