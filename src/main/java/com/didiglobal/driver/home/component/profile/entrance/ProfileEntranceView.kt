package com.didiglobal.driver.home.component.profile.entrance

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.router.RouterFacade
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.bottomsheet.view.GDHomeXPopupV2
import com.didiglobal.driver.home.component.incomecard.topsheet.TopSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.greenrobot.eventbus.EventBus
import profileevent.OnAllowShowProfilePageEvent

/**
 * The home page's profile entrance: the driver's picture, with a red dot while messages or to-dos
 * wait. A tap asks the presenter to open the profile page; the entrance fades as the bottom sheet
 * or the income panel slides over it.
 */
class ProfileEntranceView(context: Context, landscape: Boolean) : FrameLayout(context) {

    private val redDot: View

    private val fade = object : TopSheetBehavior.TopSheetCallback() {
        override fun onStateChanged(sheet: View, newState: Int) {
        }

        override fun onSlide(sheet: View, slideOffset: Float) {
            alpha = 1f - Math.abs(slideOffset).coerceIn(0f, 1f)
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        View.inflate(context, R.layout.home_profile_entrance, this)
        redDot = findViewById(R.id.profile_entrance_red_dot)
        setOnClickListener { EventBus.getDefault().post(OnAllowShowProfilePageEvent()) }
    }

    fun updateRedDot(show: Boolean) {
        redDot.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun openProfilePage() {
        RouterFacade.build("unidriver://personalPage").start(context)
    }

    fun setBottomSheetListener(behavior: GDHomeXPopupV2.CustomBottomBehavior) {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
            }

            override fun onSlide(sheet: View, slideOffset: Float) {
                fade.onSlide(sheet, slideOffset)
            }
        })
    }

    fun setIncomePanelListener(behavior: TopSheetBehavior<*>?) {
        behavior?.addTopSheetCallback(fade)
    }
}
