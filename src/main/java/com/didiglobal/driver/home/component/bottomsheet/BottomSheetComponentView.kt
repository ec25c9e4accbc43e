/*
 * Hosts the home bottom sheet: a popup with a bottom-sheet behavior whose inner list shows rows
 * from SubComponentAdapter. setData hands the adapter either server items or a placeholder type.
 * It then posts a recomputation of the half-expanded height, which reads the laid-out children
 * through the view-type tags the adapter puts on them. Settled behavior states go back to the
 * bound presenter and the StateHelper. A tap that starts in a band at this view's bottom edge and
 * does not drag is kept from the children. dataType holds the focus type of the latest setData
 * call, for the height calculation.
 */
package com.didiglobal.driver.home.component.bottomsheet

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.R
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentAdapter
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentAdapter.ViewType
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentDecoration
import com.didiglobal.driver.home.component.bottomsheet.view.GDHomeXPopupV2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import home.component.base.ComponentTags
import home.component.base.Context2
import home.component.base.Taggable
import app.darkmode.DarkModeManager
import ui.extensions.dpToPx
import app.image.GradientDrawableHelper
import models.ConfigBean
import org.greenrobot.eventbus.EventBus
import sheetstate.StateHelper
import app.orientation.VisibilityListener
import kotlin.math.abs

