/*
 * Shows bottom popups for a single quick switch setting from the pull-orders data. showQuickSwitch
 * checks that the activity is alive, that the data has a switch and that the preference allows the
 * dialog. Only then does it build a popup from a divider, the tips text and an inflated switch
 * row. The switch state lives in a BooleanRef shared by the icon listener and the confirm button,
 * and confirm compares it with the starting value to decide whether to post a CodeHolder event.
 * showTipsDialog is a separate, tips-only popup whose button resets the guide preference.
 */
package economy.bargain

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.gsui.economy.EconomyPreferences
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.darkmode.DarkModeManager
import flags.CodeHolder
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import app.tracking5.BrariNorTracker
import app.ui.util.ScreenUtil
import utils.ResourceUtils as ResourceColors

object QuickSwitchPopup {
    private fun showQuickSwitchDialog(context: Context, quickSwitch: NPullOrdersResponse.QuickSwitch) {
        // Held in a Ref so the icon click and confirm click lambdas read and write the same value.
        var isChecked = Ref.BooleanRef()
        // A server value of 1 means on; any other value starts the switch off.
        val primaryValue = quickSwitch.value == 1
        isChecked.element = primaryValue
        val popup = GlobalBottomPopupWindow(context, DarkModeManager.isDarkActive)
        val buttonGroupBuilder = GlobalButtonGroup.Builder(context)
        buttonGroupBuilder.button1(ViewTextUtils.getStringRes(R.string.order_taking_frequently_quick_assess_popup_ok), { view ->
            onConfirmClick(popup, primaryValue, isChecked, context, view)
        })
        buttonGroupBuilder.unionStyle(0)
        buttonGroupBuilder.textButtonStyle(2)
        val contentLayout = LinearLayout(context)
        contentLayout.orientation = LinearLayout.VERTICAL
        // inflate with a non-null root attaches the row to contentLayout and returns that root, so
        // the row is its first child, above the divider and tips, and the lookups below search
        // contentLayout.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_go_pick_switch_dialog, contentLayout)
        val dividerLine = View(context)
        context.resources.getColor(R.color.divider_line).let { color ->
            dividerLine.setBackgroundColor(color)
        }
        if (DarkModeManager.isDarkActive) {
            dividerLine.setBackgroundColor(0xFF141414.toInt())
        }
        // Height of 1 pixel, full width.
        contentLayout.addView(dividerLine, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
        val globalTextView = GlobalTextView(context)
        globalTextView.textSize = 16f
        globalTextView.gravity = Gravity.START
        val buildTipsText = buildTipsText(quickSwitch)
        globalTextView.setText(buildTipsText)
        globalTextView.setFontStyle(4)
        globalTextView.setPadding(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(16f), 0)
        context.resources.getColor(R.color.text_color_c1_d1).let {
            globalTextView.setTextColor(it)
        }
        if (DarkModeManager.isDarkActive) {
            globalTextView.setTextColor(ResourceColors.getColor(R.color.color_ffffff))
        } else {
            context.resources.getColor(R.color.text_color_c1_d1).let {
                globalTextView.setTextColor(it)
            }
        }
        contentLayout.addView(globalTextView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        layout?.apply {
            val textATV: TextView = this.findViewById<GlobalTextView>(R.id.popup_item_title)
            val iconATV: ImageView = this.findViewById(R.id.popup_switch_icon)
            val descATV: GlobalTextView = this.findViewById(R.id.popup_item_desc)
            val newTagATV: ImageView = this.findViewById(R.id.popup_item_new_tag)
            val switchContainer: LinearLayout = this.findViewById(R.id.popup_switch_button_sharp)
            textATV.text = quickSwitch.name
            descATV.visibility = View.GONE
            newTagATV.visibility = View.GONE
            if (isChecked.element) {
                iconATV.setImageResource(R.drawable.selected_switch)
            } else {
                iconATV.setImageResource(R.drawable.unselected_switch)
            }
            iconATV.setOnClickListener {
                toggleSwitchIcon(isChecked, iconATV, it)
            }
            if (DarkModeManager.isDarkActive) {
                textATV.setTextColor(ResourceColors.getColor(R.color.color_ffffff))
                descATV.setTextColor(ResourceColors.getColor(R.color.text_color_c6_d5))

                switchContainer.setBackgroundColor(ResourceColors.getColor(R.color.color_1effffff))
                val divider = findViewById<ImageView>(R.id.divider)
                divider.setColorFilter(ResourceColors.getColor(R.color.color_ffffff))
            }
        }
        val titleStr = quickSwitch.title
        if (titleStr != null) {
            popup.updateTitle(true, titleStr, false)
        }
        popup.setContentView(contentLayout)
        popup.setButtonGroup(buttonGroupBuilder.build())
        // Not cancelable, so the popup closes only through its button.
        popup.setCancelable(false)
        popup.show()
        BrariNorTracker.trackQuickAccessPopupShow()
    }

    private fun onConfirmClick(
        popup: GlobalBottomPopupWindow,
        primaryValue: Boolean,
        isChecked: Ref.BooleanRef,
        context: Context,
        view: View
    ) {
        popup.dismiss()
        // Example: the starting value is on and the icon is tapped once, so the state is off and
        // CodeHolder(0) is posted. Tapping twice returns to on and takes the else branch.
        if (primaryValue != isChecked.element) {
            // the switch value changed: post the new value
            EventBus.getDefault().post(CodeHolder(if (isChecked.element) 1 else 0))
        } else {
            // Passing null pullData makes showQuickSwitch show nothing, since hasQuickSwitch is
            // false.
            showQuickSwitch(context, null)
        }
        // Runs whether or not the value changed.
        EconomyPreferences.getInstance().resetFirstShowSwitchDialog()
        // The tracked status is the final switch state, not whether it changed.
        val switchStatus = (if (isChecked.element) "on" else "off")
        BrariNorTracker.trackQuickAccessConfirmClick(switchStatus)
    }

    private fun toggleSwitchIcon(
        isChecked: Ref.BooleanRef,
        iconATV: ImageView,
        view: View?
    ) {
        // Flips the shared state and keeps the icon drawable in step with it.
        isChecked.element = !isChecked.element
        if (isChecked.element) {
            iconATV.setImageResource(R.drawable.selected_switch)
        } else {
            iconATV.setImageResource(R.drawable.unselected_switch)
        }
    }

    private fun buildTipsText(quickSwitch: NPullOrdersResponse.QuickSwitch?): String {
        var buildTipsText = ""
        if (quickSwitch != null) {
            val iterator = quickSwitch.tips
            if (iterator != null) {
                var index = iterator.iterator()
                while (index.hasNext()) {
                    // Each tip is prefixed with a newline, so ["a","b"] gives "\na\nb"; null data
                    // or null tips give an empty string.
                    buildTipsText += "\n"
                    buildTipsText += index.next()
                }
            }
        }
        return buildTipsText
    }

    fun showTipsDialog(context: Context, quickSwitch: NPullOrdersResponse.QuickSwitch?) {
        val popup = GlobalBottomPopupWindow(context, DarkModeManager.isDarkActive)
        val buttonGroupBuilder = GlobalButtonGroup.Builder(context)
        buttonGroupBuilder.button1(ViewTextUtils.getStringRes(R.string.order_taking_frequently_quick_assess_popup_ok), { view ->
            onCancelClick(popup, view)
        })
        buttonGroupBuilder.unionStyle(0)
        buttonGroupBuilder.textButtonStyle(2)
        val globalTextView = GlobalTextView(context)
        globalTextView.textSize = 16f
        globalTextView.gravity = Gravity.START
        val buildTipsText = buildTipsText(quickSwitch)
        globalTextView.setText(buildTipsText)
        globalTextView.setFontStyle(4)
        globalTextView.setPadding(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(16f), 0)
        if (DarkModeManager.isDarkActive) {
            globalTextView.setTextColor(ResourceColors.getColor(R.color.color_ffffff))
        } else {
            context.resources.getColor(R.color.text_color_c1_d1).let {
                globalTextView.setTextColor(it)
            }
        }
        val titleStr = quickSwitch?.title
        if (titleStr != null) {
            popup.updateTitle(true, titleStr, false)
        }
        popup.setContentView(globalTextView)
        popup.setButtonGroup(buttonGroupBuilder.build())
        popup.setCancelable(false)
        popup.show()
    }

    private fun onCancelClick(popup: GlobalBottomPopupWindow, view: View) {
        // Dismissing also resets the guide preference, whatever the tips said.
        popup.dismiss()
        EconomyPreferences.getInstance().resetFirstEnterBrariNorGuide()
    }

    fun showQuickSwitch(context: Context, pullData: NPullOrdersResponse.PullData?) {
        // Only Activity contexts are checked; a destroyed or finishing activity gets no popup.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        }
        val hasQuickSwitch = pullData?.quick_switch != null
        val shouldShow = EconomyPreferences.getInstance().shouldShowSwitchDialog()
        if (hasQuickSwitch && shouldShow) {
            // hasQuickSwitch already being true means pullData is non-null here.
            val quickSwitch = pullData!!.quick_switch
            showQuickSwitchDialog(context, quickSwitch)
        }
    }
}
