package com.didi.gsui.orderflow.tripendv2.widget

import android.content.Context
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tag that the driver checks by tapping it. The checked state is shown through the selected
 * state of its background.
 */
class TextCheckableTagView(context: Context) : AppCompatTextView(context), Checkable {

    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        isSelected = checked
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }
}
