/*
 * Supplies a RecyclerView either with content cards built from IncomeCardListData or with a single
 * placeholder row for the loading, network-error or empty state. setData builds the entry list and
 * drops to the empty placeholder when that list is empty. showFallback clears the content and the
 * data and switches the placeholder state. Each entry name maps to a view type, which picks the
 * view class in onCreateViewHolder. Both retry views post FlagPair(true) on the EventBus when
 * tapped.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.EmptyContentView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.LoadingView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.NetworkErrorRetryView
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.DashBoardCardView
import com.didiglobal.driver.home.component.incomecard.subcompoent.incomegoal.IncomeGoalView
import com.didiglobal.driver.home.component.incomecard.subcompoent.newcamp.NewCampView
import com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew.RewardCardViewV2
import com.didiglobal.driver.home.component.incomecard.topsheet.FlagPair
import org.greenrobot.eventbus.EventBus
import reward.PopupConfig

class IncomeCardSubComponentAdapter(context: Context) :
    RecyclerView.Adapter<IncomeCardSubComponentViewHolder>() {
    private var items: ArrayList<PopupConfig> = arrayListOf()
    private var fallbackShown = false
    /**
     * Passed to every bound card so it can read the whole list data; null while a placeholder is
     * shown.
     */
    private var currentData: IncomeCardResponse.IncomeCardListData? = null
    // 100 = loading, 101 = network retry, 102 = empty retry, -1 = content
    private var fallbackState = 100


    override fun onBindViewHolder(holder: IncomeCardSubComponentViewHolder, position: Int) {
        // While a placeholder shows, items is empty, so nothing is bound and only the retry
        // listener below is attached.
        if (items.size > 0) {
            holder.bind(items[position], currentData)
        }
        if (holder.itemViewType == 101) {
            (holder.itemView as? NetworkErrorRetryView)
                ?.setRetryListener(RetryClickListener())
        }
        if (holder.itemViewType == 102) {
            (holder.itemView as? EmptyContentView)
                ?.setRetryListener(EmptyRetryClickListener())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IncomeCardSubComponentViewHolder {
        // Types 3 and 5 both build a RewardCardViewV2, and unmatched types, including -1, get a
        // plain empty View.
        val view = when (viewType) {
            1 -> DashBoardCardView(parent.context)
            2 -> IncomeGoalView(parent.context)
            3 -> RewardCardViewV2(parent.context, false)
            4 -> NewCampView(parent.context, false)
            5 -> RewardCardViewV2(parent.context, false)
            100 -> LoadingView(parent.context)
            101 -> NetworkErrorRetryView(parent.context)
            102 -> EmptyContentView(parent.context)
            else -> View(parent.context)
        }
        return IncomeCardSubComponentViewHolder(view)
    }

    /**
     * For example, with items empty and state 100 there is one loading row, while with items empty
     * and state -1 there are no rows.
     */
    override fun getItemCount() = when {
        (items.size == 0) && isFallbackState(fallbackState) -> 1
        else -> items.size
    }


    override fun getItemViewType(position: Int): Int {
        if ((items.size == 0) && isFallbackState(fallbackState)) {
            return fallbackState
        }
        val config = items[position]
        // Names that match no case map to -1, which renders as a blank View.
        return when (config.name) {
            "income_goal" -> 2
            "new_reward_card" -> 3
            "new_driver_camp" -> 4
            "grade_center" -> 5
            "dash_board" -> 1
            else -> -1
        }
    }

    /**
     * For example, a list whose dashboard has no items and whose award card is empty builds no
     * entries and ends in showFallback(102), which also clears the currentData set just above.
     */
    fun setData(data: IncomeCardResponse.IncomeCardListData) {
        currentData = data
        val contentList = data.buildContentList()
        items = contentList
        if (contentList.size == 0) {
            showFallback(102)
            return
        }
        // Setting -1 leaves placeholder mode, so getItemCount and getItemViewType read from items.
        fallbackState = -1
        notifyDataSetChanged()
    }

    fun showFallback(state: Int) {
        // Any state other than 100, 101 or 102 is ignored and leaves the adapter unchanged.
        if (isFallbackState(state)) {
            currentData = null
            fallbackShown = true
            items = arrayListOf()
            fallbackState = state
            notifyDataSetChanged()
        }
    }

    private fun isFallbackState(state: Int) = when (state) {
        100 -> true
        101 -> true
        102 -> true
        else -> false
    }

    /**
     * Both listeners post the same FlagPair(true) event.
     */
    class RetryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBus.getDefault().post(FlagPair(true))
        }
    }

    class EmptyRetryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBus.getDefault().post(FlagPair(true))
        }
    }
}
