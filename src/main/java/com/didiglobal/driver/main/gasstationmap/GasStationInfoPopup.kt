/*
 * Shows a bottom popup for one selected gas station over a map. showInfo fills a layout that is
 * inflated once from a station entity: logo, name, marker tag, the tags that fit on one row,
 * discount rows, prices and navigation distance. It also wires taps to a detail web page or to
 * outside navigation. showInfo must run before show, because show does nothing while no station is
 * bound. show measures the content, opens the window at the bottom and, 500 ms later, refits the
 * map with extra bottom padding. dismissPopup closes the window and refits the map with even
 * padding.
 */
package com.didiglobal.driver.main.gasstationmap

import app.gasstation2.GasStationAnalytics
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.didi.common.map.CommonMap
import com.didi.common.map.MapBestViewUtil
import com.didi.common.map.model.EdgePadding
import com.didi.common.map.model.LatLng
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.core.support.util.ColorUtil
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.ui.dialog.RoundedCornersTransformation
import com.didiglobal.ui.text.GlobalTextView
import app.ui.util.ScreenUtil
import app.gasstation.GasStationEntity
import app.hourly.model.ContentInfo
import app.map.nav.MapNavigator
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import styling.ViewStyler
import com.didi.global.fintech.cashier.lib.ui.utils.UiThreadHandler
import app.image.DimensionUtil
import app.image.ImageLoadHelper

/**
 * Holds one popup window and its views, which are reused for every station. The context must be an
 * Activity, or show and updatePosition return without doing anything.
 */
