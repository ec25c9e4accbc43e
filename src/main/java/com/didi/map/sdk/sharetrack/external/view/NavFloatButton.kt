/*
 * Draws a floating map button in one of two layouts, chosen from the shadow and low-profile flags.
 * Those flags are read from ScreenHelper at construction and pushed later through onChanged. With
 * shadow on and low profile off, rebuild makes an 80dp rounded, shadowed container holding an icon
 * over a text label; otherwise it makes a lone clickable icon. Drawable ids and the label come
 * from styled attributes in init, and the landscape flag picks between each pair of drawables,
 * backgrounds and text colors.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.config.ElevationUtils
import app.device.DensityUtil
import app.screen.EngineCallback
import app.screen.ScreenHelper
import com.didiglobal.R

open class NavFloatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), EngineCallback {

    @DrawableRes
    var portSrcResId = 0 //竖屏 背景图ID
    @DrawableRes
    var portSrcNightResId = 0 //竖屏 夜间背景图ID

    var portSrcType = 0 //竖屏 类型

    @DrawableRes
    var landSrcResId = 0 //横屏 背景图ID
    @DrawableRes
    var landSrcNightResId = 0 //横屏 夜间背景图ID

    @DrawableRes
    private var portBackgroundRes = R.drawable.navi_bg_map_button_portrait //竖屏 背景图ID

    @DrawableRes
    private var landBackgroundRes = R.drawable.navi_bg_map_button_land //横屏 背景图ID

    var text: String = "" //文字

    private var landscape: Boolean = false
    private var shadowEnabled: Boolean = false
    private var lowProfile: Boolean = false
    private val portTextColor = Color.parseColor("#333333")
    private val landTextColor = Color.parseColor("#E3E3E3")
    private val shadowColor = Color.parseColor("#33294766")
    /**
     * Kept here rather than registered on this view. Whichever child the current layout made
     * clickable forwards its clicks to it, so the listener may be set before or after a rebuild.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Created once in init and reused by every rebuild, which only detaches and reattaches them.
     */
    private val containerLayout: ConstraintLayout
    private val imageView: ImageView
    private val textView: TextView

    /**
     * With shadow enabled and low profile off this refreshes the container, image, text color and text; otherwise only
     * the image changes, because the compact layout has no text.
     */
    fun refresh() {
        if (!lowProfile && shadowEnabled) {
            setBackground(containerLayout)
            setImageSrc(imageView, getLandSrc())
            setTextColor(textView)
            textView.text = text
        } else {
            setImageSrc(imageView, getPortSrc())
        }
    }

    /**
     * Only calls refresh, so sizes, constraints and the text gap stay as the last rebuild made
     * them.
     */
    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
        refresh()
    }

    /**
     * Both child lists are emptied first so imageView and textView have no parent when added
     * again; adding a view that still has a parent throws.
     */
    private fun rebuild() {
        removeAllViews()
        containerLayout.removeAllViews()
        if (!lowProfile && shadowEnabled) {
            // The shadowed layout clips to a 20dp rounded rectangle and casts a 10dp shadow. The
            // compact layout falls back to the background outline and drops the shadow.
            outlineProvider = RoundOutlineProvider()
            ElevationUtils.applyShadow(this, DensityUtil.dpToPxFloat(10f), shadowColor)
            buildContainerLayout()
        } else {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            ElevationUtils.removeShadow(this)
            buildCompactLayout()
        }
    }

    private fun buildContainerLayout() {
        containerLayout.layoutParams = LayoutParams(DensityUtil.dpToPx(80), DensityUtil.dpToPx(80))
        setBackground(containerLayout)
        containerLayout.isClickable = true
        containerLayout.setOnClickListener {
            clickListener?.onClick(it)
        }

        imageView.id = R.id.com_sharetrack_float_btn_img
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val landSrc = getLandSrc()
        setImageSrc(imageView, landSrc)
        // Image and text form a packed vertical chain, so the pair is centered as a group inside
        // the 80dp square.
        ConstraintLayout.LayoutParams(DensityUtil.dpToPx(30), DensityUtil.dpToPx(30)).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = R.id.com_sharetrack_float_btn_txt
            verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            imageView.layoutParams = this
        }

        textView.id = R.id.com_sharetrack_float_btn_txt
        textView.text = text
        textView.textSize = 14f
        setTextColor(textView)
        textView.maxLines = 2
        textView.maxWidth = DensityUtil.dpToPx(64)
        textView.gravity = Gravity.CENTER
        textView.setLineSpacing(0f, 0.8f)
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.com_sharetrack_float_btn_img
            verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            // A label of four or more characters, such as "Route", sits 3dp below the icon, while
            // "Map" sits 5dp below. The length is read only here, so a text changed later through
            // refresh keeps the old gap until the next rebuild.
            if (text.length >= 4) {
                topMargin = DensityUtil.dpToPx(3)
            } else {
                topMargin = DensityUtil.dpToPx(5)
            }
            textView.layoutParams = this
        }

        containerLayout.addView(imageView)
        containerLayout.addView(textView)
        addView(containerLayout)
    }

    private fun buildCompactLayout() {
        imageView.id = R.id.com_sharetrack_float_btn_img
        imageView.isClickable = true
        imageView.scaleType = ImageView.ScaleType.CENTER
        val portSrc = getPortSrc()
        setImageSrc(imageView, portSrc)

        imageView.layoutParams = LayoutParams(
            if (portSrcType == 1) DensityUtil.dpToPx(70) else LayoutParams.WRAP_CONTENT,
            if (portSrcType == 1) DensityUtil.dpToPx(74) else LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }

        imageView.setOnClickListener {
            clickListener?.onClick(it)
        }
        addView(imageView)
    }

    /**
     * A zero id leaves the current drawable in place. Otherwise both image and background are
     * cleared first, so switching between the two modes below never leaves an old drawable
     * showing.
     */
    private fun setImageSrc(src: ImageView, @DrawableRes resId: Int) {
        if (resId == 0) {
            return
        }
        with(src) {
            setImageDrawable(null)
            background = null
            // With shadow off and type 1, the drawable becomes the background and is stretched to
            // the fixed 70 by 74 dp size. Every other case sets it as the image content.
            if (!shadowEnabled && portSrcType == 1) {
                setBackgroundResource(resId)
            } else {
                setImageResource(resId)
            }
        }
    }

    private fun setTextColor(target: TextView) {
        if (landscape) {
            target.setTextColor(landTextColor)
        } else {
            target.setTextColor(portTextColor)
        }
    }

    private fun setBackground(target: ConstraintLayout) {
        if (getLandBackground() != 0) {
            target.background = AppCompatResources.getDrawable(target.context, getLandBackground())
        }
    }

    @DrawableRes
    private fun getLandBackground(): Int {
        return if (landscape) landBackgroundRes else portBackgroundRes
    }

    /**
     * Returns the night id in landscape and the day id otherwise. getPortSrc does the same, so
     * landscape always shows the night drawables.
     */
    @DrawableRes
    private fun getLandSrc(): Int {
        return if (landscape) landSrcNightResId else landSrcResId
    }

    @DrawableRes
    private fun getPortSrc(): Int {
        return if (landscape) portSrcNightResId else portSrcResId
    }

    private class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(target: View?, outline: Outline?) {
            target ?: return
            outline?.setRoundRect(
                0, 0, target.width, target.height, DensityUtil.dpToPxFloat(20f)
            )
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        containerLayout = ConstraintLayout(context)
        imageView = ImageView(context)
        textView = TextView(context)
        // Attributes are read by position: indices 0 to 5 give the land day and night ids, the
        // port day and night ids, the port type and the label. They must match the positions in
        // the NavFloatButton styleable array.
        context.obtainStyledAttributes(
            attrs, R.styleable.NavFloatButton, defStyleAttr, defStyleRes
        ).apply {
            portSrcResId = getResourceId(2, 0)
            portSrcNightResId = getResourceId(3, 0)
            portSrcType = getInt(4, 0)
            landSrcResId = getResourceId(0, 0)
            landSrcNightResId = getResourceId(1, 0)
            text = getString(5) ?: ""
            recycle()
        }

        // The flags are set before rebuild, which reads them to pick the layout. The children it
        // reuses are already created above.
        shadowEnabled = ScreenHelper.isFeatureAvailable(context)
        lowProfile = ScreenHelper.isEnabled(context)
        rebuild()
    }

    override fun onChanged(shadowEnabled: Boolean, lowProfile: Boolean) {
        this.shadowEnabled = shadowEnabled
        this.lowProfile = lowProfile
        rebuild()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
