package com.didiglobal.driver.guide

import android.view.LayoutInflater
import android.view.View

/**
 * A guide content that shows one icon beside the highlight: its subclass gives the icon's layout,
 * the position it was made for ([getIndex]), its alignment and how far below the highlight it sits.
 */
abstract class BaseGuideItem : GuideComponent {

    abstract fun getIndex(): Int

    abstract fun getIconResId(): Int

    abstract fun getAlignment(): Int

    abstract fun getOffsetPx(): Int

    override fun createView(inflater: LayoutInflater): View? = inflater.inflate(getIconResId(), null)

    override fun getYOffset(): Int = getOffsetPx()
}
