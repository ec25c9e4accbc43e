package com.didiglobal.driver.home.component.incomecard.topsheet

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

/**
 * Resolves a color attribute that may be either a resource reference or an inline color.
 */
object ColorAttributeResolver {

    fun resolveColorStateList(
        context: Context,
        typedArray: TypedArray,
        index: Int
    ): ColorStateList? {
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            // 0 means the attribute holds no resource reference, so it falls through to inline
            // color parsing.
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(context, resourceId)?.let {
                    return it
                }
            }
        }

        // Try to resolve it as color in case it is not defined as a resource
        return typedArray.getColorStateList(index)
    }
}