class BottomSheetComponentView(context: Context)
    : FrameLayout(context), Context2, Taggable<BottomSheetPresenter>, VisibilityListener {

    /**
     * Gesture state written on ACTION_DOWN and read by the later events of the same gesture in
     * onInterceptTouchEvent.
     */
    private var isMoving = false
    private var touchDownY = 0f
    private var touchInHandleArea = false

    private var dataType: String? = null // 当前焦点类型

    val componentAdapter = SubComponentAdapter(context)
    val xPopupV2 = GDHomeXPopupV2(context)
    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var anchorView: View? = xPopupV2.findViewById(R.id.gd_layout_bottom_sheet)
    private var stateHelper: StateHelper? = StateHelper(xPopupV2, anchorView)
    private val handleHeight: Int
    private val touchSlop: Int
    val xPopupV2Behavior: BottomSheetBehavior<View>?
        get() = xPopupV2.behavior

    /** The presenter that the home component bound to this view. */
    private val presenter: BottomSheetPresenter?
        get() = ComponentTags.getBoundPresenter(this) as? BottomSheetPresenter

    init {
        xPopupV2.mainList.apply {
            layoutManager = linearLayoutManager
            adapter = componentAdapter
            // Starts in fallback mode, so the list shows one loading row until setData supplies
            // items or another placeholder.
            componentAdapter.setFallbackType(ViewType.LOADING)
            // 设置分割线
            addItemDecoration(
                    SubComponentDecoration(
                            this.context,
                            app.home.R.drawable.widget_divider_vertical_f5f6f7_0_5
                    )
            )
        }

        layoutParams = RelativeLayout.LayoutParams(-1, -1).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        xPopupV2.setBottomBehaviorOnLayoutListener(object : GDHomeXPopupV2.CustomBottomBehavior.OnChildLaidListener {
            override fun onChildLaid(child: View) {
                // Refreshing only when the anchor has moved skips a refresh on layout passes that
                // leave the sheet in place.
                if (stateHelper?.top != anchorView?.top) {
                    stateHelper?.refresh()
                }
            }
        })

        addView(xPopupV2)
        GradientDrawableHelper.fixViewBackground(xPopupV2)
        xPopupV2.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // BottomSheetBehavior states 1 and 2 are dragging and settling, so only settled
                // states reach the StateHelper and the presenter.
                if (newState <= 2) {
                    return
                }
                // 6 is STATE_HALF_EXPANDED; the presenter gets a chance to scroll to the top
                // before the new state is reported.
                if (newState == 6) {
                    presenter?.scrollToTopIfNeeded()
                }
                stateHelper?.refresh()
                presenter?.changeBottomSheetState(newState)
            }
        })

        DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                xPopupV2.setThemeStyle(2)
            }

            override fun deactivate() {
                xPopupV2.setThemeStyle(1)
            }
        })
        this.handleHeight = resources?.getDimensionPixelSize(R.dimen.bottom_sheet_handle_height) ?: 0
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Only in STATE_COLLAPSED (4), and only when the presenter reports sheet items or the new
     * focus type is known, a new ConfigBean is posted on the default EventBus. The height update
     * is posted in every case, so it reads the list's children on a later main-thread pass rather
     * than inside setData.
     */
    private fun scheduleRefresh(newDataType: String?, itemSize: Int) {
        val behaviorState = xPopupV2Behavior?.state
        if (behaviorState == 4) {
            if (presenter!!.hasSheetItems() || ViewType.containsType(newDataType)) {
                post { postRefreshEvent() }
            }
        }

        post { updateHalfExpandedHeight() }
    }

    /**
     * Sizes the half-expanded content from the list's attached children, capped at 178 dp. An
     * empty list, a placeholder first row, or several children with an unknown focus type all get
     * the full 178 dp. A single child uses its own height. Several children with a known focus
     * type use the child whose tag matches that type, and the last match wins. Example: a lone 60
     * dp child gives 60 + 12 = 72 dp, while a 200 dp child gives 212, capped to 178.
     */
    fun updateHalfExpandedHeight() {
        // 固定的半屏高度
        val baseHeightNotEqual2NewBottomSheet = dpToPx(178f).toFloat()
        // 内容区域高度
        var contentViewHeight = 0f
        val childCount = xPopupV2.mainList.childCount
        // 特殊情况1：无内容
        if (childCount == 0) {
            setHalfExpandedContentHeight(baseHeightNotEqual2NewBottomSheet)
            return
        }
        // 特殊情况2：内容来自降级逻辑
        val firstChild = xPopupV2.mainList.getChildAt(0)
        val firstChildView = firstChild?.tag
        if (firstChildView == ViewType.EMPTY || firstChildView == ViewType.ERROR || firstChildView == ViewType.LOADING) {
            setHalfExpandedContentHeight(baseHeightNotEqual2NewBottomSheet)
            return
        }
        // <正常情况 > start -----
        // 特殊情况3：焦点类型未知且有多个子view
        val isSingle = ViewType.containsType(dataType)
        if (!isSingle && childCount > 1) {
            setHalfExpandedContentHeight(baseHeightNotEqual2NewBottomSheet)
            return
        }
        // 以下是正常情况，内容只有一个子view
        else if (childCount == 1) {
            contentViewHeight = firstChild?.height?.toFloat() ?: 0f
        }
        // 以下是正常情况，内容不止一个子view
        else if (isSingle) {
            // 取焦点类型对应子view的高度
            val currentViewType: Int = ViewType.getViewType(dataType)
            for (i in 0 until xPopupV2.mainList.childCount) {
                val child = xPopupV2.mainList.getChildAt(i)
                if (child.tag == currentViewType) {
                    contentViewHeight = child.height.toFloat()
                }
            }
        }
        // --------- end ---------------
        val contentHeight = if (contentViewHeight < 5f) baseHeightNotEqual2NewBottomSheet else contentViewHeight + dp2px(12)
        // 限制最大高度
        val finalHeight = if (contentHeight > baseHeightNotEqual2NewBottomSheet) baseHeightNotEqual2NewBottomSheet else contentHeight
        // A content height under 5 px, including 0 when no tag matched, falls back to the base;
        // otherwise 12 dp is added before the cap.
        setHalfExpandedContentHeight(finalHeight)
    }

    /**
     * 在把手区域内按下且未滑动时拦截抬起事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The handle band spans handleHeight pixels up from this view's bottom edge. For example,
        // height 1000 and handleHeight 40 give y from 960 to 1000. Once the finger moves by the
        // touch slop, isMoving stays set until the next ACTION_DOWN, so that gesture's ACTION_UP
        // follows default dispatch.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isMoving = false
                touchDownY = ev!!.y
                val bottomY = getBtmShtCompViewSafeHeight()
                touchInHandleArea = touchDownY in (bottomY - handleHeight)..bottomY
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchInHandleArea) {
                    val y = ev!!.y
                    if (!isMoving && abs(y - touchDownY) >= touchSlop) {
                        isMoving = true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (touchInHandleArea && !isMoving) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Before the first measure, height is 0, and the large fallback puts the band far below any
     * real touch, so no tap is intercepted.
     */
    private fun getBtmShtCompViewSafeHeight(): Float {
        // 尚未测得高度时返回一个足够大的值
        if (height > 0) {
            return height.toFloat()
        }
        return 99999f
    }

    /**
     * The height is recomputed now, and the state change is posted so it applies after this call
     * returns.
     */
    fun setBottomSheetState(state: Int) {
        updateHalfExpandedHeight()
        post { xPopupV2.behavior.state = state }
    }

    /**
     * A non-null fallbackType wins over sheetData; when both are null, the adapter is left as it
     * is. dataType is stored before the activity check, so a finishing or destroyed activity still
     * records it but returns before the adapter is touched. Every delivered update ends by
     * disabling the sheet through the presenter, if one is bound.
     */
    fun setData(sheetData: BottomSheetResponse.SheetData?, fallbackType: Int? = null) {
        dataType = sheetData?.focusType
        val isFinish = (context as? Activity)?.let { it.isFinishing || it.isDestroyed } ?: false
        if (isFinish) return
        when {
            fallbackType != null -> {
                componentAdapter.setFallbackType(fallbackType)
                scheduleRefresh(null, sheetData?.bottomSheetList?.size ?: -1)
            }
            sheetData != null -> {
                componentAdapter.setBottomSheetData(sheetData)
                scheduleRefresh(sheetData.focusType, sheetData.bottomSheetList?.size ?: -1)
            }
        }
        presenter?.setSheetEnabled(false)
    }

    /**
     * Only a changed value is applied. BottomSheetBehavior ignores a request for its current
     * state, so an already half-expanded sheet is switched to collapsed and back, which re-applies
     * half-expanded with the new height.
     */
    fun setHalfExpandedContentHeight(newHeight: Float) {
        if (newHeight != xPopupV2.getHalfExpandedContentHeight()) {
            xPopupV2.setHalfExpandedContentHeight(newHeight)
            if (xPopupV2.behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                val tmpState = xPopupV2.behavior.state
                xPopupV2.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                xPopupV2.behavior.state = tmpState
            }
        }
    }

    /**
     * Rebinds every item, which also reruns the adapter's last-item bottom-margin calculation.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        xPopupV2.mainList.adapter?.let {
            val size = it.itemCount
            xPopupV2.mainList.adapter?.notifyItemRangeChanged(0, size)
        }
    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(ConfigBean())
    }

    fun refreshState() {
        stateHelper?.refresh()
    }

    override fun getContainer(): ViewGroup = xPopupV2.topContainer

    companion object
}
