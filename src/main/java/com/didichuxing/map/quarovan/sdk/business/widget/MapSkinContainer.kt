/*
 * Lays out either one full-width map container or a left and right pair side by side, depending on
 * the same two zoom flags. The choice is rebuilt on each onChanged call. The constructor sets only
 * orientation, size and weightSum, so the three container fields stay null until the first
 * onChanged. Each rebuild first clears every view and reference, so only the containers of the
 * current mode are non-null.
 */
package com.didichuxing.map.quarovan.sdk.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.screen.EngineCallback
import app.screen.ScreenHelper

open class MapSkinContainer : LinearLayout, EngineCallback {
    var mainContainer: CoordinatorLayout? = null
        private set

    var leftContainer: CoordinatorLayout? = null
        private set

    var rightContainer: CoordinatorLayout? = null
        private set

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        this.orientation = HORIZONTAL
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // weightSum is the sum of the two ScreenHelper values, so the left and right weights act
        // as shares of the full width.
        this.weightSum = totalWeight
    }

    /**
     * Detaches the containers from this view, empties each one and drops its reference, so callers
     * see null for any container of the previous mode.
     */
    private fun clearContainers() {
        removeAllViews()

        leftContainer?.also {
            it.removeAllViews()
            leftContainer = null
        }
        rightContainer?.also {
            it.removeAllViews()
            rightContainer = null
        }
        mainContainer?.also {
            it.removeAllViews()
            mainContainer = null
        }
    }

    private fun rebuildContainers(hasZoom: Boolean, autoZoom: Boolean) {
        clearContainers()

        if (autoZoom || !hasZoom) {
            mainContainer = CoordinatorLayout(context).also {
                // A weight equal to the whole weightSum gives this single container the full
                // width.
                addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).also { lp ->
                    lp.weight = totalWeight
                })
            }
        } else {
            leftContainer = CoordinatorLayout(context).also {
                // A width of 0 with a weight lets the layout split the width by weight. For
                // example, weights of 2 and 1 with weightSum 3 give the left two thirds and the
                // right one third.
                addView(it, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also { lp ->
                    lp.weight = ScreenHelper.getScaleFactor()
                })
            }
            rightContainer = CoordinatorLayout(context).also {
                addView(it, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also { lp ->
                    lp.weight = ScreenHelper.getOffset()
                })
            }
        }
    }

    override fun onChanged(hasZoom: Boolean, autoZoom: Boolean) {
        rebuildContainers(hasZoom, autoZoom)
    }

    companion object {
        /**
         * This is evaluated once when the companion is initialized, while rebuildContainers reads
         * the two values again each time it runs.
         */
        private val totalWeight = ScreenHelper.getScaleFactor() + ScreenHelper.getOffset()
    }
}
