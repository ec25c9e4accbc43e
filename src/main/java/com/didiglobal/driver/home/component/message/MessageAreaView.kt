/*
 * Full-width, content-height frame that returns itself from getContainer, so callers add their
 * child views straight into it.
 */
package com.didiglobal.driver.home.component.message

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import home.component.base.Context2

class MessageAreaView(context: Context) : FrameLayout(context), Context2 {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getContainer(): ViewGroup {
        return this
    }
}
