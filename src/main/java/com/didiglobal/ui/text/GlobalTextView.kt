/*
 * TextView that draws with the custom fonts from GlobalTextHelper. It holds a style bitmask and a
 * useSystemFont flag, and each setter updates them before toggle() reapplies both. The constructor
 * reads the GlobalTextView styleable once and, for views created without attributes, also sets a
 * default text color. Presses made while disabled are reported through disableClickListener, and
 * setNightMode switches between two color resources.
 */
package com.didiglobal.ui.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.didiglobal.R
import format.TimeFormatter

open class GlobalTextView : AppCompatTextView {
    var disableClickListener: View.OnClickListener? = null

    /**
     * 字体样式；默认不使用系统字体，设置为true-使用系统字体
     * **/
    private var fontStyle = 4
    private var fontMap: Map<Int, String> = TimeFormatter.defaultFontMap()
    private var useSystemFont = false

    constructor(context: Context) : this(context, null)

    /**
     * A defStyleAttr of 0 means no theme default style is applied to this view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 没有属性时设置默认文字颜色
        if (attrs == null) {
            // Only views built in code get this color; inflated views keep whatever their layout
            // sets.
            super.setTextColor(ContextCompat.getColor(context.applicationContext, R.color.color_8F000000))
        }
        // 读取attrs.xml中声明的属性
        context
            .obtainStyledAttributes(attrs, R.styleable.GlobalTextView).apply {
                var textStyleID: Int

                // 读取文本样式属性
                textStyleID = getInt(0, -1)
                // Attribute 0 holds a GlobalTextStyle ordinal. When present, it sets size and
                // fontStyle and leaves useSystemFont at false.
                if (textStyleID != -1) {
                    setGlobalTextStyle(textStyleID)
                } else {
                    // 读取是否使用系统字体属性
                    useSystemFont = getBoolean(3, false)
                    // 读取字体样式属性
                    fontStyle = getInt(1, 4)

                    textStyleID = getInt(2, 0)
                    toggle()
                }
            }.recycle()
    }

    // 控件不可用时，按下会回调 disableClickListener
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The listener fires on the press rather than the release, and super still runs afterwards
        // so normal disabled handling is kept.
        if (event?.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            disableClickListener?.onClick(this)
        }
        return super.onTouchEvent(event)
    }

    // 设置自定义字体样式
    fun setFontStyle(fontStyle: Int) {
        this.fontStyle = fontStyle
        toggle()
    }

    // 设置自定义的文本样式
    fun setGlobalTextStyle(globalTextStyle: GlobalTextStyle) {
        setTextSize(globalTextStyle.fontSize.toFloat())
        fontStyle = globalTextStyle.fontStyle
        toggle()
    }

    // 夜间模式与日间模式使用不同的文字颜色
    @Suppress("DEPRECATION")
    fun setNightMode(isNightMode: Boolean) {
        if (isNightMode) {
            // Night mode uses a color referenced by raw resource id; day mode uses the same color
            // applied by default when no attributes are given.
            setTextColor(resources.getColor(2131100199))
        } else {
            setTextColor(resources.getColor(R.color.color_8F000000))
        }
    }

    fun setUseSystemFont(useSystemFont: Boolean) {
        if (useSystemFont == this.useSystemFont) {
            return
        }
        this.useSystemFont = useSystemFont
        if (useSystemFont) {
            // Needed because applyFont's system-font branch only touches paint skew and fake bold,
            // not the typeface itself.
            setTypeface(null, Typeface.NORMAL)
        }
        toggle()
    }

    // 根据预定字体样式类型进行设置
    private fun setGlobalTextStyle(globalTextStyle: Int) {
        // An ordinal outside GlobalTextStyle's range throws ArrayIndexOutOfBoundsException.
        setGlobalTextStyle(GlobalTextStyle.values()[globalTextStyle])
    }

    private fun toggle() {
        GlobalTextHelper.applyFont(this, fontStyle, useSystemFont)
    }

    // 重新应用字体，替换textView本身的字体
    fun setFont(font: Int) {
        toggle()
    }
}
