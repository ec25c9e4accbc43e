package com.didiglobal.dynamicstring.transform

import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * Sets an AppCompat Toolbar's title and subtitle again from its resources.
 */
object SupportToolbarViewTransformer : ViewAttributeTransformer<Toolbar> {

    override fun getViewType(): Class<Toolbar> = Toolbar::class.java

    override fun getAttributeNames(): Set<String> = setOf("title", "subtitle")

    override fun parseAttributes(view: View, attrs: AttributeSet): Map<String, Int> =
        parseResourceAttributes(attrs, attributeNames)

    override fun applyAttributes(view: Toolbar, attributeNameMapResId: Map<String, Int>) {
        attributeNameMapResId["title"]?.let { view.title = view.resources.getText(it) }
        attributeNameMapResId["subtitle"]?.let { view.subtitle = view.resources.getText(it) }
    }
}
