/*
 * Builds one queue row for the airport card. The constructor inflates a fixed layout into this
 * frame, looks up the icon, the container and four text views, then registers theme colors with
 * the dark-mode manager. Callers create a row and fill it through the three setters, which leave
 * the current text in place when given null or empty input.
 */
package com.didiglobal.driver.home.component.message.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import com.didiglobal.ui.text.GlobalTextView
import pay.ViewFactoryProxy

class AirportItemView(context: Context) : FrameLayout(context) {
    private val icon: ImageView
    private val container: View
    private val title: GlobalTextView
    private val present: GlobalTextView
    private val unit: GlobalTextView
    private val total: GlobalTextView

    /**
     * Binds one combined action to this view. The icon, title and present text take one resource
     * color, and unit and total take another. The custom action sets the container background to a
     * fixed color on apply and to the brand color on deactivate.
     */
    private fun applyTheme() {
        DarkModeManager.instance.bindView(this, DarkModeManager.combineActions(listOf(
            ColorFilterState(icon, ResourceColors.getColor(R.color.color_tx0)),
            TextColorState(title, ResourceColors.getColor(R.color.color_tx0)),
            TextColorState(present, ResourceColors.getColor(R.color.color_tx0)),
            TextColorState(unit, ResourceColors.getColor(R.color.color_tx1)),
            TextColorState(total, ResourceColors.getColor(R.color.color_tx1)),
            object: DarkModeManager.ThemeAction() {
                override fun apply() {
                    container.setBackgroundColor(1301780375)
                }
                override fun deactivate() {
                    container.setBackgroundColor(ResourceColors.getColor(R.color.color_brand))
                }
            }
        )))
    }

    /**
     * A null or empty title is ignored, so the previous text stays; the expression yields Unit
     * either way, like the two setters below.
     */
    fun setTitle(title: String?) = if (title.isNullOrEmpty()) Unit else this.title.setText(title)

    fun setPresent(present: String?) = if (present.isNullOrEmpty()) Unit else this.present.setText(present)

    fun setTotal(total: String?) = if (total.isNullOrEmpty()) Unit else this.total.setText(total)

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val manager = ViewFactoryProxy.getInstance()
        val root = manager.createViewNoAttach(context, this, R.layout.layout_airport_queue_item)
        icon = root.findViewById(R.id.queue_item_icon)
        container = root.findViewById(R.id.date_container)
        title = root.findViewById(R.id.date)
        present = root.findViewById(R.id.time)
        unit = root.findViewById(R.id.unit)
        total = root.findViewById(R.id.total)
        // Runs last because the views it binds are only assigned by the lookups above.
        applyTheme()
    }
}