class GasStationInfoPopup(
    private val context: Context,
    private val map: CommonMap
) {
    /**
     * Inflated with no parent. The window below takes it at full width (-1, match parent) and
     * wrap-content height (-2); show and updatePosition later set a measured height.
     */
    private val contentView: View = View.inflate(context, 2131493492, null)
    private val popupWindow: PopupWindow = PopupWindow(contentView, -1, -2)
    
    // Views
    private val divider: View = contentView.findViewById(2131298227)
    private val iconView: ImageView = contentView.findViewById(2131298228)
    private val descriptionView: GlobalTextView = contentView.findViewById(2131301750)
    private val titleView: GlobalTextView = contentView.findViewById(2131301576)
    private val tagsLayout: LinearLayout = contentView.findViewById(2131301577)
    private val firstLine: GlobalTextView = contentView.findViewById(2131297625)
    private val secondLine: GlobalTextView = contentView.findViewById(2131297624)
    private val originalPriceView: GlobalTextView = contentView.findViewById(2131300343)
    private val routeLayout: LinearLayout = contentView.findViewById(2131297622)
    private val navigateView: GlobalTextView = contentView.findViewById(2131297492)
    private val detailLayout: LinearLayout = contentView.findViewById(2131300040)
    private val detailTextView: GlobalTextView = contentView.findViewById(2131300041)
    
    /**
     * The last station passed to showInfo. show checks it so that an unbound popup is never
     * opened. Nothing in this class clears it on dismiss.
     */
    private var currentInfo: GasStationEntity? = null

    init {
        ViewStyler.setBackground(divider, DimenResolver.dp(4), ResourceColors.getColor(2131100311))
    }

    /**
     * Styles one tag view from ContentInfo, and a null tag hides the view. Each attribute is
     * applied only when present, so a missing color or size keeps the view's default, and a color
     * that fails to parse is skipped. The size is halved, so a size of 28 gives 14.
     */
    fun bindTag(context: Context, textView: GlobalTextView, tag: ContentInfo?) {
        if (tag == null) {
            textView.setVisibility(View.GONE)
            return
        }
        
        textView.setVisibility(View.VISIBLE)
        val verticalPadding = ScreenUtil.dpToPx(1.5f)
        val horizontalPadding = ScreenUtil.dpToPx(6f)
        
        textView.setGravity(android.view.Gravity.CENTER)
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Set Text
        tag.text?.let { textView.setText(it) }

        // Set Text Color
        tag.color?.let { colorStr ->
            ColorUtil.parseColor(colorStr)?.let { color ->
                textView.setTextColor(color.toInt())
            }
        }

        // Set Text Size
        tag.size?.let { size ->
            textView.setTextSize(size.toInt() / 2f)
        }

        // Set Font Style
        val bold = tag.bold == 1
        val italic = tag.italic == 1
        val medium = tag.medium == 1
        
        // A flag counts only when it is exactly 1. Bold with italic has its own style, and bold
        // wins over medium. Medium applies only when neither bold nor italic is set.
        if (bold && italic) {
            textView.setFontStyle(160)
        } else if (bold) {
            textView.setFontStyle(32)
        } else if (italic) {
            textView.setFontStyle(132)
        } else if (medium) {
            textView.setFontStyle(8)
        } else {
            textView.setFontStyle(4)
        }
        
        // Background
        tag.backgroundColor?.let { bgColor ->
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setShape(GradientDrawable.RECTANGLE)
            gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(2f).toFloat())
            
            // If the background color fails to parse, the rounded drawable is still attached
            // below, only without a fill set here.
            ColorUtil.parseColor(bgColor)?.let { color ->
                AssitHookUtil.setColor(gradientDrawable, color.toInt())
            }
            textView.setBackground(gradientDrawable)
        }
    }

    /**
     * Measures with unspecified specs, so the result is the view's natural single-line width with
     * no parent limit. This works on a view that is not attached yet.
     */
    fun measureTextWidth(textView: TextView): Int {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return textView.measuredWidth
    }

    /**
     * Rebinds every section from info. Tag views and discount rows are cleared, price lines are
     * blanked and the original price is hidden, so nothing from the previous station is left. The
     * listeners are set again on each call, so they capture the latest station.
     */
    fun showInfo(info: GasStationEntity) {
        this.currentInfo = info
        
        // 0. Icon
        val transformation = RoundedCornersTransformation(
            context,
            ScreenUtil.dpToPx(5.5f),
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
        ImageLoadHelper.loadTransformed(context, iconView, info.logo, 2131232078, transformation) // default placeholder

        // 1. Title
        titleView.setText(info.name)

        // 2. Description (Marker Tag)
        if (info.markerTag.isNullOrEmpty()) {
            descriptionView.setVisibility(View.GONE)
        } else {
            descriptionView.setVisibility(View.VISIBLE)
            descriptionView.setText(info.markerTag)
        }

        // 3. Tags
        if (!info.tags.isNullOrEmpty()) {
            tagsLayout.setVisibility(View.VISIBLE)
            // Old tag views are removed so that tags do not build up across stations.
            tagsLayout.removeAllViews()
            
            var currentWidth = 0
            // Maximum width: screen width minus 90dp
            val maxWidth = ScreenUtil.getScreenWidth() - DimensionUtil.dpToPx(context, 90.0f)
            
            // Tags are added left to right while a running width stays within the limit; that
            // width is each tag's natural width plus its 8dp right margin. The first tag that
            // overflows and every later tag are dropped. Example at 3px per dp on a 1080px screen:
            // the limit is 810. Tags of 300, 300 and 250px give 324, 648 and then 922, so only two
            // show.
            for (tag in info.tags!!) {
                val tagView = GlobalTextView(context)
                tagView.setSingleLine(true)
                // Bound before measuring, so the padding, text size and font style count toward
                // the measured width.
                bindTag(context, tagView, tag)
                
                val measuredWidth = measureTextWidth(tagView)
                currentWidth += measuredWidth + ScreenUtil.dpToPx(8f)
                
                // The trailing 8dp margin of the current tag is included, so a tag that would fit
                // only without its margin is still dropped.
                if (currentWidth > maxWidth) {
                    break
                }
                
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, ScreenUtil.dpToPx(8f), 0)
                tagsLayout.addView(tagView, params)
            }
        } else {
            tagsLayout.setVisibility(View.GONE)
        }

        // 4. Discount list
        routeLayout.removeAllViews() // Clear previous
        
        val discounts = info.discountList
        
        if (!discounts.isNullOrEmpty()) {
            // Each discount becomes a horizontal row with an optional bordered label and optional
            // text.
            for (index in discounts.indices) {
                val discount = discounts[index]
                
                val itemLayout = LinearLayout(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // One params object is shared by the label and the text, so both get a 6dp right
                // margin.
                params.setMargins(0, 0, ScreenUtil.dpToPx(6f), 0)
                
                // Discount label
                if (!discount.discount.isNullOrEmpty()) {
                    val tagView = GlobalTextView(context)
                    // The same color is used for the label text and its 1px border.
                    val color = context.getColor(2131101394)
                    tagView.setTextColor(color)
                    tagView.setTextSize(14f)
                    tagView.setText(discount.discount)
                    tagView.setPadding(
                        ScreenUtil.dpToPx(6.3f), 
                        ScreenUtil.dpToPx(2f), 
                        ScreenUtil.dpToPx(6.3f), 
                        ScreenUtil.dpToPx(2f)
                    )
                    
                    val drawable = GradientDrawable()
                    drawable.setShape(GradientDrawable.RECTANGLE)
                    drawable.setStroke(1, color)
                    drawable.setCornerRadius(ScreenUtil.dpToPx(2f).toFloat())
                    tagView.setBackground(drawable)
                    
                    itemLayout.addView(tagView, params)
                }
                
                // Discount text; the row is only added when it has text
                if (!discount.text.isNullOrEmpty()) {
                    val textView = GlobalTextView(context)
                    textView.setText(discount.text)
                    textView.setTextColor(context.getColor(2131099936))
                    textView.setTextSize(14f)
                    itemLayout.addView(textView, params)
                    
                    // Margin bottom for list items
                    val itemParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The gap is skipped only for the last index of discountList. If that last
                    // entry has no text, the previous visible row keeps its 8dp bottom gap.
                    itemParams.setMargins(
                        0, 
                        0, 
                        0, 
                        if (index < discounts.size - 1) ScreenUtil.dpToPx(8f) else 0
                    )
                    
                    routeLayout.addView(itemLayout, itemParams)
                }
            }
        }

        // 5. Discount Price
        var currentPriceText = ""
        // Both lines are blanked first, so a station without a valid price list does not show the
        // previous station's prices.
        firstLine.setText("")
        secondLine.setText("")
        info.discountPrice?.let { prices ->
            if (prices.size == 4) {
                firstLine.setText(prices[0])
                currentPriceText = prices[1]
                secondLine.setText(currentPriceText)
            }
        }

        // 6. Original Price
        originalPriceView.setVisibility(View.GONE)
        info.originalPrice?.let { prices ->
            if (prices.size == 4) {
                // The struck-through original price shows only when originalPrice has four entries
                // and its index 1 differs from the current price; it then displays index 3.
                // Example: a current "12.5" against an original index 1 of "14.0" shows it, while
                // "12.5" against "12.5" hides it.
                if (currentPriceText != prices[1]) {
                    // Strike through
                    originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    originalPriceView.setText(prices[3])
                    originalPriceView.setVisibility(View.VISIBLE)
                } else {
                    originalPriceView.setVisibility(View.GONE)
                }
            }
        }

        // 7. Button
        navigateView.setText(info.detailText)

        // Listeners
        contentView.setOnClickListener { view -> this.openDetailPage(info) }
        
        // Both the whole card and this button open the detail page. The distance row starts
        // navigation instead.
        navigateView.setOnClickListener { view -> this.openDetailPage(info) }

        // 8. Distance Link
        detailTextView.setText(info.naviDistance)
        // The distance shown is whatever is stored on the entity at bind time, for example after
        // the distance callback sets it. Tapping this row launches navigation to the station.
        detailLayout.setOnClickListener { view -> this.startNavigation(info, view) }
    }

    /**
     * Returns early if the window is already showing, if no station is bound, or if the context is
     * not an Activity.
     */
    fun show() {
        if (currentInfo != null && !popupWindow.isShowing) {
            val activity = context as? Activity ?: return
            val parent = activity.window.decorView
            
            // Calculate height
            val widthSpec = View.MeasureSpec.makeMeasureSpec(activity.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            contentView.measure(widthSpec, heightSpec)
            val contentHeight = contentView.getMeasuredHeight()
            
            popupWindow.setHeight(contentHeight)
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, -contentHeight)
            
            // Map padding logic
            UiThreadHandler.postDelayed({
                // The map refit is skipped if the popup was dismissed during the 500 ms wait. The
                // fourth padding adds the popup height so the best view stays clear of the card.
                // Example: 20dp at 3px per dp is 60, so a 450px popup gives 60, 60, 60, 510.
                if (!popupWindow.isShowing) return@postDelayed
                val padding = ScreenUtil.dpToPx(20f)
                val edgePadding = EdgePadding(padding, padding, padding, padding + contentHeight)
                MapBestViewUtil.showBestView(
                    map, 
                    true, 
                    null, 
                    edgePadding, 
                    null,
                    { onRestoreDone() }
                )
            }, 500L)
        }
    }

    /**
     * Use this after the content changes while the window is open. Unlike show, it checks neither
     * isShowing nor currentInfo, and it sets the width to the full screen width.
     */
    fun updatePosition() {
        // Re-measure the content and resize the popup to its new height
        val activity = context as? Activity ?: return
        val widthSpec = View.MeasureSpec.makeMeasureSpec(activity.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)
        val contentHeight = contentView.getMeasuredHeight()
        
        popupWindow.setHeight(contentHeight)
        popupWindow.update(0, -contentHeight, activity.resources.displayMetrics.widthPixels, contentHeight)
    }

    /**
     * Only while showing: closes the window and at once refits the map with an even 20dp padding,
     * which replaces the extra bottom space added by show.
     */
    fun dismissPopup() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            
            val padding = ScreenUtil.dpToPx(20f)
            MapBestViewUtil.showBestView(
                map, 
                true, 
                null, 
                EdgePadding(padding, padding, padding, padding), 
                null,
                { onDismissDone() }
            )
        }
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    /**
     * Opens the station's detail URL in a web view and records the click, using station id 0 when
     * the id is missing.
     */
    private fun openDetailPage(info: GasStationEntity) {
        WebUtils.openWebView(context, info.detailUrl, false)
        GasStationAnalytics.trackFuelCardDetailsClick(info.stationId ?: 0)
    }

    private fun startNavigation(info: GasStationEntity, view: View) {
        // Navigation starts from the top activity, not from this popup's context, and targets the
        // station coordinates and name.
        val topActivity = BaseRawActivity.getTopActivity()
        MapNavigator.startOutNav(
            topActivity,
            LatLng(info.lat ?: 0.0, info.lng ?: 0.0),
            info.name,
            true,
            String()
        )
        GasStationAnalytics.trackFuelCardNavigateClick(info.stationId ?: 0)
    }

    companion object {
        private fun onDismissDone() {
        }
        
        private fun onRestoreDone() {
        }
    }
}
