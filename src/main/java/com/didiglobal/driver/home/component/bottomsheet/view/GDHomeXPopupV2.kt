/*
 * Hosts a bottom sheet inside a CoordinatorLayout: it inflates the sheet layout, styles the
 * handle, the rounded container and the list, and attaches a CustomBottomBehavior that starts
 * collapsed and is posted to the EventBus once the message queue runs. Each measure pass calls
 * updateSheetLayout, which turns halfExpandedContentHeight plus the 96dp peek into the
 * half-expanded ratio and derives peekRatio and fadeRatio, which the behavior stores. The slide
 * callback reads fadeRatio to fade out and hide topContainer as the sheet rises. The state
 * callback lets the list scroll nested only while the sheet is fully expanded, and setThemeStyle
 * swaps between dark and light backgrounds.
 */
package com.didiglobal.driver.home.component.bottomsheet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.stub.BottomSheetBehaviorHolder
import com.didiglobal.driver.core.support.util.SystemUtils2
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.util.DrawableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import styling.ViewStyler
import org.greenrobot.eventbus.EventBus
import ui.extensions.dpToPx

class GDHomeXPopupV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    // region 界面部件
    val topContainer: LinearLayout
    private val handleView: View
    private val bottomSheetView: View
    private val sheetContainer: View
    val mainList: RecyclerView
    val behavior: CustomBottomBehavior
    val mainListPlaceHolder: View
    // endregion

    // region 动画展开态内容高度
    private var halfExpandedContentHeight: Float = dpToPx(178f).toFloat()

    fun getHalfExpandedContentHeight(): Float = halfExpandedContentHeight
    /**
     * Non-positive heights are ignored; an accepted height recomputes the ratios at once from the
     * last measured height instead of waiting for the next measure.
     */
    fun setHalfExpandedContentHeight(height: Float) {
        if (height > 0f) {
            halfExpandedContentHeight = height
            updateSheetLayout()
        }
    }
    // endregion

    init {

        // Read once here; both the expanded offset and the placeholder height add it to their dp
        // values.
        val statusBarHeight = SystemUtils2.getStatusBarHeight()
        setBackgroundResource(android.R.color.transparent)
        inflate(context, R.layout.layout_home_xpopup_content_2, this)
        topContainer = findViewById(R.id.vwTopContainer)
        handleView = findViewById<View>(R.id.vwHandle).apply {
            background = DrawableUtils.createRoundRectDrawable(
                ResourcesCompat.getColor(
                    resources, R.color.color2CA5A1A6, null
                ), dpToPx(4f).toFloat()
            )
        }
        bottomSheetView = findViewById(R.id.gd_layout_bottom_sheet)
        sheetContainer = findViewById<View>(R.id.mainListContainer).apply {
            val radius = dpToPx(30f).toFloat()
            // The eight values are four x/y corner pairs in GradientDrawable's top-left,
            // top-right, bottom-right, bottom-left order, so only the two top corners get the 30dp
            // radius.
            background = DrawableUtils.createRoundRectDrawableWithRadii(
                ResourcesCompat.getColor(
                    resources, R.color.colorFF0E131A, null
                ), floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    0.toFloat(),
                    0.toFloat(),
                    0.toFloat(),
                    0.toFloat()
                )
            )
            ViewStyler.setFrameColor(this, DimenResolver.dpToPx(4), ResourceColors.getColor(R.color.colorFF2B3240))
        }
        // Change animations are off and moves take zero time, so item updates redraw in place
        // instead of cross-fading or sliding.
        mainList = findViewById<RecyclerView>(R.id.customMainListRv).apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (itemAnimator as? SimpleItemAnimator)?.moveDuration = 0L
            ViewStyler.setFrameColor(this, DimenResolver.dpToPx(4), ResourceColors.getColor(R.color.colorFF2B3240))
        }
        behavior = CustomBottomBehavior().also { behavior ->
            (bottomSheetView.layoutParams as? LayoutParams)?.behavior = behavior
            behavior.isHideable = false
            // With fit-to-contents off, the behavior has a separate half-expanded state, whose
            // height updateSheetLayout sets.
            behavior.isFitToContents = false
            behavior.peekHeight = dpToPx(96f)
            behavior.expandedOffset = dpToPx(38f) + statusBarHeight
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Posting defers the EventBus event to a later turn of the message queue, after the
            // behavior above is fully configured.
            post { postBehaviorEvent(behavior) }
        }
        mainListPlaceHolder = findViewById<View>(R.id.customMainListPlaceHolder).apply {
            // The placeholder is 110dp plus the status bar height tall.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(110f) + statusBarHeight
            )
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset is 0 at peek height and 1 when expanded. At or below fadeRatio
                // topContainer stays opaque; above it, alpha falls linearly to 0 at 1. Example:
                // with fadeRatio 0.45 and offset 0.725, alpha is 1 - 0.275/0.55 = 0.5. While
                // fadeRatio keeps its default of 1, every offset up to 1 hits the first branch.
                val fadeThreshold = behavior.getFadeRatio()
                if (slideOffset <= fadeThreshold) {
                    topContainer.alpha = 1f
                } else if (slideOffset >= 1f) {
                    topContainer.alpha = 0f
                } else {
                    val fadeSlideOffset = slideOffset - fadeThreshold
                    val baseSlideOffset = (1f - fadeThreshold).coerceAtLeast(0.001f)
                    val alpha = 1 - (fadeSlideOffset / baseSlideOffset)
                    topContainer.alpha = if (alpha < 0 || alpha > 1) 1f else alpha
                }
                // At zero alpha topContainer is set to GONE, so it leaves layout; it becomes
                // visible again as soon as alpha rises above zero.
                if (topContainer.alpha <= 0f && topContainer.visibility == View.VISIBLE) {
                    topContainer.visibility = View.GONE
                } else if (topContainer.alpha > 0f && topContainer.visibility == View.GONE) {
                    topContainer.visibility = View.VISIBLE
                }
            }

            // Nested scrolling of the list is on only when expanded and off when collapsed or
            // half-expanded. Dragging and settling leave it unchanged, and requestLayout runs only
            // when the flag actually flips.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (!mainList.isNestedScrollingEnabled) {
                            mainList.isNestedScrollingEnabled = true
                            requestLayout()
                        }
                    }
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        if (mainList.isNestedScrollingEnabled) {
                            mainList.isNestedScrollingEnabled = false
                            requestLayout()
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("Range")
    private fun updateSheetLayout() {
        // measuredHeight is 0 before the first measure; clamping it to at least 100 px keeps the
        // division finite.
        val totalHeight = bottomSheetView.measuredHeight.coerceAtLeast(100)
        val contentHeight = halfExpandedContentHeight + dpToPx(96f)
        // Example at density 3 with a 2000px sheet and a 72px status bar: content is 534 + 288 =
        // 822, ratio 0.411; slideRange is 2000 - 186 - 288 = 1526; slideRatio is 534 / 1526 ≈
        // 0.35, giving peekRatio 0.35 and fadeRatio 0.45.
        val halfExpandedRatio = contentHeight / totalHeight
        // The behavior accepts half-expanded ratios only strictly between 0 and 1; outside that
        // range nothing is updated and the earlier ratios stay.
        if (halfExpandedRatio > 0f && halfExpandedRatio < 1f) {
            behavior.setHalfExpandedRatio(halfExpandedRatio)
            val slideRange = totalHeight - behavior.expandedOffset - behavior.peekHeight
            val slideRatio = (contentHeight - behavior.peekHeight) / (slideRange.coerceAtLeast(1).toFloat())
            // slideRatio places the half-expanded point within the peek-to-expanded slide. A
            // non-positive result falls back to 1; other results are clamped to [0.2, 1].
            val peekRatio = if (slideRatio <= 0f) 1f else slideRatio.coerceAtLeast(0.2f).coerceAtMost(1f)
            behavior.setPeekRatio(peekRatio)
            // fadeRatio sits 0.1 above peekRatio, clamped to [0.3, 1], so topContainer starts
            // fading only past that point.
            behavior.setFadeRatio((behavior.getPeekRatio() + 0.1f).coerceAtLeast(0.3f).coerceAtMost(1f))
        }
    }

    /**
     * Ratios are recomputed after every measure so they follow the sheet's current measured
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateSheetLayout()
    }

    /**
     * Style 1 selects the dark colors; any other value selects the light ones. The container is
     * recolored only while its background is still a GradientDrawable.
     */
    fun setThemeStyle(style: Int) {
        if (style == 1) {
            (sheetContainer.background as? GradientDrawable)?.let { AssitHookUtil.setColor(it, ResourceColors.getColor(R.color.colorFF0E131A)) }
            mainList.setBackgroundResource(R.drawable.common_main_image_background_dark)
            mainListPlaceHolder.setBackgroundColor(ResourceColors.getColor(R.color.mainPageContentBgDark))
        } else {
            (sheetContainer.background as? GradientDrawable)?.let { AssitHookUtil.setColor(it, ResourceColors.getColor(R.color.colorFFE3E6FB)) }
            mainList.setBackgroundResource(R.drawable.common_main_image_background_normal)
            mainListPlaceHolder.setBackgroundColor(ResourceColors.getColor(R.color.colorFFE3E6FB))
        }
    }

    /**
     * Wraps the behavior in BottomSheetBehaviorHolder so EventBus subscribers of that event type
     * can reach it.
     */
    private fun postBehaviorEvent(bottomSheetBehavior: CustomBottomBehavior) {
        EventBus.getDefault().post(BottomSheetBehaviorHolder(bottomSheetBehavior))
    }

    // region 对外API

    fun setBottomBehaviorOnLayoutListener(listener: CustomBottomBehavior.OnChildLaidListener) {
        // Replaces any earlier listener; the behavior calls it after each layout of the sheet
        // child.
        behavior.setLayoutListener(listener)
    }

    // endregion

    class CustomBottomBehavior : BottomSheetBehavior<View>() {

        /**
         * Null means layouts go unreported.
         */
        private var layoutListener: OnChildLaidListener? = null

        // 由半展开高度推算的比例，默认 1
        private var peekRatio: Float = 1f
        // 顶部容器开始淡出时的滑动比例，默认 1
        private var fadeRatio: Float = 1f

        /**
         * The base class lays out and offsets the sheet first; the listener is notified
         * afterwards, and the base result is returned unchanged.
         */
        override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
            return super.onLayoutChild(parent, child, layoutDirection).also { _ -> layoutListener?.onChildLaid(child) }
        }

        fun getPeekRatio(): Float {
            return peekRatio
        }

        /**
         * Stored without checks; updateSheetLayout passes only values in [0.2, 1].
         */
        fun setPeekRatio(ratio: Float) {
            peekRatio = ratio
        }

        fun getFadeRatio(): Float {
            return fadeRatio
        }

        /**
         * The slide callback reads this on every onSlide; updateSheetLayout supplies values in
         * [0.3, 1].
         */
        fun setFadeRatio(ratio: Float) {
            fadeRatio = ratio
        }

        fun setLayoutListener(listener: OnChildLaidListener?) {
            layoutListener = listener
        }

        /**
         * onChildLaid receives the sheet view after each layout pass.
         */
        interface OnChildLaidListener {
            fun onChildLaid(child: View)
        }
    }

    companion object
}
