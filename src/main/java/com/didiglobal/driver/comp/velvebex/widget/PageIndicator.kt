/*
 * Draws a horizontal row of page dots for a ViewPager. setupViewpager stores the pager and its
 * adapter, subscribes to page selection and adapter data changes, then builds the dots. Selection
 * events swap the dot images, and data changes rebuild the whole row. The view hides itself when
 * there is no adapter or there is at most one page, and both listeners are removed when it leaves
 * the window.
 */
package com.didiglobal.driver.comp.velvebex.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util13.DimenResolver
import app.util13.ViewHelper

class PageIndicator @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0) : LinearLayout(context, attr, defStyle) {

    private var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null

    /**
     * Dot views in page order; highlightDot relies on index i matching page i.
     */
    private var dots = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float,
            positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            highlightDot(position)
        }
    }

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            rebuildDots()
        }
    }

    private fun rebuildDots() {
        val adapter = pagerAdapter
        if (adapter == null) {
            ViewHelper.hide(this)
            return
        }
        val param = adapter.count
        // With 0 or 1 pages there is nothing to switch between, so the indicator hides and keeps
        // whatever dots it had before.
        if (param <= 1) {
            ViewHelper.hide(this)
            return
        }
        ViewHelper.show(this)
        // Old dots are cleared first, so a change from 4 pages to 3 yields exactly 3 dots, each
        // 10x5 dp with 4 dp on both sides. The highlight then resets to the first dot.
        removeAllViews()
        dots.clear()
        for (i in 0 until param) {
            val dot = ImageView(context)
            dot.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val lp = LayoutParams(
                DimenResolver.dpToPx(10f), DimenResolver.dpToPx(5f))
            lp.rightMargin = DimenResolver.dpToPx(4f)
            lp.leftMargin = DimenResolver.dpToPx(4f)
            addView(dot, lp)
            dots.add(dot)
        }
        highlightDot(0)
    }

    private fun highlightDot(position: Int) {
        for (i in 0 until dots.size) {
            val dot = dots[i]
            // A position outside the list leaves every dot showing the unselected image.
            if (i == position) {
                dot.setImageResource(2131234771)
            } else {
                dot.setImageResource(2131234770)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        pagerAdapter?.unregisterDataSetObserver(adapterObserver)
    }

    fun setupViewpager(vp: ViewPager?) {
        if (vp == null || vp.adapter == null) {
            ViewHelper.hide(this)
            return
        }
        viewPager = vp
        vp.addOnPageChangeListener(pageChangeListener)
        pagerAdapter = vp.adapter
        // Only the adapter present at setup is observed for data changes.
        pagerAdapter!!.registerDataSetObserver(adapterObserver)
        rebuildDots()
    }
}
