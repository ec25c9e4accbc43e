/*
 * A Yoga flex container that lays out up to two fee tags for an order in a wrapping row. setTags
 * replaces the current children with tag views from createTagView. Each tag is styled with the
 * night or light StyleInfo, chosen by DarkModeManager. applyStyle shows or hides the Glide-loaded
 * icon, sets the text color, and applies padding and a tinted background.
 */
package com.didi.ui.view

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

import app.darkmode.DarkModeManager

import com.bumptech.glide.Glide
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaWrap
import com.facebook.yoga.android.YogaLayout

import app.ui.util.ScreenUtil

class OrderTagFlowContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : YogaLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun createTagView(tab: NOrderInfo.ExtraFeeList): View {
        // The text is only replaced when non-empty; otherwise the inflated layout's own text
        // remains.
        val view = View.inflate(context, 2131493846, null)
        val tvTagContent: TextView = view.findViewById(2131297920)
        val ivTag: ImageView = view.findViewById(2131297917)
        val llTag: LinearLayout = view.findViewById(R.id.parent)

        tab.text?.run {
            if (!TextUtils.isEmpty(this)) {
                tvTagContent.text = this
            }
        }
        if (DarkModeManager.isDarkActive) {
            applyStyle(llTag, tvTagContent, ivTag, tab.nightStyle)
        } else {
            applyStyle(llTag, tvTagContent, ivTag, tab.lightStyle)
        }
        return view
    }

    /**
     * Despite its name, nightStyle also receives the light style from createTagView.
     */
    private fun applyStyle(llTag: LinearLayout, tvTagContent: TextView, ivTag: ImageView, nightStyle: NOrderInfo.StyleInfo) {
        nightStyle.run {
            if (TextUtils.isEmpty(icon)) {
                ivTag.visibility = View.GONE
            } else {
                ivTag.visibility = View.VISIBLE
                Glide.with(DriverApplication.getInstance()).load(icon).into(ivTag)
            }
            if (!TextUtils.isEmpty(fgColor)) {
                ViewTextUtils.setTextColorSafely(tvTagContent, fgColor)
            }
            // Horizontal padding depends on the icon: 8 dp without one, 3 dp with one, and 1 dp
            // top and bottom in both cases.
            var topBottom: Float
            var start: Float
            if (TextUtils.isEmpty(icon)) {
                start = 8f
                topBottom = 1f
                ivTag.visibility = View.GONE
            } else {
                start = 3f
                topBottom = 1f
                ivTag.visibility = View.VISIBLE
                Glide.with(DriverApplication.getInstance()).load(icon).into(ivTag)
            }
            // Padding and background are only applied when bgColor is non-empty, so a tag without
            // it keeps its layout defaults.
            if (!TextUtils.isEmpty(bgColor)) {
                val block: Drawable? = if (DarkModeManager.isDarkActive) {
                    ResourcesCompat.getDrawable(resources,
                        2131231064, null)
                } else {
                    ResourcesCompat.getDrawable(resources, 2131231116,
                        null)
                }
                llTag.setPadding(ScreenUtil.dpToPx(start), ScreenUtil.dpToPx(topBottom), ScreenUtil.dpToPx(start),
                    ScreenUtil.dpToPx(topBottom))
                block?.run {
                    // Color.parseColor throws on an unparseable string; the catch leaves the tag's
                    // previous background in place.
                    try {
                        block.setTint(Color.parseColor(bgColor))
                        llTag.background = block
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }

    /**
     * A null or empty list leaves the existing tags untouched. Otherwise all views are removed and
     * only indices 0 and 1 are added, so five tags produce two views.
     */
    fun setTags(tags: List<NOrderInfo.ExtraFeeList>?) {
        tags?.run {
            if (!tags.isNullOrEmpty()) {
                removeAllViews()
                val size = tags.size
                for (i in 0 until size) {
                    if (i <= 1) {
                        addView(createTagView(tags[i]))
                    }
                }
            }
        }
    }

    /**
     * Lays children out left to right from the start edge, wrapping onto new lines when space runs
     * out.
     */
    fun initView() {
         getYogaNode().flexDirection = YogaFlexDirection.ROW
         getYogaNode().setWrap(YogaWrap.WRAP)
         getYogaNode().justifyContent = YogaJustify.FLEX_START
    }
}
