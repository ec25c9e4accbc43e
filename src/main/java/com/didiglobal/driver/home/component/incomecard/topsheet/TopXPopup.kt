/*
 * Hosts a top-anchored sheet with a handle, top and bottom masks and a RecyclerView, driven by a
 * TopSheetBehavior. Construction inflates the layout, hides both masks, applies the white handle
 * style, binds drawables for dark mode and starts the sheet in state 4, recording that state in
 * TopSheetStateHelper. The half-expanded position is derived from collapseHeight over the sheet's
 * measured height and reaches the behavior only while half expansion is enabled. onMeasure caps
 * the height by screen orientation.
 */
package com.didiglobal.driver.home.component.incomecard.topsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.darkmode.DarkModeManager
import settings.ChatSettings
import app.view.state.BackgroundDrawableState
import app.view.state.ImageDrawableState
import app.ui.util.ScreenUtil
import kotlin.math.max
import kotlin.math.min

class TopXPopup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var handler: View
    private var handlerBg: View
    val topMask: ImageView
    private var bottomSheet: View
    val bottomMask: ImageView
    val mainList: RecyclerView
    val behavior: TopSheetBehavior<View>

    var landscape = ChatSettings.getInstance().isLandscape(context)

    // 是否禁用半展开状态，默认禁用
    var disableHalfExpanded = true
        set(value) {
            if (value) {
                behavior.halfExpandedRatio = 0.01f
            } else if (halfExpandedRatio > 0f) {
                behavior.halfExpandedRatio = halfExpandedRatio
            } else {
                behavior.halfExpandedRatio = 0.01f
            }

            field = value
        }
    // 收起的高度
    var collapseHeight: Float = 0f
        set(value) {
            if (value > 0f) {
                field = value
                updateHalfExpandedRatio()
            }
        }

    /**
     * Last accepted ratio, kept even while half expansion is disabled so that re-enabling can
     * restore it; 0 means none has been accepted yet.
     */
    var halfExpandedRatio: Float = 0f

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(resources.getColor(R.color.cCC000000))
        setBackgroundResource(android.R.color.transparent)
        View.inflate(context, R.layout.layout_top_x_popup, this)
        handler = findViewById<View>(R.id.handler)
        handlerBg = findViewById<View>(R.id.bg_handler)
        bottomSheet = findViewById(R.id.container)
        topMask = findViewById(R.id.mask)
        bottomMask = findViewById(R.id.my_bottom_mask)

        // Both masks start fully transparent.
        topMask.alpha = 0f
        bottomMask.alpha = 0f

        mainList = findViewById(R.id.list_main)

        // Theme 1 selects the white handle drawables.
        setThemeStyle(1)
        listOf(
            BackgroundDrawableState(bottomSheet, context.getDrawable(R.drawable.layer_popup_panel)),
            ImageDrawableState(topMask, context.getDrawable(R.drawable.bg_ad_mask)),
            BackgroundDrawableState(handlerBg, context.getDrawable(R.drawable.home_incomecard_expand_handler_bg)),
            BackgroundDrawableState(handler, context.getDrawable(R.drawable.home_incomecard_expand_handler))
        ).toTypedArray().also {
            DarkModeManager.bindView(this, DarkModeManager.ThemeActionFactory.create(it.toList()))
        }

        val layoutParams = bottomSheet.layoutParams as LayoutParams
        // Attaching the CustomBottomBehavior to the sheet's layout params is what lets
        // setBottomBehaviorOnLayoutListener hook into layout passes.
        val behavior = CustomBottomBehavior()
        layoutParams.behavior = behavior
        this.behavior = TopSheetBehavior.from(bottomSheet).apply {

            isHideable = false
            peekHeight = 0
            state = 4
        }
        // Keeps the shared state record in step with the initial state set just above.
        TopSheetStateHelper.updateState(4)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sW = ScreenUtil.getScreenWidth()
        val sH = ScreenUtil.getScreenHeight()
        //竖屏时 maxHeight 为屏幕长边的80%  横屏时 maxHeight 为屏幕短边-61dp
        val maxHeight = if (landscape) min(sW, sH) - ScreenUtil.dpToPx(61f) else (max(sW, sH) * 0.8).toInt()

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }

    /**
     * Example: collapseHeight 200, offset dimension 40 and measured height 1200 give 0.2. Before
     * the sheet is measured, dividing by 0 yields a non-finite value that the range check rejects,
     * so collapseHeight must be set after measurement to take effect.
     */
    private fun updateHalfExpandedRatio() {
        val posPlus = resources.getDimension(R.dimen.x_popup_pos_drawable_plus)
        val ratio = (collapseHeight + posPlus) * 1f / bottomSheet.measuredHeight
        if (ratio > 0f && ratio < 1f) {
            halfExpandedRatio = ratio
            if (!disableHalfExpanded) {
                behavior.halfExpandedRatio = ratio
            }
        }
    }

    /**
     * finger 2:白色  其他:默认样式
     */
    fun setHandlerStyle(finger: Int) {
        // Both handle views are switched together, so the handle and its background always use the
        // same style.
        if (finger == 2) {
            handler.setBackgroundResource(R.drawable.home_incomecard_expand_handler_white)
            handlerBg.setBackgroundResource(R.drawable.home_incomecard_expand_handler_bg_white)
        } else {
            handler.setBackgroundResource(R.drawable.home_incomecard_expand_handler)
            handlerBg.setBackgroundResource(R.drawable.home_incomecard_expand_handler_bg)
        }
    }

    val handlerbg: View
        get() {
            return handlerBg
        }

    /**
     * If behavior is not a CustomBottomBehavior, the listener is silently dropped.
     */
    fun setBottomBehaviorOnLayoutListener(onLayoutListener: CustomBottomBehavior.OnLayoutListener) {
        if (behavior is CustomBottomBehavior) {
            behavior.setOnLayoutListener(onLayoutListener)
        }
    }

    /**
     * visibility 是View.VISIBLE、View.INVISIBLE、View.GONE 之一
     */
    fun setHandlerVisible(visibility: Int?) {
        // Null leaves the current visibility unchanged; only the handle changes, not its
        // background view.
        if (visibility != null) {
            handler.visibility = visibility
        }
    }

    fun setThemeStyle(themeState: Int) {
        // Theme 1 maps to handle style 2; any other theme maps to style 1, which setHandlerStyle
        // treats as the default.
        if (themeState == 1) {
            setHandlerStyle(2)
        } else {
            setHandlerStyle(1)
        }

    }


    /**
     * Behavior that reports every layout of its child to an optional listener after the base
     * layout has run.
     */
    class CustomBottomBehavior : TopSheetBehavior<View>() {

        private var mOnLayoutListener: OnLayoutListener? = null

        interface OnLayoutListener {
            fun onLayout(child: View)
        }

        override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
            // The base layout runs first so the listener sees the child at its final position; the
            // base result is returned unchanged.
            val onLayoutChild = super.onLayoutChild(parent, child, layoutDirection)
            mOnLayoutListener?.onLayout(child)
            return onLayoutChild
        }

        /**
         * Passing null stops notifications.
         */
        fun setOnLayoutListener(onLayoutListener: OnLayoutListener?) {
            this.mOnLayoutListener = onLayoutListener
        }
    }
}
