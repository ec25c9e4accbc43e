/*
 * EditText counterpart of the custom-font text views. It keeps a style bitmask and a useSystemFont
 * flag, and each setter stores the new value and then calls applyTypeface, which passes both to
 * GlobalTextHelper.applyFont. The constructor reads XML attributes from the GlobalEditText
 * styleable once, and a preset GlobalTextStyle index there takes priority over the separate font
 * attributes.
 */
package com.didiglobal.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.didiglobal.R
import format.TimeFormatter

open class GlobalEditText : AppCompatEditText {
    /**
     * 字体样式；默认不使用系统字体，设置为true-使用系统字体
     * **/
    private var fontStyle = 4
    private var useSystemFont = false

    private var fontMap: Map<Int, String> = TimeFormatter.defaultFontMap()

    constructor(context: Context) : this(context, null)

    /**
     * Passing editTextStyle keeps the theme's default edit text style when no other style is
     * given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 没有属性时读取默认文字颜色
        if (attrs == null) {
            ContextCompat.getColor(context.applicationContext, R.color.color_8F000000)
        }
        // 读取attrs.xml中声明的属性
        context
            .obtainStyledAttributes(attrs, R.styleable.GlobalEditText)
            .apply {
                var textStyleID: Int

                // 读取文本样式属性
                textStyleID = getInt(0, -1)
                // A preset index sets size and fontStyle from the enum, and useSystemFont then
                // keeps its false default.
                if (textStyleID != -1) {
                    setGlobalTextStyle(textStyleID)
                } else {
                    // 读取是否使用系统字体属性
                    useSystemFont = getBoolean(3, false)
                    // 读取字体样式属性
                    fontStyle = getInt(1, 4)

                    textStyleID = getInt(2, 0)
                    // The system-font path in applyFont only adjusts skew and fake bold, so the
                    // default typeface must be set first or the inherited one would remain.
                    if (useSystemFont) {
                        super.setTypeface(null, Typeface.NORMAL)
                    }
                    applyTypeface()
                }
            }.recycle()
    }

    // 设置自定义字体
    fun setFont(font: Int) {
        fontMap = GlobalTextHelper.getFontMap()
        applyTypeface()
    }

    fun setFontStyle(fontStyle: Int) {
        this.fontStyle = fontStyle
        applyTypeface()
    }

    // 设置自定义的文本样式
    fun setGlobalTextStyle(globalTextStyle: GlobalTextStyle) {
        setTextSize(globalTextStyle.fontSize.toFloat())
        fontStyle = globalTextStyle.fontStyle
        applyTypeface()
    }

    fun setUseSystemFont(useSystemFont: Boolean) {
        // Returning early on an unchanged value avoids resetting the typeface and reapplying the
        // font.
        if (useSystemFont == this.useSystemFont) {
            return
        }
        this.useSystemFont = useSystemFont
        if (useSystemFont) {
            setTypeface(null, Typeface.NORMAL)
        }
        applyTypeface()
    }

    // 根据预定字体样式类型进行设置
    private fun setGlobalTextStyle(globalTextStyle: Int) {
        // The int is used as an ordinal into GlobalTextStyle, so values outside its range throw
        // ArrayIndexOutOfBoundsException.
        setGlobalTextStyle(GlobalTextStyle.values()[globalTextStyle])
    }

    private fun applyTypeface() {
        GlobalTextHelper.applyFont(this, fontStyle, useSystemFont)
    }

}
