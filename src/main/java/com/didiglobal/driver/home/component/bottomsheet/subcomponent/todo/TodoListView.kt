package com.didiglobal.driver.home.component.bottomsheet.subcomponent.todo

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model3.TodoListCard
import app.router.RouterFacade
import app.ui.util.ScreenUtil
import com.didichuxing.driver.model.GsonProvider
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.ui.text.GlobalTextView
import sheetitem.BottomSheetItemView

/**
 * The first form of the home sheet's todo card (item type "todo", shown when the todo list v2
 * setting is off): the card's title, then one line a todo, open ones first. A tap on an open todo
 * opens its link.
 */
class TodoListView(context: Context) : LinearLayout(context), BottomSheetItemView {

    private var todoModel: TodoListCard? = null
    private val titleView = GlobalTextView(context)

    init {
        orientation = VERTICAL
        val padding = ScreenUtil.dpToPx(12f)
        setPadding(padding, padding, padding, padding)
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        titleView.textSize = 16f
        addView(titleView)
    }

    override fun reset() {
        // The card keeps its lines until bindData brings a different model.
    }

    override fun bindData(sheetData: BottomSheetResponse.SheetData?, sheetItem: BottomSheetResponse.SheetItem?) {
        val model = sheetItem?.itemData?.let {
            try {
                GsonProvider.getGson().fromJson(it, TodoListCard::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (model == null || model == todoModel) {
            return
        }
        todoModel = model
        titleView.text = model.todoListTitle
        removeViews(1, childCount - 1)
        val items = (model.todoList ?: emptyList<TodoListCard.TodoItem>()) +
                (model.completeTodoList ?: emptyList())
        items.forEach { item ->
            addView(GlobalTextView(context).apply {
                text = item.todoListItemText
                setPadding(0, ScreenUtil.dpToPx(8f), 0, 0)
                alpha = if (item.isFinished) 0.5f else 1f
                setOnClickListener {
                    val link = item.jumpLink
                    if (!item.isFinished && !link.isNullOrEmpty()) {
                        RouterFacade.getRouter(link).open()
                    }
                }
            })
        }
    }
}
