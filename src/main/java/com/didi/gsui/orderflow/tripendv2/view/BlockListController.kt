/*
 * Fills a popup's message, banner and two buttons from the guide popup in the view model's
 * unmatch-info LiveData, and routes button taps back to the view model. createView inflates the
 * layout, caches the message view and observes that LiveData with the context as lifecycle owner,
 * so the context must be a LifecycleOwner; onDetach removes those observers. Confirm submits
 * unmatched orders and cancel advances the scene state, each after tracking an event.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.didi.gsui.orderflow.tripendv2.entity.UnmatchInfoResponse
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup

class BlockListController(private val viewModel: TripEndViewModel) : PopupContent() {
    private lateinit var blockListPopupShowMsg: GlobalTextView

    override fun createView(context: Context): View {
        val root = LayoutInflater.from(context).inflate(R.layout.gs_comp_trip_end_v2_block_list_layout, null)
        // Assigned before subscribeUI so the observer never writes to an uninitialised lateinit
        // view.
        blockListPopupShowMsg = root.findViewById(R.id.blockListPopupShowMsg)
        subscribeUI(context)
        return root
    }

    override fun onDetach(context: Context) {
        // removeObservers drops every observer this owner holds on that LiveData, not only the one
        // added here.
        viewModel.getUnmatchInfoLiveDataOut().removeObservers(context as LifecycleOwner)
    }

    private fun subscribeUI(context: Context) {
        viewModel.getUnmatchInfoLiveDataOut().observe(context as LifecycleOwner) {
            onUnmatchInfoChanged(context, it)
        }
    }

    private fun onUnmatchInfoChanged(context: Context, response: UnmatchInfoResponse?) {
        // A null response, data, guide message or popup leaves the current content unchanged.
        val blocklistPopup = response?.data?.guideMsg?.popup ?: return
        val hasTitle = blocklistPopup.title.isNullOrEmpty().not()

        popupWindow?.setBannerText(hasTitle, blocklistPopup.title.orEmpty(), hasTitle && isSoftInputAdjusted())
        blockListPopupShowMsg.text = blocklistPopup.showMsg

        popupWindow?.setButtonGroup(
            context.createButtonGroup {
                setUnionStyle(2)
                setButton1Text(blocklistPopup.findOptionTypeOne()?.text)
                setButton1Listener(View.OnClickListener { onConfirmClick(it) })
                setButton2Text(blocklistPopup.findOptionTypeZero()?.text)
                setButton2Listener(View.OnClickListener { onCancelClick(it) })
            }
        )
    }

    private fun onConfirmClick(v: View) {
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_blacklist_comfirm_ck")
        viewModel.submitUnmatchedOrders()
    }

    private fun onCancelClick(v: View) {
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_blacklist_cancel_ck")
        viewModel.advanceSceneState()
    }
}
