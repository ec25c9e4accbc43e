package com.didiglobal.dynamicstring.transform

import android.util.AttributeSet
import android.view.View

/**
 * Re-applies the string attributes of an inflated view through its context's resources, so that
 * dynamic strings replace the packaged ones that the inflater read directly.
 */
class ViewTransformerManager {

    private val transformers = mutableListOf<ViewAttributeTransformer<out View>>()

    fun register(transformer: ViewAttributeTransformer<out View>) {
        transformers.add(transformer)
    }

    /**
     * Runs every registered transformer whose view type matches, in registration order, and
     * returns the same view.
     */
    fun transform(view: View, attrs: AttributeSet): View {
        for (transformer in transformers) {
            apply(transformer, view, attrs)
        }
        return view
    }

    private fun <T : View> apply(transformer: ViewAttributeTransformer<T>, view: View, attrs: AttributeSet) {
        val type = transformer.viewType
        if (type.isInstance(view)) {
            val resIds = transformer.parseAttributes(view, attrs)
            if (resIds.isNotEmpty()) {
                transformer.applyAttributes(type.cast(view)!!, resIds)
            }
        }
    }
}

/**
 * Maps each of the given attribute names that refers to a resource to that resource id.
 */
internal fun parseResourceAttributes(attrs: AttributeSet, names: Set<String>): Map<String, Int> {
    val result = HashMap<String, Int>()
    for (i in 0 until attrs.attributeCount) {
        val name = attrs.getAttributeName(i)
        if (name in names) {
            val resId = attrs.getAttributeResourceValue(i, 0)
            if (resId != 0) {
                result[name] = resId
            }
        }
    }
    return result
}
