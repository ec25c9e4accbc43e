/*
 * Renders one page of delivery detail: it inflates a list container plus an empty/error panel,
 * observes a state LiveData on the activity-scoped DeliveryDetailViewModel, and switches between
 * the panel and a list of per-order views. A Failed state shows the error image and text. Empty,
 * or a Loaded state whose travel list is null or empty, shows the empty image and text. Any other
 * Loaded state rebuilds the list. Every order view receives the presenter passed in through
 * setPresenter, so that call must come before a non-empty Loaded state is rendered.
 */
package com.didi.gsui.orderflow2.deliverydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.didi.gsui.orderflow2.deliverydetail.view.DeliveryDetailContentView
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse

class DeliveryDetailContentFragment : Fragment() {
    private lateinit var mTravelListLayout: LinearLayout
    private lateinit var mEmptyView: View
    private lateinit var mEmptyImg: ImageView
    private lateinit var mEmptyTxt: TextView

    private lateinit var mPresenter: DeliveryDetailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_travel_detail_content, container, false)
        mTravelListLayout = view.findViewById(R.id.ll_content_list)

        // The stub is inflated at once, so the empty panel always exists and the show methods can
        // toggle it without null checks.
        mEmptyView = view.findViewById<ViewStub>(R.id.stub_empty).inflate()
        mEmptyImg = mEmptyView.findViewById(R.id.iv_content_empty_image)
        mEmptyTxt = mEmptyView.findViewById(R.id.tv_content_empty_text)

        // Scoped to the host activity, so every page fragment in that activity gets the same
        // ViewModel instance and renders the same state; the cast throws if the context is not a
        // FragmentActivity.
        val deliveryDetailViewModel = ViewModelProvider(context as FragmentActivity).get(DeliveryDetailViewModel::class.java)
        // The observer is bound to this fragment's view lifecycle, so it is removed when the page
        // view is destroyed. A null value would throw here.
        deliveryDetailViewModel.stateLiveData.observe(viewLifecycleOwner) { response ->
            renderState(response!!)
        }
        return view
    }

    private fun renderState(state: DeliveryDetailState) {
        when (state) {
            is DeliveryDetailState.Failed -> {
                showErrorState()
            }
            is DeliveryDetailState.Empty -> {
                showEmptyState()
            }
            is DeliveryDetailState.Loaded -> {
                showTravelDetails(state.travelList)
            }
        }
    }

    private fun showTravelDetails(travelList: List<NTripInfoResponse.TravelDetail>?) {
        if (travelList == null || travelList.isEmpty()) {
            showEmptyState()
            return
        }

        mTravelListLayout.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE

        addTravelDetails(travelList)
    }

    private fun addTravelDetails(travelList: List<NTripInfoResponse.TravelDetail>) {
        // Clearing first keeps a repeated Loaded state from appending duplicate rows.
        mTravelListLayout.removeAllViews()
        for (detail in travelList) {
            addOrderViews(detail)
        }
    }

    private fun addOrderViews(detail: NTripInfoResponse.TravelDetail) {
        // A detail without an order list adds nothing.
        val orderList = detail.order_list ?: return
        // Orders are shown last-first within each detail: an order list of A, B, C appears as C,
        // B, A, below the rows of earlier details.
        for (orderInfo in orderList.reversed()) {
            // Without an attached activity no view is created and the order is skipped.
            var deliveryDetailContentView = activity?.let { context -> DeliveryDetailContentView(context) }
            deliveryDetailContentView?.setPresenter(mPresenter)
            deliveryDetailContentView?.setData(orderInfo)
            if (deliveryDetailContentView != null) {
                mTravelListLayout.addView(deliveryDetailContentView)
            }
        }
    }

    private fun showErrorState() {
        mTravelListLayout.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
        mEmptyImg.setImageResource(R.drawable.gs_loading_error_img)
        mEmptyTxt.setText(R.string.gs_loading_fail)
    }

    private fun showEmptyState() {
        mTravelListLayout.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
        mEmptyImg.setImageResource(R.drawable.gs_delivery_detail_empty_image)
        mEmptyTxt.setText(R.string.gs_delivery_detail_empty_text)
    }

    /**
     * Must be called before this fragment renders a non-empty Loaded state, because mPresenter is
     * lateinit and addOrderViews reads it.
     */
    fun setPresenter(presenter: DeliveryDetailPresenter) {
        mPresenter = presenter
    }
}
