/*
 * Hosts a sliding panel inflated from a layout inside a CoordinatorLayout, with a mask strip above
 * the main container whose height follows the panel's slide. The constructor wires the views,
 * registers drawables for dark mode and attaches a NoticePopupBehavior to the panel. It then
 * registers a callback: slide events resize the mask, and state changes toggle whether the popup
 * takes clicks. onMeasure caps the popup's height on every measure pass according to screen
 * orientation.
 */
package com.didiglobal.driver.home.component.incomecard.topsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.didi.global.fintech.cashier.ui.kts.dp2px
import app.darkmode.DarkModeManager
import settings.ChatSettings
import app.view.state.BackgroundDrawableState
import app.view.state.ImageDrawableState
import app.ui.util.ScreenUtil
import kotlin.math.max
import kotlin.math.min

class NoticePopup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated panel that carries the behavior; its current height drives the mask size in
     * onSlide.
     */
    private val bottomSheet: View
    val behavior: NoticePopupBehavior<View>

    val topMaskContainer: FrameLayout
    val mainContainer: FrameLayout
    val topMaskHeight: Int
    /**
     * Pixels subtracted from the slid-in height before sizing the mask; set to 28 dp at
     * construction, and because it is mutable any later change applies from the next slide event.
     */
    var handlerHeight: Int

    /**
     * Read on every measure pass, so changing it takes effect at the next layout.
     */
    var landscape = ChatSettings.getInstance().isLandscape(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sW = ScreenUtil.getScreenWidth()
        val sH = ScreenUtil.getScreenHeight()
        //竖屏时 maxHeight 为屏幕长边的80%  横屏时 maxHeight 为屏幕短边-61dp
        val maxHeight = if (landscape) min(sW, sH) - ScreenUtil.dpToPx(61f) else (max(sW, sH) * 0.8).toInt()
        // The incoming height spec is replaced, so the parent's limit is ignored; e.g. portrait on
        // a 1080x2400 screen caps at 1920 px, and wrapped content may end up smaller.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }



    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(resources.getColor(R.color.cCC000000))
        setBackgroundResource(android.R.color.transparent)
        View.inflate(context, R.layout.layout_notice_popup, this)
        bottomSheet = findViewById(R.id.container)
        topMaskContainer = findViewById(R.id.mask_container)
        val topMask = findViewById<ImageView>(R.id.mask)
        mainContainer = findViewById(R.id.main)

        // Registers the panel background and the mask image with DarkModeManager so they take part
        // in theme switching.
        listOf(
            BackgroundDrawableState(bottomSheet, context.resources.getDrawable(R.drawable.layer_popup_panel)),
            ImageDrawableState(topMask, context.resources.getDrawable(R.drawable.bg_ad_mask))
                ).toTypedArray().also {
            DarkModeManager.bindView(this, DarkModeManager.ThemeActionFactory.create(it.toList()))
        }

        // The cast holds only while the inflated container is a direct child of this
        // CoordinatorLayout; otherwise it throws ClassCastException.
        val layoutParams = bottomSheet.layoutParams as LayoutParams
        val behavior = NoticePopupBehavior<View>(context, attrs)
        layoutParams.behavior = behavior
        // Reads the behavior back from the sheet and starts it in state 4; the callback is
        // registered afterwards, so this initial state does not pass through onStateChanged.
        this.behavior = NoticePopupBehavior.from(bottomSheet).apply {
            state = 4
        }

        topMaskHeight = resources.getDimension(R.dimen.top_x_popup_mask_height).toInt()
        handlerHeight = dp2px(this, 28)
        this.behavior.setStateCallback(object : NoticePopupBehavior.StateCallback{
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //MainMask 的默认高度是 自身高度*可见比例  - 按钮高度的取整
                val newHight = this@NoticePopup.bottomSheet.height * slideOffset - handlerHeight
                if(newHight < topMaskHeight){
                    if (newHight >0) {
                        val params = topMaskContainer.layoutParams
                        params.height = newHight.toInt()
                        topMaskContainer.layoutParams = params
                    }else{
                        val params = topMaskContainer.layoutParams
                        params.height = 0
                        topMaskContainer.layoutParams = params
                    }
                }else{
                    val params = topMaskContainer.layoutParams
                    params.height = topMaskHeight
                    topMaskContainer.layoutParams = params
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only states 3 and 4 change clickability; any other state keeps the previous
                // setting.
                when (newState) {
                    3 -> {
                        isClickable = true
                    }
                    4 -> {
                        isClickable = false
                    }
                }
            }

        })
    }
}
