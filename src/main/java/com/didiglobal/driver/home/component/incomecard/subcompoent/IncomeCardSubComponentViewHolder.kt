/*
 * Holds one card view and binds an entry and the list data only when the view is CardBindable,
 * calling reset first so a recycled view drops its previous content; placeholder and blank views
 * are skipped.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import component.CardBindable
import reward.PopupConfig

class IncomeCardSubComponentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    fun bind(content : PopupConfig,data: IncomeCardResponse.IncomeCardListData?) {
        val view = itemView as? CardBindable ?: return
        view.reset()
        view.bindContent(content,data)
    }
}
