package com.didiglobal.driver.home.component.bottomsheet.subcomponent.todo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.context.TrackerProvider
import app.darkmode.DarkModeManager
import app.log.toast.ToastHelper2
import app.model3.TodoListCard
import app.router.RouterFacade
import app.ui.util.ScreenUtil
import app.view.state.BackgroundColorState
import app.view.state.BackgroundDrawableState
import app.view.state.TextColorState
import sheetitem.BottomSheetItemView
import utils.ResourceUtils as ResourceColors
import com.didichuxing.driver.model.GsonProvider
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import melbeza.DriverPreferences
import todostyle.FinishedStyle
import todostyle.TodoStyle
import todostyle.UrgentStyle
import ui.extensions.dpToPx
import ui.view.setVisible

class TodoListViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BottomSheetItemView {

    /**
     * Last applied model, compared with == in bindData to skip rebuilding. A null parse after a
     * null parse also matches, so it returns early.
     */
    private var todoModel: TodoListCard? = null
    /**
     * Starts true, so rows are visible until the arrow is tapped. bindData and reset never change
     * it, so the collapsed state survives a rebind.
     */
    private var expanded = true
    private var titleView: GlobalTextView? = null
    private var arrowView: View? = null
    private var dividerView: View? = null
    private var itemContainer: LinearLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_todolist_v2, this)
        // The card sits 12dp from each side and 8dp above and below its neighbours.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            val horizontal = ScreenUtil.dpToPx(12f)
            val vertical = ScreenUtil.dpToPx(8f)
            setMargins(horizontal, vertical, horizontal, vertical)
        }
        orientation = VERTICAL
        background = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.ui_white),
            dpToPx(18f).toFloat()
        )

        titleView = findViewById<GlobalTextView?>(R.id.card_title)?.also {
            DarkModeManager.bindView(it, TextColorState(it, ResourceColors.getColor(R.color.uic_title_dark)))
        }
        arrowView = findViewById<View>(R.id.expand_manager)?.apply {
            setOnClickListener(::onToggleClick)
        }
        dividerView = findViewById<View?>(R.id.todolist_v2_divider)?.also {
            DarkModeManager.bindView(it, BackgroundColorState(
                it,
                ResourceColors.getColor(R.color.uic_white),
                ResourceColors.getColor(R.color.uic_white_1)
            ))
        }
        itemContainer = findViewById(R.id.todolist_v2)

        val drawable = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.uic_black_1_16),
            ScreenUtil.dpToPx(24f).toFloat()
        )
        DarkModeManager.bindView(this, BackgroundDrawableState(this, drawable))

        // Card-level exposure tracking runs once per constructed view, not once per bindData call.
        HomeOmegaUtil.trackDrawerTodoAllSw(this)
    }

    private fun onToggleClick(v: View) {
        toggleExpanded()
    }

    /**
     * Flips the state, then derives both the container visibility and the arrow angle from it: 90
     * degrees when expanded, -90 when collapsed.
     */
    private fun toggleExpanded() {
        expanded = !expanded
        itemContainer?.setVisible(expanded)
        arrowView?.rotation = if (expanded) 90f else -90f
    }

    private fun onItemClick(item: TodoListCard.TodoItem, root: View, icon: View) {
        // A finished item only shows a toast and returns, so it neither navigates nor sends click
        // tracking.
        if (item.isFinished) {
            ToastHelper2.showInfo(ViewTextUtils.getStringRes(R.string.home_todo_done))
            return
        }

        val jumpTo = item.jumpLink
        // A null or empty link is not opened; a tracking event records the item type instead. Both
        // branches fall through to the click tracking below, where a null urgent counts as false.
        if (jumpTo.isNullOrEmpty()) {
            TrackerProvider.getTracker().trackWithLevel(
                "2023首页改版",
                "代办跳转链接为空",
                HashMap<String, Any?>().apply { put("todo_item_type", item.todoItemType) }
            )
        } else {
            RouterFacade.getRouter(jumpTo).open()
        }
        HomeOmegaUtil.trackDrawerTodoCk(item.todoItemType, item.urgent ?: false)
    }

    /**
     * Applies the normal colors at once. The registered action then switches to the active colors
     * on apply() and back to the normal colors on deactivate().
     */
    private fun bindItemView(styled: TodoStyle, view: View) {
        val iconView = view.findViewById<ImageView>(R.id.item_icon).apply {
            setImageResource(styled.getIcon())
        }
        val titleView = view.findViewById<GlobalTextView>(R.id.item_title)
        val verbTextView = view.findViewById<GlobalTextView>(R.id.item_verb)

        applyNormalColors(iconView, styled, titleView, verbTextView)
        DarkModeManager.bindView(view, object : DarkModeManager.ThemeAction() {

            override fun apply() {
                applyActiveColors(iconView, styled, titleView, verbTextView)
            }

            override fun deactivate() {
                applyNormalColors(iconView, styled, titleView, verbTextView)
            }

        })
    }

    private fun applyNormalColors(
        icon: ImageView,
        styled: TodoStyle,
        todoText: GlobalTextView,
        verbText: GlobalTextView,
    ) {
        icon.setColorFilter(ResourceColors.getColor(styled.getNormalIconColor()))
        todoText.setTextColor(ResourceColors.getColor(styled.getNormalTitleColor()))
        verbText.setTextColor(ResourceColors.getColor(styled.getNormalDescColor()))
    }

    private fun applyActiveColors(
        icon: ImageView,
        styled: TodoStyle,
        todoText: GlobalTextView,
        verbText: GlobalTextView,
    ) {
        icon.setColorFilter(ResourceColors.getColor(styled.getActiveIconColor()))
        todoText.setTextColor(ResourceColors.getColor(styled.getActiveTitleColor()))
        verbText.setTextColor(ResourceColors.getColor(styled.getActiveDescColor()))
    }

    /**
     * Intentionally empty, so the model, the rows and the expanded state all persist.
     */
    override fun reset() {
        // do nothing
    }

    override fun bindData(sheet: BottomSheetResponse.SheetData?, data: BottomSheetResponse.SheetItem?) {
        val model = data?.let {
            // A Gson parse failure yields null. A null data argument also gives a null model.
            try {
                GsonProvider.getGson().fromJson(
                    data.itemData,
                    TodoListCard::class.java
                )
            } catch (e: Exception) {
                null
            }
        }
        if (model == todoModel) {
            return
        }
        todoModel = model
        model?.let {
            titleView?.text = model.todoListTitle
            // Old rows are removed before the new list is inflated, so a changed model never
            // appends to stale rows.
            itemContainer?.takeIf { it.childCount > 0 }?.removeAllViews()
            val unfinish = model.todoList?.toList() ?: emptyList()
            val finished = model.completeTodoList?.toList() ?: emptyList()
            // Row order, and therefore the index used below, runs over the unfinished entries
            // first and then the finished ones.
            val list = unfinish + finished
            list.forEachIndexed { index, item ->
                LayoutInflater.from(context).inflate(R.layout.layout_todolist_item_v2, null)?.also { card ->
                    val lastIndex = model.todoList?.lastIndex?:-1
                    card.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        card.dpToPx(102f)
                    )
                    // The card is passed as root and the clicked view as icon.
                    card.setOnClickListener { onItemClick(item, card, it) }
                    when {
                        // Branch order matters: a finished item gets FinishedStyle even if it is
                        // also urgent.
                        item.isFinished -> {
                            bindItemView(FinishedStyle(), card)
                        }
                        item.urgent == true -> {
                            bindItemView(UrgentStyle(), card)
                        }
                        else -> {
                            bindItemView(TodoStyle(), card)
                        }
                    }
                    // The text is set after styling; bindItemView only colors these same views.
                    card.findViewById<GlobalTextView>(R.id.item_title)?.text = item.todoListItemText
                    card.findViewById<GlobalTextView>(R.id.item_verb)?.text = item.todoListItemVerb
                    if (index < lastIndex) {
                        card.findViewById<View>(R.id.item_divider)?.also {
                            DarkModeManager.bindView(it, BackgroundColorState(
                                it,
                                ResourceColors.getColor(R.color.uic_white),
                                ResourceColors.getColor(R.color.uic_white_1)
                            ))
                        }
                    } else if (index == lastIndex) {
                        card.findViewById<View>(R.id.item_divider)?.setVisibility(GONE)
                    }
                    //omega曝光
                    HomeOmegaUtil.trackDrawerTodoSw(card, item.todoItemType, item.urgent ?: false)
                    // Each row sends two exposure events, both with urgent defaulting to false.
                    HomeOmegaUtil.trackDrawerTodoTimeSw(card, item.todoItemType, item.urgent ?: false)
                }.let { itemContainer?.addView(it) }
            }

            // 记录未完成代办数
            DriverPreferences.getInstance2().todoUnfinishedCount = model.todoList?.size ?: 0
        }
    }
}
