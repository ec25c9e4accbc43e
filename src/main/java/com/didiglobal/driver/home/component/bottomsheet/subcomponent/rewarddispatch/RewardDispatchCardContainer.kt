/*
 * Builds a vertical stack of reward cards for one bottom-sheet item by parsing the item's JSON
 * data into dispatch info. Each entry becomes an hour card or a plain card, depending on its card
 * type. An EmptyHolder event is posted when the list is null or empty, or when every card binds
 * successfully.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.rewarddispatch

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didichuxing.driver.model.GsonProvider
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import org.greenrobot.eventbus.EventBus
import app.stub.EmptyHolder
import sheetitem.BottomSheetItemView

class RewardDispatchCardContainer : LinearLayout, BottomSheetItemView {

    /**
     * Each entry's cardType is compared by equality against this value to choose an hour card over
     * a plain card.
     */
    private val hourCardType = "turbo_bonus_hour_base"

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Fills the parent's width and wraps the height of the stacked cards, as a RecyclerView
        // row.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
    }

    override fun reset() {
    }

    override fun bindData(sheetData: BottomSheetResponse.SheetData?, item: BottomSheetResponse.SheetItem?) {
        // A parse exception or a null result returns early, before removeAllViews, so the
        // previously bound cards stay visible.
        val dispatchData = try {
            GsonProvider.getGson().fromJson(item?.getItemData(), DispatchInfoModel.DispatchInfoData::class.java)
        } catch (e: Exception) {
            null
        } ?: return

        // Clears old children on every successful parse, so rebinding the same container does not
        // stack duplicate cards.
        removeAllViews()

        val dispatchInfoList = dispatchData.dispatchInfoList

        if (dispatchInfoList == null || dispatchInfoList.isEmpty()) {
            EventBus.getDefault().post(EmptyHolder())
            return
        }

        // One failed card is enough: cards reporting true, false, true leave this false and
        // suppress the final event.
        var bindCardSuccess = true
        // Only the first hour card is told that it comes first.
        var isSingleHourCard = true

        dispatchData.dispatchInfoList?.forEach { info ->
            if (hourCardType == info.cardType) {
                RewardDispatchHourCard(context).also { hourCard ->
                    val bound = hourCard.updateWithDispatchInfo(
                        info,
                        isSingleHourCard
                    )
                    // Cleared whether or not the bind succeeded.
                    isSingleHourCard = false
                    if (!bound) {
                        bindCardSuccess = false
                    }
                }.let {
                    addView(it)
                }
            } else {
                RewardDispatchCard(context).also { newCard ->
                    if (!newCard.bind(info)) {
                        bindCardSuccess = false
                    }
                }.let { newCard ->
                    addView(newCard)
                }
            }
        }
        if (bindCardSuccess) {
            EventBus.getDefault().post(EmptyHolder())
        }
    }
}
