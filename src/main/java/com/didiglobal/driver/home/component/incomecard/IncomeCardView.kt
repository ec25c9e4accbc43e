package com.didiglobal.driver.home.component.incomecard

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import com.didiglobal.driver.home.component.incomecard.subcompoent.IncomeCardSubComponentAdapter
import com.didiglobal.driver.home.component.incomecard.subcompoent.IncomeCardSubComponentDecoration
import org.greenrobot.eventbus.EventBus
import popupstate.IncomeCardPopupStateEvent
import popupstate.NoticePopupStateEvent

/**
 * The home page's income card (IncomeCardComponent's view, in the portrait page or, with visible,
 * the landscape right pane): the list of the answer's cards, or the loading (100), retry (101) or
 * empty (102) row that IncomeCardPresenter asks for. The notice and top sheet states (3 shown,
 * 4 closed) go to the reward cards as popup state events.
 */
class IncomeCardView(context: Context, visible: Boolean) : FrameLayout(context) {

    private val adapter = IncomeCardSubComponentAdapter(context)

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(IncomeCardSubComponentDecoration(context, R.drawable.layer_divide_line_e6e6e6))
        list.adapter = adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: IncomeCardResponse.IncomeCardListData?, code: Int) {
        if (code == 0 && data != null) {
            adapter.setData(data)
        } else {
            adapter.showFallback(code)
        }
    }

    fun setNoticeState(state: Int) {
        EventBus.getDefault().post(NoticePopupStateEvent(state))
    }

    fun setTopSheetState(state: Int) {
        EventBus.getDefault().post(IncomeCardPopupStateEvent(state))
    }
}
