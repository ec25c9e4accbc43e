/*
 * Shows a sort menu as a dropdown PopupWindow below an anchor view. show builds a SortPopupView
 * with one row per sort option and marks the current selection, or the first option when none is
 * selected. Calling show again while a popup is open only dismisses it, so the anchor acts as a
 * toggle. Picking an option posts a SortDataHolder on the default EventBus, closes the popup and
 * records tracking. All instances share one static popupWindow, which is cleared on dismiss, on an
 * option pick, on a tap below the list and when its content view detaches.
 */
package com.didi.gsui.economy.brarinor.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import utils.ResourceUtils as ResourceColors
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse.SortData
import com.didi.gsui.economy.brarinor.model.SortSelection
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager
import order.invalid.SortDataHolder
import org.greenrobot.eventbus.EventBus
import app.ui.util.ScreenUtil
import ui.theme.ThemeUtils
import app.tracking5.BrariNorTracker
import app.view.state.BackgroundColorState
import app.view.state.TextColorState

class SortPopupView(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Shared by every caller; a non-null value means a popup is treated as open.
         */
        private var popupWindow: PopupWindow? = null

        fun show(ctx: Context, anchor: View, selection: SortSelection?) {
            // Returns with no tracking when there is no selection or no options.
            if (selection == null) return
            val sorts = selection.sortOptions
            if (sorts.isNullOrEmpty()) return
            // An open popup makes this call a close action, and no new popup is built.
            if (popupWindow != null) {
                dismiss()
                return
            }
            BrariNorTracker.trackRankClick()

            val popupContent = SortPopupView(ctx)
            val currentSort = selection.selectedSort ?: sorts[0]

            for ((idx, sort) in sorts.withIndex()) {
                val isLast = idx == sorts.size - 1
                popupContent.addOption(sort, currentSort, isLast)
            }

            val window = PopupWindow(popupContent, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Taps outside the window do not dismiss it; taps below the list reach the spacer area
            // in the content instead.
            window.isOutsideTouchable = false
            window.setBackgroundDrawable(ColorDrawable(ctx.resources.getColor(2131100204)))
            window.showAsDropDown(anchor)
            popupWindow = window
        }

        fun dismiss() {
            popupWindow?.let {
                // Exceptions from dismiss are swallowed, and the reference is cleared anyway.
                try { it.dismiss() } catch (_: Exception) {}
            }
            popupWindow = null
        }

        private fun onOptionChecked(item: SortData?, buttonView: CompoundButton?, isChecked: Boolean) {
            // The event carries the picked item; its subscribers are not tied to this popup, which
            // closes right after.
            EventBus.getDefault().post(SortDataHolder(item))
            popupWindow?.dismiss()
            popupWindow = null
            BrariNorTracker.trackRankTypeClick(item?.key, item?.value)
        }
    }

    /**
     * Holds the option rows stacked vertically above the spacer.
     */
    private var container: LinearLayout

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        container = LinearLayout(context)
        container.setOrientation(LinearLayout.VERTICAL)
        container.setBackgroundResource(2131230992)
        // In dark mode the same background resource is tinted with a color through SRC_ATOP;
        // leaving dark mode restores the plain resource.
        DarkModeManager.registerView(container, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                val drawable = resources.getDrawable(2131230992)
                drawable.setColorFilter(resources.getColor(2131100193), PorterDuff.Mode.SRC_ATOP)
                container.background = drawable
            }

            override fun deactivate() {
                container.setBackgroundResource(2131230992)
            }
        }, true)
        this.addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // 在选项列表下方添加一个空白区域用于处理窗口外点击事件
        this.addView(FrameLayout(context), LayoutParams(LayoutParams.MATCH_PARENT, 6000))

        // Clicks on this view, which include taps in the spacer under the list, close the popup.
        setOnClickListener {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun addOption(item: SortData?, sort: SortData, isLast: Boolean) {
        val padding = ScreenUtil.dpToPx(16f)
        val itemHeight = ScreenUtil.dpToPx(60f)
        val optionWrapper = FrameLayout(context)
        val isSelected = sort.value == item?.value

        val itemText = GlobalTextView(context)
        itemText.setTextSize(16f)
        itemText.setFontStyle(8)
        // The selected row takes the theme color. Other rows get a fixed color plus a dark-mode
        // text color state.
        if (isSelected) {
            itemText.setTextColor(ThemeUtils.getThemeColor(itemText.getContext(), 2130969169))
        } else {
            itemText.setTextColor(itemText.getContext().getResources().getColor(2131100193))
            val dayItems = ResourceColors.getColor(2131100199)
            DarkModeManager.registerView(itemText, TextColorState(itemText, dayItems), true)
        }
        itemText.setText(item?.key)

        var lParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 左对齐
        lParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        lParams.leftMargin = padding
        optionWrapper.addView(itemText, lParams)


        val itemCheckBox = RadioButton(context)
        // With no button drawable, the background resource alone shows the checked state.
        itemCheckBox.buttonDrawable = null
        itemCheckBox.isChecked = isSelected
        itemCheckBox.setBackgroundResource(2131232966)
        // The radio is a square of padding size, 16 dp, inset 16 dp from the right edge.
        lParams = FrameLayout.LayoutParams(padding, padding)
        lParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        lParams.rightMargin = padding
        optionWrapper.addView(itemCheckBox, lParams)

        // Each row except the last gets a 1 px divider along its bottom edge, with its own
        // dark-mode color.
        if (!isLast) {
            val divider = View(context)
            divider.setBackgroundColor(divider.getContext().getResources().getColor(2131100190))
            lParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1)
            lParams.gravity = Gravity.BOTTOM
            val colorNight = Color.parseColor("#141414")
            DarkModeManager.registerView(divider, BackgroundColorState(divider, colorNight), true)
            optionWrapper.addView(divider, lParams)
        }

        val rowParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
        container.addView(optionWrapper, rowParams)

        // The listener is attached after isChecked is set, so the initial state does not fire it.
        itemCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onOptionChecked(item, compoundButton, isChecked)
        }
        // A tap anywhere on the row checks its radio, which fires the listener above.
        optionWrapper.setOnClickListener { view ->
            checkRadio(itemCheckBox, view)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is cleared only if it still points at this view, so a newer popup's window
        // is not dropped when an older view detaches.
        if (popupWindow?.contentView === this) {
            popupWindow = null
        }
    }

    private fun checkRadio(radioButton: RadioButton, view: View) {
        // Setting a radio that is already checked does not change its state, so tapping the
        // selected row posts no event.
        radioButton.isChecked = true
    }
}
