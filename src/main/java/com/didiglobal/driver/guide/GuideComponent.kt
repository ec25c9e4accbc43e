package com.didiglobal.driver.guide

import android.view.LayoutInflater
import android.view.View

/**
 * A piece of content that a guide shows beside the view it points at.
 */
interface GuideComponent {

    /** The content's view, made when the guide shows. */
    fun createView(inflater: LayoutInflater): View?

    /** Called when the content is tapped to go on (the controller dismisses the guide). */
    fun setClickListener(l: View.OnClickListener)

    /** This guide's place among the controller's guides, 1-based. */
    fun setOrderHint(index: Int, total: Int)
}
