/*
 * Builds a wrapping row of requirement tags on a Yoga flex layout. setTags replaces the children
 * with one inflated tag per item, up to two. Each tag takes its text, icon, text color and tinted
 * background from either the light or the night style, chosen by the dark mode state when the tag
 * is built. initView, run from init, sets the Yoga node so tags flow left to right and wrap onto
 * new lines.
 */
package com.didi.gsui.economy.brarinor.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.R
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.util.ViewTextUtils
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaWrap
import com.facebook.yoga.android.YogaLayout
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil

class OrderTagFlowContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : YogaLayout(context, attrs, defStyleAttr) {
    init {
        initView()
    }

    /**
     * 创建requirement tag
     */
    private fun createTagView(requirementItem: NPullOrdersResponse.ExtraFeeItem):View
    {
        // Inflated with no root, so the layout's own params are not kept; addView in setTags then
        // gives the tag this container's default params.
        val itemView: View = View.inflate(context, 2131493791, null)
        val labelTv: TextView = itemView.findViewById<TextView>(2131297920)
        val icon: ImageView = itemView.findViewById<ImageView>(2131297917)
        val parent: LinearLayout = itemView.findViewById<LinearLayout>(R.id.parent)
        // With empty text the label keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(requirementItem.text)) {
            labelTv.text = requirementItem.text
        }
        // Dark mode is read once, here. firstCard is always true on this path, so padding is 8 or
        // 3 dp and the first background pair is used.
        if (DarkModeManager.isDarkActive){
            applyStyle(parent,labelTv,icon,requirementItem.nightStyle,true)
        }else {
            applyStyle(parent,labelTv,icon,requirementItem.lightStyle,true)
        }
        return itemView
    }



    /**
     * Returns the drawable matching the current dark mode state.
     */
    private fun pickDrawable(lightDrawable: Drawable?, darkDrawable: Drawable?): Drawable? {
        // Both drawables are already loaded by the caller; only the one for the current mode is
        // returned.
        return if (DarkModeManager.isDarkActive) darkDrawable else lightDrawable
    }

    /**
     * 应用样式
     */
    private fun applyStyle(
        parent: LinearLayout,
        labelTv: TextView,
        iconIv: ImageView,
        style: NPullOrdersResponse.LightNightStyle,
        firstCard: Boolean
    ) {
        // Worked padding: an icon on a first card gives 3 dp, no icon gives 8 dp, and any
        // non-first card gives 4 dp whatever the icon.
        var horizontalPadding:Float = 8F
        if (TextUtils.isEmpty(style.icon)){
            iconIv.visibility = View.GONE
            horizontalPadding = 8F
        }else{
            iconIv.visibility = View.VISIBLE
            // Glide is bound to the application context, so the load follows the application's
            // lifecycle rather than this view's.
            Glide.with(DriverApplication.getInstance()).load(style.icon).into(iconIv)
            horizontalPadding = 3F
        }
        if (!firstCard){
            horizontalPadding = 4F
        }
        if (!TextUtils.isEmpty(style.fgColor)) {
            ViewTextUtils.setTextColorSafely(labelTv, style.fgColor)
        }

        // Padding and background change only when bgColor is set; otherwise the parent keeps its
        // inflated padding and background.
        if (!TextUtils.isEmpty(style.bgColor)) {
            var drawable: Drawable? = null
            if (firstCard){
                drawable = pickDrawable(ResourcesCompat.getDrawable(resources, 2131231063, null),ResourcesCompat.getDrawable(resources, 2131231064, null))
            }else{
                drawable = pickDrawable(ResourcesCompat.getDrawable(resources, 2131231065, null),ResourcesCompat.getDrawable(resources, 2131231066, null))
            }
            parent.setPadding(ScreenUtil.dpToPx(horizontalPadding), ScreenUtil.dpToPx(1f), ScreenUtil.dpToPx(horizontalPadding), ScreenUtil.dpToPx(1f))
            if (drawable != null) {
                // Color.parseColor throws on a malformed color string; the catch logs it and
                // leaves the background as it was.
                try {
                    drawable!!.setTint(Color.parseColor(style.bgColor))
                    parent.background = drawable
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * 设置tag 列表
     *
     * @param tags
     */
    fun setTags(tags: List<NPullOrdersResponse.ExtraFeeItem>?) {
        // A null or empty list returns before removeAllViews, so any tags already shown stay on
        // screen.
        if (tags == null || tags.isEmpty()) {
            return
        }
        removeAllViews()
        val size = tags.size
        for (i in 0 until size) {
            // Only indexes 0 and 1 get views; with five tags, two are added and the rest are
            // skipped.
            if (i>1){//最多显示两个
                continue
            }
            addView(createTagView(tags[i]))
        }
    }
    fun initView() {
        yogaNode.setFlexDirection(YogaFlexDirection.ROW)
        yogaNode.setWrap(YogaWrap.WRAP)
        yogaNode.setJustifyContent(YogaJustify.FLEX_START)
    }
}
