package com.didiglobal.dynamicstring.transform

import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * Sets a TextView's text and hint again from its resources.
 */
object TextViewViewTransformer : ViewAttributeTransformer<TextView> {

    override fun getViewType(): Class<TextView> = TextView::class.java

    override fun getAttributeNames(): Set<String> = setOf("text", "hint")

    override fun parseAttributes(view: View, attrs: AttributeSet): Map<String, Int> =
        parseResourceAttributes(attrs, attributeNames)

    override fun applyAttributes(view: TextView, attributeNameMapResId: Map<String, Int>) {
        attributeNameMapResId["text"]?.let { view.text = view.resources.getText(it) }
        attributeNameMapResId["hint"]?.let { view.hint = view.resources.getText(it) }
    }
}
