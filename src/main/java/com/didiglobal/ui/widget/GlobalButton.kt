/*
 * Text button that paints either one of four fixed looks taken from resources or a colour
 * background built in code. Its corner radius comes from a theme attribute, from XML or from
 * setButtonRadius. isCustomColor records which kind of background is active: setButtonColor and
 * the XML colour set it, and the style setters clear it. setButtonRadius reads it to choose
 * between rebuilding the generated RippleDrawable and reshaping the layers of the resource one.
 * Every colour, style or radius call replaces or mutates the current background, so the last call
 * wins.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import theme.resolveDimensionAttr

import com.didiglobal.R
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalBaseButton

import ui.extensions.dpToPx

open class GlobalButton @JvmOverloads constructor(_context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GlobalBaseButton(_context, attrs, defStyleAttr) {

    /**
     * Style codes for setButtonStyle and setButtonStyleNightMode. The night variant checks
     * membership with the range STYLE_MAIN..STYLE_WARNING_STROKE, so the codes must stay
     * contiguous from 0 to 3.
     */
    companion object {
        const val STYLE_MAIN = 0
        const val STYLE_SUB = 1
        const val STYLE_WARNING_SOLID = 2
        const val STYLE_WARNING_STROKE = 3
    }

    /**
     * True while the background is the drawable built by createBackgroundDrawable rather than a
     * style resource.
     */
    private var isCustomColor: Boolean = false

    /**
     * Has no initializer and must be assigned in init before applyBackground runs, because
     * createBackgroundDrawable reads it; the value is in pixels.
     */
    private var cornerRadius: Float

    @ColorInt
    private var buttonColor: Int = 0

    init {
        // 默认圆角取自主题属性
        cornerRadius = context.applicationContext.resolveDimensionAttr(2130969368)

        // When inflated from XML, the colour defaults to white and the radius to the theme value,
        // and a custom background is applied at once. The gravity, text size, padding and font of
        // the else branch are only set for views created without attributes.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlobalButton)
            buttonColor = typedArray.getColor(R.styleable.GlobalButton_background_color,  Color.WHITE)
            cornerRadius = typedArray.getDimension(R.styleable.GlobalButton_corner,  cornerRadius)
            isCustomColor = true
            applyBackground()
            typedArray.recycle()
        } else {
            gravity = Gravity.CENTER
            //设置默认样式
            textSize = 18f
            // Horizontal padding of 20 dp on each side, converted to pixels, and no vertical
            // padding.
            setPadding(dpToPx(20f), 0, dpToPx(20f), 0)
            setFont(0)
            setFontStyle(0b100000)
        }

        // Runs in both branches: the text shrinks uniformly in 2 sp steps from 18 sp down to 8 sp
        // to fit, the last argument 2 being TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 18, 2, 2)
    }

    /**
     * Builds fresh drawables on every call, so nothing is shared with earlier backgrounds. Both
     * rounded rectangles use the current cornerRadius: buttonColor when enabled and a fixed colour
     * resource when disabled, wrapped in a ripple of another colour resource.
     */
    private fun createBackgroundDrawable(): Drawable {
        val pressedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@GlobalButton.cornerRadius
            AssitHookUtil.setColor(this, buttonColor)
        }

        val disableDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@GlobalButton.cornerRadius
            AssitHookUtil.setColor(this, ContextCompat.getColor(context.applicationContext, R.color.globalui_color_E6E7EB))
        }

        val rippleColor = ColorStateList.valueOf(ContextCompat.getColor(context.applicationContext, R.color.globalui_color_4D000000))
        val stateDrawable = StateListDrawable().apply {
            // The disabled entry comes first; StateListDrawable uses the first entry that matches,
            // so an enabled view falls through to buttonColor.
            addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
            addState(intArrayOf(android.R.attr.state_enabled), pressedDrawable)
        }

        // No mask layer is passed, so updateRippleMask finds none here; this drawable is reshaped
        // only by building it again.
        return RippleDrawable(rippleColor, stateDrawable, null)
    }

    /**
     * Reshapes the corners of a resource-loaded RippleDrawable in place. mutate() detaches it from
     * the shared resource state, so other buttons using the same drawable keep their radius. It
     * then updates the mask layer and the layer with the raw id below. Nothing happens when the
     * background is not a RippleDrawable or a layer is missing.
     */
    private fun updateRippleMask() {
        (background as? RippleDrawable)?.let { rippleDrawable ->
            rippleDrawable.mutate()
            rippleDrawable.findDrawableByLayerId(android.R.id.mask)?.let {
                applyCornerRadius(it)
            }

            val pressedLayerId = 2131301070
            rippleDrawable.findDrawableByLayerId(pressedLayerId)?.let {
                applyCornerRadius(it)
            }
        }
    }

    /**
     * Sets the radius on GradientDrawable layers and recurses through the children of a
     * StateListDrawable; any other drawable type is left unchanged.
     */
    private fun applyCornerRadius(drawable: Drawable) {
        when (drawable) {
            is GradientDrawable -> {
                drawable.cornerRadius = cornerRadius
            }
            is StateListDrawable -> {
                drawable.constantState?.let {
                    if (it is DrawableContainer.DrawableContainerState) {
                        it.children.forEach { child ->
                            applyCornerRadius(child)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置主要按钮样式
     */
    private fun setMainButtonStyle(isNightMode: Boolean) {
        val context = context.applicationContext

        // Day and night differ only in the text colour list and background resource; the radius is
        // whatever that drawable defines until setButtonRadius is called.
        if (isNightMode) {
            setTextColor(AppCompatResources.getColorStateList(context, R.color.globalui_text_night_color_E3BEFF))
            setBackgroundResource(R.drawable.globalui_button_uniform_background_night)
        } else {
            setTextColor(AppCompatResources.getColorStateList(context, R.color.globalui_color_6E00FF))
            setBackgroundResource(R.drawable.globalui_button_uniform_background)
        }
    }

    /**
     * 设置次按钮样式
     */
    private fun setSubButtonStyle(isNightMode: Boolean) {
        val context = context.applicationContext

        if (isNightMode) {
            setTextColor(AppCompatResources.getColorStateList(context, R.color.globalui_color_B287FD))
            setBackgroundResource(R.drawable.globalui_deep_button_uniform_background_night)
        } else {
            setTextColor(AppCompatResources.getColorStateList(context, 2131100330))
            setBackgroundResource(R.drawable.globalui_deep_button_uniform_background)
        }
    }

    /**
     * 设置警示实体按钮样式
     */
    private fun setWarningSolidButtonStyle(isNightMode: Boolean) {
        val context = context.applicationContext

        if (isNightMode) {
            setTextColor(AppCompatResources.getColorStateList(context, R.color.globalui_text_night_color_FF5151))
            setBackgroundResource(R.drawable.globalui_button_warning_solid_background_night)
        } else {
            setTextColor(AppCompatResources.getColorStateList(context, 2131100332))
            setBackgroundResource(R.drawable.globalui_button_warning_solid_background)
        }
    }

    /**
     * 设置警示描边按钮样式
     */
    private fun setWarningStrokeButtonStyle(isNightMode: Boolean) {
        if (isNightMode) {
            setTextColor(AppCompatResources.getColorStateList(context.applicationContext, R.color.globalui_text_night_color_5055A030))
            setBackgroundResource(R.drawable.globalui_button_warning_stroke_background_night)
        } else {
            setTextColor(AppCompatResources.getColorStateList(context, 2131100334))
            setBackgroundResource(R.drawable.globalui_button_warning_stroke_background)
        }
    }

    /**
     * Switches to the code-built background and rebuilds it at once with the current cornerRadius,
     * replacing any style background.
     */
    fun setButtonColor(@ColorInt color: Int) {
        isCustomColor = true
        buttonColor = color
        applyBackground()
    }

    fun setButtonRadius(radius: Float) {
        // -1 means no value and leaves the radius unchanged; any other value, including 0 or a
        // negative number, is stored.
        if (radius == -1f) return // 忽略无效值

        cornerRadius = radius

        // A custom background is rebuilt from scratch; a style background is patched in place
        // because it came from a resource.
        if (isCustomColor) {
            applyBackground()
        } else {
            updateRippleMask()
        }
    }

    fun setButtonStyle(style: Int) {
        // Cleared for every value. An unknown code then matches no branch and keeps the current
        // text colour and background. Only the day variants are used.
        isCustomColor = false

        when (style) {
            STYLE_MAIN -> setMainButtonStyle(false)
            STYLE_SUB -> setSubButtonStyle(false)
            STYLE_WARNING_SOLID -> setWarningSolidButtonStyle(false)
            STYLE_WARNING_STROKE -> setWarningStrokeButtonStyle(false)
        }
    }

    /**
     * Like setButtonStyle, a known style resets isCustomColor; an unknown style value changes
     * nothing.
     */
    fun setButtonStyleNightMode(isNightMode: Boolean, style: Int) {
        if (style in STYLE_MAIN..STYLE_WARNING_STROKE) isCustomColor = false

        when (style) {
            STYLE_MAIN -> setMainButtonStyle(isNightMode)
            STYLE_SUB -> setSubButtonStyle(isNightMode)
            STYLE_WARNING_SOLID -> setWarningSolidButtonStyle(isNightMode)
            STYLE_WARNING_STROKE -> setWarningStrokeButtonStyle(isNightMode)
        }
    }

    /**
     * Replaces the background with a new drawable each time, dropping any earlier one together
     * with its state.
     */
    private fun applyBackground() {
        background = createBackgroundDrawable()
    }

    fun setButtonColorRes(@ColorRes colorRes: Int) {
        // The colour is resolved against the application context and then takes the same path as
        // setButtonColor.
        setButtonColor(ContextCompat.getColor(context.applicationContext, colorRes))
    }

}
