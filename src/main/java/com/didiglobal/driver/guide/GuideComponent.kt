package com.didiglobal.driver.guide

import android.view.LayoutInflater
import android.view.View

/**
 * A piece of content that a guide shows beside the view it points at. Contents come in two forms:
 * those that make their view in [createView] and take the controller's listener in
 * [setClickListener], and the home guide's cards, which make it in [getView], take it in
 * [setOnNextClickListener] and place themselves by [getXOffset]/[getYOffset].
 */
interface GuideComponent {

    /** The content's view, made when the guide shows; by default the card's [getView]. */
    fun createView(inflater: LayoutInflater): View? = getView(inflater)

    /** The card form of the content's view. */
    fun getView(inflater: LayoutInflater): View? = null

    /** Called with the controller's listener that goes on (it dismisses the guide). */
    fun setClickListener(l: View.OnClickListener) = setOnNextClickListener(l)

    /** The card form of [setClickListener]. */
    fun setOnNextClickListener(listener: View.OnClickListener) {}

    /** This guide's place among the controller's guides, 1-based. */
    fun setOrderHint(index: Int, total: Int) {}

    fun setOffset(x: Int, y: Int) {}

    fun getAnchor(): Int = 0

    /** Pixels from the highlight's left edge to the content's. */
    fun getXOffset(): Int = 0

    /** Pixels from the highlight's bottom edge to the content's top (negative: above it). */
    fun getYOffset(): Int = 0
}
