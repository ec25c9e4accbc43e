/*
 * Builds a GlobalButtonGroup by running the caller's configuration block on a fresh Builder, then
 * passing that configured builder to the view constructor.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Context.createButtonGroup(block: GlobalButtonGroup.Builder.() -> Unit): GlobalButtonGroup {
    val builder = GlobalButtonGroup.Builder(this)
    builder.block()

    return GlobalButtonGroup(this, null, 0, builder)
}
