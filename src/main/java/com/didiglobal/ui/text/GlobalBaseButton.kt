/*
 * Button that draws its text with custom fonts through GlobalTextHelper, using a style bitmask in
 * fontStyle and a useSystemFont switch. The constructor reads XML attributes once. After that,
 * each setter updates this state and calls toggle(), which passes both values to
 * GlobalTextHelper.applyFont. A preset GlobalTextStyle also sets the text size. The button also
 * reports presses made while it is disabled through disableClickListener.
 */
package com.didiglobal.ui.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.didiglobal.R

@SuppressLint("CustomViewStyleable")
open class GlobalBaseButton : AppCompatButton {
    /**
     * 字体样式；默认不使用系统字体，设置为true-使用系统字体
     * **/
    private var fontStyle = 4
    private var useSystemFont = false

    /**
     * Called on each ACTION_DOWN that reaches onTouchEvent while the button is disabled; null
     * means such presses are simply ignored.
     */
    var disableClickListener:View.OnClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 没有属性时读取默认文字颜色
        if (attrs == null) {
            ContextCompat.getColor(context.applicationContext, R.color.color_8F000000)
        }
        // 读取attrs.xml中声明的属性
        context
            .obtainStyledAttributes(attrs, R.styleable.GlobalTextView).apply {
                var textStyleID: Int

                // 读取文本样式属性
                textStyleID = getInt(0, -1)
                // A preset index at attribute 0 takes priority and sets size and fontStyle from
                // GlobalTextStyle. In that case useSystemFont is never read, so it stays false.
                if (textStyleID != -1) {
                    setGlobalTextStyle(textStyleID)
                } else {
                    // 读取是否使用系统字体属性
                    useSystemFont = getBoolean(3, false)
                    // 读取字体样式属性
                    fontStyle = getInt(1, 4)

                    textStyleID = getInt(2, 0)
                    // Without a preset, fontStyle falls back to 4, which is the regular flag in
                    // parseFontStyle's table.
                    toggle()
                }
            }.recycle()
    }

    // 控件不可用时，按下会回调 disableClickListener
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN && !isEnabled){
            disableClickListener?.onClick(this)
        }
        // super still runs, so the disabled button keeps its normal touch handling after the
        // listener fires.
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

    fun setUseSystemFont(useSystemFont: Boolean) {
        if (useSystemFont == this.useSystemFont){
            return
        }
        this.useSystemFont = useSystemFont
        if (useSystemFont){
            // The system-font branch of applyFont only changes paint skew and fake bold, so the
            // earlier custom typeface has to be replaced here first.
            setTypeface(null,Typeface.NORMAL)
        }
        toggle()
    }

    // 根据预定字体样式类型进行设置
    private fun setGlobalTextStyle(globalTextStyle: Int) {
        setGlobalTextStyle(GlobalTextStyle.values()[globalTextStyle])
    }

    private fun toggle() {
        GlobalTextHelper.applyFont(this,fontStyle, useSystemFont)
    }

    // 重新应用字体，替换textView本身的字体
    fun setFont(font: Int) {
        toggle()
    }

    /**
     * 使用 ApplicationContext 来获取背景 drawable
     */
    override fun setBackgroundResource(resId: Int) {
        val applicationContext = context.applicationContext
        // Resolving the drawable with the application context means its theme attributes follow
        // the app theme rather than this view's.
        val background = ContextCompat.getDrawable(applicationContext, resId)
        setBackground(background)
    }
}
