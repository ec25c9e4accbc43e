/*
 * Renders one bubble from a SwitchViewData: a main text, an optional arrow icon tinted with the
 * text color, a red dot, and zero, one or two pill-shaped bottom buttons. Button clicks go to
 * buttonClickListener with the current bubble and index 0 (single or first button) or 1 (second
 * button). refreshView must run before layoutContent. refreshView sets visibility, colors and the
 * text's max width, and layoutContent reads that state. layoutContent then measures the rest of
 * the bubble, sizes the text and buttons to fit a given content width, and returns the width the
 * bubble needs.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import com.didiglobal.driver.comp.velvebex.R
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import app.image.DimensionUtil
import safety2.BubbleActionListener
import viewext.isDisplayed
import kotlin.math.max

@SuppressLint("ViewConstructor")
class SFBubbleSwitchView(_context: Context, var switchViewData: SwitchViewData, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(_context, attrs, defStyleAttr) {

    /**
     * 文字蒙层
     */
    private var leftView: View? = null

    /**
     * 尾常驻图标
     */
    private var tailView: View? = null

    /**
     * 文本
     */
    private lateinit var mTextView: TextView

    /**
     * 图标
     */
    private var iconImage: ImageView? = null

    /**
     * 红点
     */
    private var dotView: View? = null

    /**
     * 底部单按钮
     */
    private var singleText: TextView? = null

    /**
     * 底部二分组
     */
    private var doubleContainer: ViewGroup? = null

    /**
     * 第一个按钮
     */
    private var firstText: TextView? = null

    /**
     * 第二个按钮
     */
    private var secondText: TextView? = null
    /**
     * Filled in init with the first and second buttons of the two-button group; null entries are
     * kept if a view is missing from the layout.
     */
    private val textViews = mutableListOf<TextView?>()

    var buttonClickListener: BubbleActionListener? = null

    val data: SwitchViewData
        get() = switchViewData

    val bgColor: Int
        get() {
            return switchViewData.bgColor
        }

    /**
     * The click listeners read switchViewData.bubble only when a click happens, so they follow
     * data assigned to the var later.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_bubble_switch_v2, this, true)
        leftView =findViewById(R.id.empty_left_view)
        tailView =findViewById(R.id.tail_container)
        mTextView =findViewById(R.id.text_view)
        iconImage =findViewById(R.id.icon_image)
        dotView =findViewById(R.id.icon_dot)
        singleText =findViewById(R.id.single_text)
        singleText?.setOnClickListener {
            buttonClickListener?.onButtonClick(switchViewData.bubble, 0)
        }
        doubleContainer =findViewById(R.id.double_container)
        firstText =findViewById(R.id.first_text)
        firstText?.setOnClickListener {
            buttonClickListener?.onButtonClick(switchViewData.bubble, 0)
        }
        secondText =findViewById(R.id.second_text)
        secondText?.setOnClickListener {
            buttonClickListener?.onButtonClick(switchViewData.bubble, 1)
        }
        textViews.add(firstText)
        textViews.add(secondText)
    }

    /**
     * Draws a rounded rectangle whose 1000dp corner radius exceeds any button height, so
     * GradientDrawable limits it to half the height and the button gets fully round ends.
     */
    private fun bindItem(view: TextView?, btnData: SFBubbleBtnData) {
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        AssitHookUtil.setColor(shapeDrawable, btnData.bgColor)
        shapeDrawable.cornerRadius = DimensionUtil.dpToPx(context, 1000f).toFloat()
        view?.text = btnData.text
        view?.setTextColor(btnData.textColor)
        view?.background = shapeDrawable
        if (view == singleText) {
        }
    }

    /**
     * A null width or height leaves that dimension as it is. The view must already have layout
     * params. Reassigning them triggers a new layout pass.
     */
    private fun setSize(view: View?, width: Int?, height: Int?) {
        view ?: return
        val lp = view.layoutParams
        width?.let {
            lp.width = it
        }
        height?.let {
            lp.height = it
        }
        view.layoutParams = lp
    }

    /**
     * Buttons count only when the list is null; an empty but non-null list makes the bubble
     * non-empty even though updateGroups then hides both button views.
     */
    fun isEmpty(): Boolean {
        return (switchViewData.text.isEmpty() && !switchViewData.isRedDot &&
            !switchViewData.isShowArrow && switchViewData.buttons == null)
    }

    /**
     * Copies the TextView's own line spacing, padding, break, hyphenation and ellipsize settings
     * so the lines computed here match what the TextView draws; maxLines of -1 means no limit.
     */
    private fun buildLayout(view: TextView, calcWidth: Int): StaticLayout {
        val builder = StaticLayout.Builder.obtain(view.text, 0, view.text.length, view.paint, calcWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                .setIncludePad(view.includeFontPadding)
                .setBreakStrategy(view.breakStrategy)
                .setHyphenationFrequency(view.hyphenationFrequency)
                .setMaxLines(if (view.maxLines == -1) Integer.MAX_VALUE else view.maxLines)
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(view.justificationMode)
        }
        if (view.ellipsize != null && view.keyListener == null) {
            builder.setEllipsize(view.ellipsize)
                    .setEllipsizedWidth(calcWidth)
        }
        return builder.build()
    }

    /**
     * Compares the single-line text width plus horizontal padding with the fixed layout width.
     * Example: width 100, padding 20, text 90 gives 110 > 100, so the size drops to 12dp; it is
     * never raised back.
     */
    fun shrinkTextSize(textView: TextView) {
        val textSize = textView.paint.measureText(textView.text.toString())
        val paddingSum = textView.paddingEnd + textView.paddingStart
        if(textSize + paddingSum > textView.layoutParams.width){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
        }
    }

    /**
     * A list with more than two buttons matches no branch and leaves both views' visibility
     * unchanged.
     */
    fun updateGroups(){
        val buttonList = switchViewData.buttons
        if(buttonList == null){
            doubleContainer?.visibility = View.GONE
            singleText?.visibility = View.GONE
            return
        }
        when(buttonList.size) {
            0->{
                doubleContainer?.visibility = View.GONE
                singleText?.visibility = View.GONE
            }
            1->{
                doubleContainer?.visibility = View.GONE
                singleText?.visibility = View.VISIBLE
                bindItem(singleText, buttonList[0])
                // Replaces the 13dp end padding that refreshView set just before calling this
                // method.
                tailView?.setPaddingRelative(0, 0, DimensionUtil.dpToPx(context, 8f), 0)
            }
            2->{
                doubleContainer?.visibility = View.VISIBLE
                singleText?.visibility = View.GONE
                bindItem(firstText, buttonList[0])
                bindItem(secondText, buttonList[1])
            }
        }
    }

    /**
     * When empty, the tail is hidden and text and buttons are left as they were; otherwise the
     * icon, dot, text and buttons are refreshed in that order.
     */
    fun refreshView() {
        if (isEmpty()) {
            tailView?.visibility = View.GONE
            return
        } else {
            tailView?.visibility = View.VISIBLE
            tailView?.setPaddingRelative(0, 0, DimensionUtil.dpToPx(context, 13f), 0)
        }
        iconImage?.run {
            visibility = if (switchViewData.isShowArrow) View.VISIBLE else View.GONE
            setColorFilter(switchViewData.textColor)
        }
        dotView?.visibility = if (switchViewData.isRedDot) View.VISIBLE else View.GONE

        updateMainText()
        updateGroups()
    }

    /**
     * The text gets 140dp max width with exactly one button, and 190dp with no buttons or any
     * other count.
     */
    fun updateMainText() {
        mTextView.visibility = if (switchViewData.text.isNotEmpty()) View.VISIBLE else View.GONE
        mTextView.text = data.text
        mTextView.setTextColor(switchViewData.textColor)
        val btns = switchViewData.buttons
        if (btns == null) {
            mTextView.maxWidth = DimensionUtil.dpToPx(context, 190f)
            return
        } else {
            when (btns.size) {
                1 -> mTextView.maxWidth = DimensionUtil.dpToPx(context, 140f)
                else -> mTextView.maxWidth = DimensionUtil.dpToPx(context, 190f)
            }
        }
    }

    /**
     * Hides the text and measures with unspecified specs to get the width of everything else. The
     * rest of contentWidth is the room for text: contentWidth 600 and layoutWidth 200 leave 400.
     */
    fun layoutContent(contentWidth: Int): Int {
        mTextView.visibility = GONE
        measure(0, 0)
        var layoutWidth = measuredWidth

        var maxTextWidth = contentWidth - layoutWidth
        val textWidth = mTextView.paint.measureText(mTextView.text.toString()).toInt()    //文字所占宽度

        //底部单按钮
        singleText?.run {
            if (visibility == View.VISIBLE) {
                // Pins the single button to the size just found by measure(0, 0).
                setSize(singleText, measuredWidth, measuredHeight)
            }
        }

        //底部双按钮
        doubleContainer?.run {
            if (visibility == View.VISIBLE) {
                //文字多行
                if (textWidth > contentWidth) {
                    mTextView.setLines(2)
                }
                // In the two-button case the text and the button group take the full content width
                // minus the left view and the tail's end padding, and the method returns
                // contentWidth unchanged.
                maxTextWidth = contentWidth - leftView!!.measuredWidth - tailView!!.paddingEnd
                setSize(mTextView, maxTextWidth, null)
                setSize(doubleContainer, maxTextWidth, null)

                mTextView.visibility = View.VISIBLE
                // Inside run, layoutParams is the group's. Each button gets half of its width
                // after the first button's end margin: 400 with a 16 margin gives 192 each.
                val itemWidth = (layoutParams.width - ((firstText!!.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)) / 2
                listOf(firstText, secondText).forEach {
                    it?.let {button->
                        if (button.isDisplayed()) {
                            setSize(button, itemWidth, button?.measuredHeight)
                            shrinkTextSize(button)
                        }
                    }
                }
                return contentWidth
            }
        }

        //文字超出剩余宽度时折成两行
        if (textWidth > maxTextWidth) {
            mTextView.setLines(2)
            val contentWidth = maxTextWidth - (mTextView.compoundPaddingLeft + mTextView.compoundPaddingRight)
            val layout = buildLayout(mTextView, contentWidth)
            val line0 = mTextView.text.toString().substring(0, layout.getLineEnd(0))
            // The second line runs to the end of the text, so its measured width can exceed the
            // free width; the cap below handles that.
            val line1 = mTextView.text.subSequence(layout.getLineStart(1), mTextView.text.length).toString();

            val line0Width = mTextView.paint.measureText(line0).toInt()
            val line1Width = mTextView.paint.measureText(line1).toInt()
            val calcWidth = max(line0Width, line1Width)
            maxTextWidth = if (calcWidth > maxTextWidth) maxTextWidth else calcWidth;
            setSize(mTextView, maxTextWidth, null)
            mTextView.visibility = View.VISIBLE
            return maxTextWidth + layoutWidth
        }
        // Fits on one line, so the text view is sized exactly to the measured text width.
        mTextView.setLines(1)
        setSize(mTextView, textWidth, null)
        mTextView.visibility = View.VISIBLE
        return textWidth + layoutWidth
    }

}
