/*
 * Builds a vertical panel of one, two or three action buttons, optionally topped by a tappable
 * label-with-arrow row, configured either from XML attributes or from a Builder. The constructor
 * first copies every setting into the group's own properties and only then calls init(), which
 * reads those properties to create and add the child views. While the children are still null, the
 * property setters only store values; after construction, the same setters push text, listeners,
 * enabled state and night mode straight into the existing children. The style index each button
 * gets depends on unionStyle, and that mapping appears both in the init functions and in the
 * groupNightMode setter.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View.OnClickListener
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import ui.theme.ThemeUtils
import com.didiglobal.R
import com.didiglobal.ui.text.GlobalTextStyle
import com.didiglobal.ui.text.GlobalTextView
import ui.extensions.dpToPx
import ui.extensions.setImageTint

/**
 * marginStart and marginEnd, used in initTwoButtons, are layout-param properties that need API 17,
 * which is the level this annotation requires.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class GlobalButtonGroup @JvmOverloads constructor(_context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, builder: Builder? = null) : LinearLayout(_context, attrs, defStyle) {

    // 0: single button, 1: two buttons side by side, other: stacked buttons
    private var unionStyle = 0
    /**
     * Passed to button1 only in the single-button layout; the side-by-side and stacked layouts use
     * fixed style indices instead.
     */
    private var singleButtonStyle = 0
    // 1: a text button with an arrow above the buttons
    private var extraInfoType = 0
    /**
     * Selects colors in applyTextButtonColors: styles 0 and 2 depend on night mode, style 1 does
     * not, and any other value leaves the label and arrow colors untouched.
     */
    private var textButtonStyle = 0
    /**
     * Each text, listener and enabled property below follows one pattern: store the value, then
     * forward it to the child view if that child exists. A value set before init() has run is only
     * stored, and it is picked up when the child is created.
     */
    var button1Text: String? = null
        set(value) {
            field = value
            button1?.text = value
        }
    var button2Text: String? = null
        set(value) {
            field = value
            button2?.text = value
        }
    var button3Text: String? = null
        set(value) {
            field = value
            button3?.text = value
        }
    var button1Listener: OnClickListener? = null
        set(value) {
            field = value
            button1?.setOnClickListener(value)
        }
    var button1Enabled: Boolean = true
        set(value) {
            field = value
            button1?.isEnabled = value
        }

    /**
     * Every unionStyle path in init() creates this button, so it is non-null once construction
     * ends; the groupNightMode setter treats it as the sign that the children exist.
     */
    var button1: GlobalButton? = null
    var button2Listener: OnClickListener? = null
        set(value) {
            field = value
            button2?.setOnClickListener(value)
        }
    var button2Enabled: Boolean = true
        set(value) {
            field = value
            button2?.isEnabled = value
        }

    /**
     * Created only for the side-by-side and stacked layouts; in the single-button layout it stays
     * null and its setters just store values.
     */
    var button2: GlobalButton? = null
    var button3Listener: OnClickListener? = null
        set(value) {
            field = value
            button3?.setOnClickListener(value)
        }
    var button3Enabled: Boolean = true
        set(value) {
            field = value
            button3?.isEnabled = value
        }

    /**
     * This is a text view rather than a GlobalButton, and it is created only when unionStyle is 3;
     * for every other style it stays null.
     */
    var button3: GlobalTextView? = null

    /**
     * Disable listeners go to each child's disableClickListener, which is kept apart from the
     * normal click listener set through setOnClickListener.
     */
    var button1DisableListener: OnClickListener? = null
        set(value) {
            field = value
            button1?.disableClickListener = value
        }
    var button2DisableListener: OnClickListener? = null
        set(value) {
            field = value
            button2?.disableClickListener = value
        }
    var button3DisableListener: OnClickListener? = null
        set(value) {
            field = value
            button3?.disableClickListener = value
        }

    var textButtonText: String? = null
        set(value) {
            field = value
            textButtonLabel?.text = value
        }
    var textButtonListener: OnClickListener? = null
        set(value) {
            field = value
            textButtonLayout?.setOnClickListener(value)
        }

    /**
     * Passed unchanged to setButtonRadius on button1 and button2 when they are created; -1F is the
     * default used when the XML attribute is absent.
     */
    var buttonRadius: Float = -1F

    /**
     * Setting this restyles children that already exist. In the Builder path it is assigned before
     * init(), while button1 is still null, so the block is skipped and init() applies the stored
     * value instead.
     */
    var groupNightMode: Boolean = false
        set(value) {
            field = value
            if (button1 != null) {
                applyNightModeBackground()
                // The text row's colors are reapplied only when that row was built, because
                // applyTextButtonColors dereferences the label and arrow with !!.
                if (extraInfoType == 1) {
                    applyTextButtonColors()
                }
                // Mirrors the indices used at creation. The single layout uses singleButtonStyle,
                // side-by-side gives button1 1 and button2 0, and stacked gives button1 0 and
                // button2 1. For unionStyle 2, button3 is null, so its safe call does nothing.
                when(unionStyle) {
                    0 -> {
                        button1?.setButtonStyleNightMode(value, singleButtonStyle)
                    }
                    1 -> {
                        button1?.setButtonStyleNightMode(value, 1)
                        button2?.setButtonStyleNightMode(value, 0)
                    }
                    else -> {
                        button1?.setButtonStyleNightMode(value, 0)
                        button2?.setButtonStyleNightMode(value, 1)
                        button3?.setNightMode(groupNightMode)
                    }
                }
            }
        }

    /**
     * These exist only when extraInfoType is 1; otherwise they remain null.
     */
    private var textButtonLayout: LinearLayout? = null
    private var textButtonLabel: GlobalTextView? = null
    private var arrowIcon: GlobalLongArrowIcon? = null

    init {
        // Without a Builder the view comes from XML, so its settings are read from styled
        // attributes. Listeners and night mode have no attributes here and must be set through the
        // properties after inflation.
        if (builder == null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.GlobalButtonGroup)
            unionStyle = typedArray.getInt(R.styleable.GlobalButtonGroup_union_type, 0)
            singleButtonStyle = typedArray.getInt(R.styleable.GlobalButtonGroup_single_button_style, 0)
            extraInfoType = typedArray.getInt(R.styleable.GlobalButtonGroup_extra_type, 0)
            textButtonStyle = typedArray.getInt(R.styleable.GlobalButtonGroup_text_style, 0)
            button1Text = typedArray.getString(R.styleable.GlobalButtonGroup_button1Text)
            button2Text = typedArray.getString(R.styleable.GlobalButtonGroup_button2Text)
            button3Text = typedArray.getString(R.styleable.GlobalButtonGroup_button3Text)
            buttonRadius = typedArray.getFloat(R.styleable.GlobalButtonGroup_buttonRadius, -1F)
            textButtonText = typedArray.getString(R.styleable.GlobalButtonGroup_textButtonText)
            // The TypedArray must be recycled once it has been read; by this point every value has
            // already been copied into a field.
            typedArray.recycle()
        } else {
            unionStyle = builder.getUnionStyle()
            singleButtonStyle = builder.getSingleButtonStyle()
            extraInfoType = builder.getExtraInfoType()
            textButtonStyle = builder.getTextButtonStyle()
            button1Text = builder.getButton1Text()
            button2Text = builder.getButton2Text()
            button3Text = builder.getButton3Text()
            textButtonText = builder.getTextButtonText()
            button1Listener = builder.getButton1Listener()
            button2Listener = builder.getButton2Listener()
            button3Listener = builder.getButton3Listener()
            button1DisableListener = builder.getButton1DisableListener()
            button2DisableListener = builder.getButton2DisableListener()
            button3DisableListener = builder.getButton3DisableListener()
            buttonRadius = builder.getButtonRadius()
            textButtonListener = builder.getTextButtonListener()
            groupNightMode = builder.getGroupNightMode()
        }
        // Runs after all fields are filled, so each init function reads final values. For example,
        // unionStyle 1 from a Builder leads to initTwoButtons, which uses the Builder's texts and
        // listeners.
        init()
    }

    /**
     * Builds a horizontal row holding a label followed by a 16x16dp arrow, with a 16dp bottom
     * margin. Because init() calls this before adding any buttons, the row becomes the group's
     * first child and sits above them.
     */
    private fun initTextButton() {
        textButtonLayout = LinearLayout(context).apply layout@{
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = this@layout.dpToPx(16F)
            }
            gravity = Gravity.CENTER
            setOnClickListener(this@GlobalButtonGroup.textButtonListener)
        }
        textButtonLabel = GlobalTextView(context).apply label@{
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = this@label.dpToPx(4F)
            }
            text = textButtonText
            setGlobalTextStyle(GlobalTextStyle.DF6)
        }
        arrowIcon = GlobalLongArrowIcon(context).apply {
            layoutParams = LayoutParams(
                dpToPx(16F), dpToPx(16F)
            )
        }
        // Colors are applied only after the label and arrow are assigned, which the !! calls in
        // applyTextButtonColors require.
        applyTextButtonColors()
        textButtonLayout!!.run {
            addView(textButtonLabel)
            addView(arrowIcon)
        }
        addView(textButtonLayout)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun initTwoButtons() {
        // Both buttons sit in their own horizontal row, and that row is added to this vertical
        // group as a single child.
        LinearLayout(context).run {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            button1 = GlobalButton(context).apply button@{
                setButtonStyleNightMode(groupNightMode, 1)
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(54F)).apply {
                    // A width of 0 with weight 1 splits the row equally between the two buttons.
                    // The 5dp margin on each inner side gives a 10dp gap, set as both right/left
                    // and end/start so it holds in either layout direction.
                    width = 0
                    weight = 1F
                    rightMargin = this@button.dpToPx(5F)
                    marginEnd = this@button.dpToPx(5F)
                }
                disableClickListener = button1DisableListener
                setOnClickListener(this@GlobalButtonGroup.button1Listener)
                setButtonRadius(buttonRadius)
            }
            button2 = GlobalButton(context).apply button@{
                setButtonStyleNightMode(groupNightMode, 0)
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(54F)).apply {
                    width = 0
                    weight = 1F
                    leftMargin = this@button.dpToPx(5F)
                    marginStart = this@button.dpToPx(5F)
                }
                disableClickListener = button2DisableListener
                setOnClickListener(this@GlobalButtonGroup.button2Listener)
                setButtonRadius(buttonRadius)
            }
            addView(button1)
            addView(button2)
            this@GlobalButtonGroup.addView(this)
        }
        // Unlike the other layouts, texts are assigned in a posted runnable, so they appear only
        // when the message queue runs this block. It reads the current fields, so a text changed
        // through the property before then is kept.
        post {
            button1!!.text = button1Text
            button2!!.text = button2Text
        }
    }

    /**
     * A single full-width button, 54dp high, styled by singleButtonStyle rather than a fixed
     * index.
     */
    private fun initSingleButton() {
        button1 = GlobalButton(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, it.dpToPx(54F))
            it.text = button1Text
            it.disableClickListener = button1DisableListener
            it.setOnClickListener(button1Listener)
            it.setButtonStyleNightMode(groupNightMode, singleButtonStyle)
            it.setButtonRadius(buttonRadius)
        }
        addView(button1)
    }

    /**
     * Stacks button1 (style 0) above button2 (style 1), each full width and 54dp high with 10dp
     * between them. This layout serves unionStyle 2, 3 and any other value besides 0 and 1.
     */
    private fun initStackedButtons() {
        button1 = GlobalButton(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, it.dpToPx(54F))
            it.text = button1Text
            it.disableClickListener = button1DisableListener
            it.setOnClickListener(button1Listener)
            it.setButtonStyleNightMode(groupNightMode, 0)
            it.setButtonRadius(buttonRadius)
        }
        button2 = GlobalButton(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, it.dpToPx(54F)).apply {
                topMargin = it.dpToPx(10F)
            }
            it.text = button2Text
            it.disableClickListener = button2DisableListener
            it.setOnClickListener(button2Listener)
            it.setButtonStyleNightMode(groupNightMode, 1)
            it.setButtonRadius(buttonRadius)
        }
        addView(button1)
        addView(button2)

        // union style 3 adds a third, text-only button under the stacked buttons
        if (unionStyle == 3) {
            // A centered text entry with 20dp side padding, 16dp above it and 4dp below. It
            // receives night mode through setNightMode instead of a button style index.
            button3 = GlobalTextView(context).also {
                it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    topMargin = it.dpToPx(16F)
                    bottomMargin = it.dpToPx(4F)
                }
                it.gravity = Gravity.CENTER
                it.text = button3Text
                it.disableClickListener = button3DisableListener
                it.setOnClickListener(button3Listener)
                it.setNightMode(groupNightMode)
                it.setPadding(it.dpToPx(20F),0,it.dpToPx(20F),0)
                it.setGlobalTextStyle(GlobalTextStyle.DF1)
                it.setFontStyle(8)
            }
            addView(button3)
        }
    }

    /**
     * Sets a background color only when night mode is on; with night mode off, it leaves the
     * background as it is.
     */
    private fun applyNightModeBackground() {
        if (groupNightMode){
            setBackgroundColor(resources.getColor(R.color.color_ffffff_1))
        }
    }

    /**
     * Chooses the label color and arrow tint together from textButtonStyle. Precondition:
     * initTextButton must have run first, or the !! dereferences throw.
     */
    private fun applyTextButtonColors() {
        when(textButtonStyle) {
            0 -> {
                if (groupNightMode) {
                    textButtonLabel!!.setTextColor(resources.getColor(2131100205))
                    arrowIcon!!.setImageTint(resources.getColor(2131100205))
                } else {
                    textButtonLabel!!.setTextColor(resources.getColor(2131100199))
                    arrowIcon!!.setImageTint(resources.getColor(2131100199))
                }
            }

            1 -> {
                textButtonLabel!!.setTextColor(resources.getColor(2131100216))
                arrowIcon!!.setImageTint(resources.getColor(2131100216))
            }

            2 -> {
                if (groupNightMode) {
                    textButtonLabel!!.setTextColor(
                        resources.getColor(R.color.c_global_text_b2))
                    arrowIcon!!.setImageTint(
                        resources.getColor(R.color.c_global_text_b2)
                    )
                } else {
                    // In day mode, style 2 resolves its color from the current theme attribute
                    // instead of a fixed color resource.
                    textButtonLabel!!.setTextColor(ThemeUtils.getThemeColor(context, R.attr.c_global_font_b2))
                    arrowIcon!!.setImageTint(ThemeUtils.getThemeColor(context, R.attr.c_global_font_b2))
                }
            }
        }
    }

    /**
     * Applies 16dp padding on every side, then adds children in order: the optional text row
     * first, then the button layout chosen by unionStyle.
     */
    private fun init() {
        orientation = VERTICAL
        setPadding(dpToPx(16F),dpToPx(16F),dpToPx(16F),dpToPx(16F))

        applyNightModeBackground()

        if (extraInfoType == 1) {
            initTextButton()
        }
        when(unionStyle) {
            0 -> initSingleButton()
            1 -> initTwoButtons()
            else -> initStackedButtons()
        }
    }

    /**
     * Collects the same settings the XML attributes supply, plus listeners. build() hands the
     * Builder to the constructor, which copies each value through its getter.
     */
    class Builder(private val context: Context) {
        private var unionStyle = 0
        private var singleButtonStyle = 0
        private var extraInfoType = 0
        private var textButtonStyle = 0
        private var button1Text: String? = null
        private var button2Text: String? = null
        private var button3Text: String? = null
        private var button1Listener: OnClickListener? = null
        private var button2Listener: OnClickListener? = null
        private var button3Listener: OnClickListener? = null
        private var button1DisableListener: OnClickListener? = null
        private var button2DisableListener: OnClickListener? = null
        private var button3DisableListener: OnClickListener? = null
        private var buttonRadius: Float = -1F
        private var textButtonText: String? = null
        private var textButtonListener: OnClickListener? = null
        private var groupNightMode: Boolean = false

        /**
         * Internal setters let code in the same module assign single values without chaining.
         */
        internal fun setUnionStyle(unionStyle: Int) { this.unionStyle = unionStyle }
        internal fun setSingleButtonStyle(singleButtonStyle: Int) { this.singleButtonStyle = singleButtonStyle }
        internal fun setTextButtonStyle(textButtonStyle: Int) { this.textButtonStyle = textButtonStyle }
        internal fun setButton1Text(button1Text: String?) { this.button1Text = button1Text }
        internal fun setButton2Text(button2Text: String?) { this.button2Text = button2Text }
        internal fun setButton3Text(button3Text: String?) { this.button3Text = button3Text }
        internal fun setButton1Listener(button1Listener: OnClickListener?) { this.button1Listener = button1Listener }
        internal fun setButton2Listener(button2Listener: OnClickListener?) { this.button2Listener = button2Listener }
        internal fun setButton3Listener(button3Listener: OnClickListener?) { this.button3Listener = button3Listener }
        internal fun setButton1DisableListener(button1DisableListener: OnClickListener?) { this.button1DisableListener = button1DisableListener }

        /**
         * These setters return the same Builder so that calls can be strung together before
         * build().
         */
        fun unionStyle(unionStyle: Int): Builder { this.unionStyle = unionStyle; return this }
        fun singleButtonStyle(singleButtonStyle: Int): Builder { this.singleButtonStyle = singleButtonStyle; return this }
        fun textButtonStyle(textButtonStyle: Int): Builder { this.textButtonStyle = textButtonStyle; return this }

        /**
         * These getters are read by the GlobalButtonGroup constructor when build() passes this
         * Builder in.
         */
        internal fun getUnionStyle(): Int = unionStyle
        internal fun getSingleButtonStyle(): Int = singleButtonStyle
        internal fun getExtraInfoType(): Int = extraInfoType
        internal fun getTextButtonStyle(): Int = textButtonStyle
        internal fun getButton1Text(): String? = button1Text
        internal fun getButton2Text(): String? = button2Text
        internal fun getButton3Text(): String? = button3Text
        internal fun getButton1Listener(): OnClickListener? = button1Listener
        internal fun getButton2Listener(): OnClickListener? = button2Listener
        internal fun getButton3Listener(): OnClickListener? = button3Listener
        internal fun getButton1DisableListener(): OnClickListener? = button1DisableListener
        internal fun getButton2DisableListener(): OnClickListener? = button2DisableListener
        internal fun getButton3DisableListener(): OnClickListener? = button3DisableListener
        internal fun getButtonRadius(): Float = buttonRadius
        internal fun getTextButtonText(): String? = textButtonText
        internal fun getTextButtonListener(): OnClickListener? = textButtonListener
        internal fun getGroupNightMode(): Boolean = groupNightMode

        @JvmOverloads
        fun button1(text: String, listener: OnClickListener, disableListener: OnClickListener? = null): Builder {
            this.button1Text = text
            this.button1Listener = listener
            this.button1DisableListener = disableListener
            return this
        }

        @JvmOverloads
        fun button2(text: String, listener: OnClickListener, disableListener: OnClickListener? = null): Builder {
            this.button2Text = text
            this.button2Listener = listener
            this.button2DisableListener = disableListener
            return this
        }

        @JvmOverloads
        fun button3(text: String, listener: OnClickListener, disableListener: OnClickListener? = null): Builder {
            this.button3Text = text
            this.button3Listener = listener
            this.button3DisableListener = disableListener
            return this
        }

        /**
         * This is the only Builder call that sets extraInfoType to 1, so the text row with its
         * arrow is built only when this has been called.
         */
        fun textButton(text: String, listener: OnClickListener): Builder {
            this.extraInfoType = 1
            this.textButtonText = text
            this.textButtonListener = listener
            return this
        }

        /**
         * Each call constructs a new group from the Builder's current values. Changes made to the
         * Builder afterwards do not reach groups that were already built.
         */
        fun build(): GlobalButtonGroup {
            return GlobalButtonGroup(context, null, 0, this)
        }
    }
}
