/*
 * Lays out passenger info rows as a flow of children that wrap onto new rows. setItems replaces
 * the children with inflated, styled item views and hides the bottom line of the last one.
 * onMeasure places each visible child left to right, opens a new row when the next child would
 * pass the available width, and stores each child's rectangle in childRects. onLayout then
 * positions the children from those rectangles, so it depends on the measure pass that came just
 * before it. When a measure spec is not EXACTLY, a 300 dp default stands in for the limit.
 */
package com.didi.gsui.economy.brarinor.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.util.ViewTextUtils
import app.darkmode.DarkModeManager
import app.image.DimensionUtil
import app.ui.util.ScreenUtil

class PassengerFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Set during onMeasure when any child had to start a new row; it decides whether the reported
     * width is the full limit or the summed child widths.
     */
    private var wrapped = false
    private var context: Context? = null
    /**
     * Pixel size of 300 dp, set in init; used as the width and height limit for any spec that is
     * not EXACTLY.
     */
    private var defaultSize = 0
    /**
     * One rectangle per visible child, in the order onMeasure visited them; rebuilt on every
     * measure pass.
     */
    private val childRects = ArrayList<Rect>()

    private fun createItemView(item: NPullOrdersResponse.PassengerInfoItem, isLast: Boolean): View {
        // Inflated with no root, so the item is added without the layout's own params.
        var itemView: View =
            View.inflate(getContext(), 2131493821, null)
        var parent: LinearLayout = itemView.findViewById<LinearLayout>(R.id.parent)
        var iconIv: ImageView = itemView.findViewById<ImageView>(2131298440)
        var labelTv: TextView = itemView.findViewById<TextView>(2131302238)
        var bottomLine: View = itemView.findViewById<View>(2131300743)
        // Only the last item hides its bottom line, so no separator is drawn under the list.
        if (isLast) {
            bottomLine.visibility = View.GONE
        } else {
            bottomLine.visibility = View.VISIBLE
        }
        // The label is cleared first so a reused layout text never shows when item.text is empty.
        labelTv.text = ""
        if (!TextUtils.isEmpty(item.text)) {
            labelTv.text = item.text
        }else
        {
            labelTv.text = ""
        }
        if (DarkModeManager.isDarkActive){
            applyStyle(parent,labelTv,iconIv,item.nightStyle,false)
        }else
        {
            applyStyle(parent,labelTv,iconIv,item.lightStyle,false)
        }


        return itemView
    }

    /**
     * Returns the drawable matching the current dark mode state.
     */
    private fun pickDrawable(lightDrawable: Drawable?, darkDrawable: Drawable?): Drawable? {
        return if (DarkModeManager.isDarkActive) darkDrawable else lightDrawable
    }

    /**
     * Callers here always pass firstCard false, so the horizontal padding ends at 4 dp and the
     * second background pair is used. The icon is hidden first and shown again only when the style
     * names one.
     */
    private fun applyStyle(parent: LinearLayout, labelTv: TextView, iconIv: ImageView, lightNightStyle: NPullOrdersResponse.LightNightStyle,firstCard: Boolean) {
        iconIv.visibility = View.GONE
        var horizontalPadding:Float = 8F
        if (TextUtils.isEmpty(lightNightStyle.icon)){
            iconIv.visibility = View.GONE
            horizontalPadding = 8F
        }else{
            iconIv.visibility = View.VISIBLE
            // Glide is bound to the application context, so the image load is not tied to this
            // view's lifecycle.
            Glide.with(DriverApplication.getInstance()).load(lightNightStyle.icon).into(iconIv)
            horizontalPadding = 3F
        }
        if (!firstCard){
            horizontalPadding = 4F
        }
        if (!TextUtils.isEmpty(lightNightStyle.fgColor)) {
            ViewTextUtils.setTextColorSafely(labelTv, lightNightStyle.fgColor)
        }

        // Padding and the tinted background change only when bgColor is set.
        if (!TextUtils.isEmpty(lightNightStyle.bgColor)) {
            var drawable: Drawable? = null
            if (firstCard){
                drawable = pickDrawable(ResourcesCompat.getDrawable(resources, 2131231063, null),ResourcesCompat.getDrawable(resources, 2131231064, null))
            }else{
                drawable = pickDrawable(ResourcesCompat.getDrawable(resources, 2131231065, null),ResourcesCompat.getDrawable(resources, 2131231066, null))
            }

            parent.setPadding(ScreenUtil.dpToPx(horizontalPadding), ScreenUtil.dpToPx(1f), ScreenUtil.dpToPx(horizontalPadding), ScreenUtil.dpToPx(1f))
            if (drawable != null) {
                // Color.parseColor throws on a malformed color string; the background is then left
                // unchanged.
                try {
                    drawable!!.setTint(Color.parseColor(lightNightStyle.bgColor))
                    parent.background = drawable
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * 设置项目列表
     *
     * @param items 项目列表
     */
    fun setItems(items: List<NPullOrdersResponse.PassengerInfoItem>?) {
        // Any exception during inflation or styling is printed, and the children added before it
        // stay in place.
        try {
            // A null or empty list returns before removeAllViews, so the previous items remain.
            if (items == null || items.isEmpty()) {
                return
            }
            removeAllViews()
            val size = items.size
            for (i in 0 until size) {
                // With three items, indexes 0 and 1 keep their bottom line and index 2 hides it.
                if (i == items.size - 1) {
                    addView(createItemView(items[i], true))
                } else {
                    addView(createItemView(items[i], false))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position child
     *
     * @param changed whether view is changed
     * @param l left
     * @param t top
     * @param r right
     * @param b bottom
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == null || child.visibility == View.GONE) {
                continue
            }
            // Reads the rectangle computed for this child in the last onMeasure pass.
            val rect = childRects[i]
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This measured size is only provisional; setMeasuredDimension at the end replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        var maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        var maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        // With AT_MOST or UNSPECIFIED, the limit becomes 300 dp even when the spec allows more
        // room.
        if (maxWidthMode != MeasureSpec.EXACTLY) {
            maxWidth = defaultSize
        }
        if (maxHeightMode != MeasureSpec.EXACTLY) {
            maxHeight = defaultSize
        }
        // Measure children
        val count = childCount
        childRects.clear()
        wrapped = false
        var measureWidth = 0
        var measureHeight = 0
        var rowTop = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == null || child.visibility == View.GONE) {
                continue
            }
            // measureChild subtracts this view's padding from the parent specs before measuring
            // the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val layoutParams = child.layoutParams
            var leftMargin = 0
            var rightMargin = 0
            var topMargin = 0
            var bottomMargin = 0
            // Margins count only for MarginLayoutParams; with any other params they stay zero.
            if (layoutParams is MarginLayoutParams) {
                leftMargin = layoutParams.leftMargin
                rightMargin = layoutParams.rightMargin
                topMargin = layoutParams.topMargin
                bottomMargin = layoutParams.bottomMargin
            }
            val childWidth = child.measuredWidth + leftMargin + rightMargin
            val childHeight = child.measuredHeight + topMargin + bottomMargin
            val newWidth = measureWidth + childWidth
            // The test includes horizontal padding. Example: with a 300 px limit, no padding and
            // three 120 px children, 120 and 240 fit, but 360 is over the limit, so the third
            // child opens a new row.
            if (newWidth + paddingLeft + paddingRight > maxWidth) {
                wrapped = true
                // Start a new row below the content measured so far
                val measuredX = paddingLeft
                // A new row starts below all the content measured so far, at the left padding
                // edge.
                val measuredY = paddingTop + measureHeight
                // Update child rect
                val rect = Rect()
                rect.left = measuredX + leftMargin
                rect.top = measuredY + topMargin
                rect.right = measuredX + childWidth - rightMargin
                rect.bottom = measuredY + childHeight - bottomMargin
                childRects.add(rect)
                // rowTop records where this row begins, so later children in the same row share
                // that top.
                rowTop = measureHeight
                measureHeight += childHeight
                // The running width restarts at this child's width, because it is the first child
                // in the new row.
                measureWidth = childWidth
            } else {
                // Place the child after the previous one in the current row
                val measuredX = paddingLeft + measureWidth
                val measuredY = paddingTop + rowTop
                // Update child rect
                val rect = Rect()
                rect.left = measuredX + leftMargin
                rect.top = measuredY + topMargin
                rect.right = measuredX + childWidth - rightMargin
                rect.bottom = measuredY + childHeight - bottomMargin
                childRects.add(rect)
                // Within a row, the height kept is the larger of the running height and this
                // child's bottom edge within the row.
                measureHeight = Math.max(measureHeight, rowTop + childHeight)
                measureWidth = newWidth
            }
        }
        // Width is the limit once any child has wrapped, otherwise the summed widths of one row;
        // height is the content plus vertical padding, capped at the limit.
        setMeasuredDimension(
            if (!wrapped) measureWidth else maxWidth,
            Math.min(measureHeight + paddingBottom + paddingTop, maxHeight)
        )
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    init {
        this.context = context
        // The default limit is worked out once here from the construction context.
        defaultSize = DimensionUtil.dpToPx(context, 300f)
    }
}
