/*
 * A FrameLayout that inflates one GlobalTextView from a layout into itself and forwards text,
 * colour and font setters to it, so callers can style the inner text without reaching it.
 */
package com.didiglobal.driver.component.bottomsheet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.didiglobal.ui.text.GlobalTextStyle
import com.didiglobal.ui.text.GlobalTextView

class OutsideListStyleTextView : FrameLayout {

    private var textView: GlobalTextView
    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setText(resId: Int) {
        textView.setText(resId)
    }

    init {
        // Passing this as the parent attaches the layout and returns this, so the lookup searches
        // the new children. The layout must hold a GlobalTextView with that id, or construction
        // fails.
        val root = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_item_outside_list_style, this)
        textView = root.findViewById(R.id.bottom_sheet_tv)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    fun setTextColor(globalTextColor: Int) {
        textView.setTextColor(globalTextColor)
    }

    fun setFont(font: Int) {
        textView.setFont(font)
    }

    fun setFontStyle(fontStyle: Int) {
        textView.setFontStyle(fontStyle)
    }

    fun setUseSystemFont(useSystemFont: Boolean) {
        textView.setUseSystemFont(useSystemFont)
    }

    fun setGlobalTextStyle(style: GlobalTextStyle) {
        textView.setGlobalTextStyle(style)
    }
}
