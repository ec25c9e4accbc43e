/*
 * Shows carpool passengers as checkable rows inside a popup, along with a title and two buttons.
 * Tapping a row adds the passenger to, or removes it from, the view model's order list. The
 * popup's title and buttons come from a combined LiveData of unmatch info and that passenger list.
 * In that popup, confirm submits unmatched orders and cancel advances the scene state. createView
 * inflates the views and subscribes, and onDetach removes those observers. Both casts the given
 * context to LifecycleOwner, so it must be the same owner in both calls.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.didi.gsui.orderflow.tripendv2.entity.TripEndDetailResponse
import com.didi.gsui.orderflow.tripendv2.utils.combineWith
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.feedback2.UserInfo2

class CarpoolBlockListController(private val viewModel: TripEndViewModel) : PopupContent() {
    private lateinit var blockListPopupShowMsg: GlobalTextView
    private lateinit var blockListContainer: LinearLayout

    /**
     * Set true by onPopupShown and false by onDetach, and passed as the last argument of setButton
     * on every state update.
     */
    private var popupVisible = false

    /**
     * Kept because the combined LiveData is built in subscribeUI and can't be reached from the
     * view model, so onDetach needs this reference to stop observing it.
     */
    private var stateLiveData: LiveData<*>? = null
    /**
     * Kept so onDetach removes exactly this observer from the detail LiveData by reference,
     * leaving other observers of it in place.
     */
    private var detailObserver: Observer<TripEndDetailResponse?>? = null

    private val itemHolders = ArrayList<ItemViewHolder>()

    override fun createView(context: Context): View {
        // Inflated with a null parent, so the returned view is not attached to any container here.
        val window = LayoutInflater.from(context)
                .inflate(R.layout.tripend_evaluation_block_list_window_two, null)

        blockListPopupShowMsg = window.findViewById(R.id.tv_message)
        blockListContainer = window.findViewById(R.id.ll_list_container)

        // Must run after both views are looked up, because observers can be called at once with
        // current values and write into those lateinit fields.
        subscribeUI(context)

        return window
    }

    override fun onDetach(context: Context) {
        popupVisible = false

        // Removes every observer that this owner registered on the unmatch LiveData, not only ones
        // made by this controller.
        viewModel.getUnmatchInfoLiveDataOut().removeObservers(context as LifecycleOwner)
        stateLiveData?.removeObservers(context)
        stateLiveData = null
        detailObserver?.let { viewModel.getDetailLiveData().removeObserver(it) }
        detailObserver = null
    }

    override fun onPopupShown(context: Context) {
        popupVisible = true
    }

    private fun subscribeUI(context: Context) {
        val lifecycleOwner = context as LifecycleOwner

        // The lambda builds a fresh BlockDialogState from the latest unmatch info and passenger
        // list, and either input may be null.
        stateLiveData = viewModel.getUnmatchInfoLiveDataOut().combineWith(viewModel.getOrderList().getPassengersLiveData()) { unmatch, userList ->
            BlockDialogState().apply {
                val info = unmatch
                        ?.data
                        ?.guideMsg
                        ?.popup
                // The state stays empty when the response carries no popup
                if (info != null) {
                    message = info.title
                    subtitle = info.showMsg
                    confirmText = info.findOptionTypeOne()?.text
                    cancelText = info.findOptionTypeZero()?.text
                    // A null or empty passenger list gives false, so the confirm button stays
                    // disabled until at least one passenger is selected.
                    confirmEnabled = userList?.isNotEmpty() ?: false
                }
            }
        }.also { state ->
            state.observe(lifecycleOwner) {
                updatePopup(context, it)
            }
        }

        val observer = Observer<TripEndDetailResponse?> {
            renderBlockList(context, it)
        }
        detailObserver = observer
        viewModel.getDetailLiveData().observe(lifecycleOwner, observer)
    }

    private fun updatePopup(context: Context, pair: BlockDialogState?) {
        if (pair == null) {
            return
        }

        // Whether the subtitle shows is decided by message, the popup title. For example, a null
        // or empty title gives false and sets an empty string.
        val hasSubtitle = !TextUtils.isEmpty(pair.message)
        popupWindow?.let {
            // The third argument is true only when there is text and isSoftInputAdjusted() also
            // returns true.
            it.setSubTitle(hasSubtitle, pair.message
                    ?: "", (hasSubtitle && isSoftInputAdjusted()))
        }

        // The message view gets the same fixed string on every update, whatever the state holds.
        blockListPopupShowMsg.text = context.getString(R.string.tripend_evaluation_no_message)
        popupWindow?.setButton(context.createButtonGroup(object : (GlobalButtonGroup.Builder) -> Unit {
            override fun invoke(builder: GlobalButtonGroup.Builder) {
                builder.setUnionStyle(2)
                builder.setButton1Text(pair.confirmText)
                // Confirm sends the unmatched orders, and cancel only moves the scene on, without
                // sending anything.
                builder.setButton1Listener {
                    viewModel.submitUnmatchedOrders()
                }
                builder.setButton2Text(pair.cancelText)
                builder.setButton2Listener {
                    viewModel.advanceSceneState()
                }
            }
        }).apply {
            // Applied to the built group before it reaches setButton, so the popup gets the
            // enabled state together with the buttons.
            button1Enabled = pair.confirmEnabled
        }, popupVisible)
    }

    private fun renderBlockList(context: Context, response: TripEndDetailResponse?) {
        // Old rows are cleared first, so each new detail response replaces the list instead of
        // appending to it.
        blockListContainer.removeAllViews()

        response
                ?.data
                ?.carpoolOrderDetail
                ?.passengerList
                ?.let {
                    // The tag store is sized to the passenger count before any rows are added. A
                    // null passenger list leaves the container empty and the store untouched.
                    viewModel.getTagStore().initialize(it.size)
                    it.forEach { info ->
                        blockListContainer.addView(addBlockItem(info, context).view)
                    }
                }
    }

    private fun addBlockItem(passenger: UserInfo2, context: Context): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // The container is passed only for layout params. attachToRoot is false because
        // renderBlockList adds the view itself.
        val itemView = inflater.inflate(
                R.layout.block_list_check_item, blockListContainer, false)
        val itemViewHolder = ItemViewHolder(itemView)

        itemViewHolder.textView.text = passenger.name
        itemViewHolder.checkBox.isChecked = passenger.isSelected

        itemView.setOnClickListener {
            // Reads the state before toggling. A checked row removes the passenger and then
            // unchecks. An unchecked row tracks the event, adds the passenger and then checks, so
            // the event fires only on selection.
            if (itemViewHolder.checkBox.isChecked) {
                viewModel.getOrderList().removePassenger(passenger)
            } else {
                OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_blacklist_choose_ck")
                viewModel.getOrderList().addPassenger(passenger)
            }
            itemViewHolder.checkBox.toggle()
        }

        itemHolders.add(itemViewHolder)

        return itemViewHolder
    }

    /**
     * When the response has no popup, the defaults stay as they are: all texts are null and
     * confirm is disabled.
     */
    class BlockDialogState {
        var message: String? = null
        var subtitle: String? = null

        var confirmText: String? = null
        var confirmEnabled = false

        var cancelText: String? = null
    }

    /**
     * Looks up both child views once per row, so click handling doesn't search the view tree
     * again.
     */
    class ItemViewHolder(val view: View) {
        val textView: GlobalTextView = view.findViewById(R.id.tv_item_title)
        val checkBox: CheckBox = view.findViewById(R.id.cb_item_check)
    }
}
