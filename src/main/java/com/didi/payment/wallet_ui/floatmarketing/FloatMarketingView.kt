/*
 * Shows a marketing label with an optional image on its right, built by inflating a layout and
 * keeping references to its text, image and spacer. The init block applies XML attributes first,
 * and the public setters can then change the text, text colour, size, background and image at any
 * time. The background can come from a Drawable, a resource id, or a two-colour horizontal
 * gradient built from colour strings. The image and spacer are only ever made visible here, when
 * an image is supplied through an attribute, a resource or a non-empty URL.
 */
package com.didi.payment.wallet_ui.floatmarketing

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet_ui.visible
import com.didiglobal.R

class FloatMarketingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var tvContent: TextView
    private lateinit var ivRight: ImageView
    private lateinit var spaceRight: Space

    init {
        // Inflation must come first, because the findViewById lookups below search this view's
        // newly added children.
        inflate(context, R.layout.common_view_float_marketing, this)
        tvContent = findViewById(R.id.tv_content)
        ivRight = findViewById(R.id.iv_right)
        spaceRight = findViewById(R.id.space_right)

        // Attribute indices within the FloatMarketingView styleable
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatMarketingView)
        // An undefined attribute gives null, which leaves the label empty.
        val content = ta.getString(1)
        // Fallback is opaque white when no contentColor attribute is given.
        val contentColor = ta.getColor(2, Color.WHITE)
        val contentBg = ta.getDrawable(0)
        val rightDrawable = ta.getDrawable(3)
        tvContent.text = content
        tvContent.setTextColor(contentColor)
        // Without this attribute the label keeps whatever background it already has.
        contentBg?.let {
            setContentBg(contentBg)
        }
        rightDrawable?.let {
            ivRight.setImageDrawable(rightDrawable)
            visible(ivRight)
            visible(spaceRight)
        }
        // Recycling returns the TypedArray to a shared pool, so it must follow every read above.
        ta.recycle()
    }

    fun setContent(string: String?) {
        tvContent.text = string
    }

    fun setContent(@StringRes textRes: Int) {
        tvContent.text = resources.getText(textRes)
    }

    fun setContentBg(drawable: Drawable) {
        tvContent.background = drawable
    }

    fun setContentBg(@DrawableRes bgRes: Int) {
        tvContent.background = ResourcesCompat.getDrawable(resources, bgRes, null)
    }

    /**
     * Both colours are required, and if either is null the current background is kept.
     */
    fun setContentBgColors(startColor: String?, endColor: String?) {
        if (startColor == null) {
            return
        }
        if (endColor == null) {
            return
        }
        // Color.parseColor throws IllegalArgumentException on an unparsable string, and the catch
        // leaves the background unchanged.
        try {
            val gd = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
            }
            // These are x/y radius pairs in pixels for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top-left and bottom-right corners are rounded, by
            // 16px.
            gd.cornerRadii = floatArrayOf(
                16f,
                16f,
                0f,
                0f,
                16f,
                16f,
                0f,
                0f
            )
            gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // GradientDrawable.setPadding exists only from API 29, so on older devices the
            // gradient carries no padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                gd.setPadding(16, 0, 16, 0)
            }
            setContentBg(gd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setImageRes(@DrawableRes bgRes: Int) {
        ivRight.setImageResource(bgRes)
        visible(ivRight)
        visible(spaceRight)
    }

    fun setRightImgUrl(url: String?) {
        // A null or empty url leaves the visibility as it was, but the url is still passed to
        // GlideUtils.
        if (!url.isNullOrEmpty()) {
            visible(ivRight)
            visible(spaceRight)
        }
        GlideUtils.with2load2into(context, url, ivRight)
    }

    fun setContentColor(@ColorInt color: Int) {
        tvContent.setTextColor(color)
    }

    fun setContentSize(size: Float) {
        // Units are scaled pixels, so 14f becomes 14sp and follows the user's font scale.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
