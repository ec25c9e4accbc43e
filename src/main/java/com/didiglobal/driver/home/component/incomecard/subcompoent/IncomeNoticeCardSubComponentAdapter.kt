/*
 * Always shows exactly one row, a RewardCardViewV2 built with true, bound with the stored entry
 * and no list data.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew.RewardCardViewV2
import reward.PopupConfig

class IncomeNoticeCardSubComponentAdapter : RecyclerView.Adapter<IncomeCardSubComponentViewHolder>() {

    private var content : PopupConfig? = null

    override fun onBindViewHolder(holder: IncomeCardSubComponentViewHolder, position: Int) {
        // While content is null the row stays unbound.
        content?.let {
            holder.bind(it,null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IncomeCardSubComponentViewHolder {
        return IncomeCardSubComponentViewHolder(RewardCardViewV2(parent.context,true))
    }

    override fun getItemCount() = 1

    /**
     * Every position reports id 0, since -0L equals 0L.
     */
    override fun getItemId(position: Int) = -0L

    // reward card view type
    override fun getItemViewType(position: Int) = 3
}
