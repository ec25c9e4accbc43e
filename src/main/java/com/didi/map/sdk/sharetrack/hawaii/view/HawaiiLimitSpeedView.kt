/*
 * Shows the current speed in a small badge whose background, text colors and an extra limit box
 * depend on the speed, the limit, a near-limit threshold and night mode. Every setter stores its
 * value and calls updateSpeedView, which picks one of four display functions. The setters for
 * speed and limits return early when the value is unchanged. Colors and backgrounds come from
 * helpers that switch only on nightMode, so setSpeedVisible re-applies the current state with the
 * new mode.
 */
package com.didi.map.sdk.sharetrack.hawaii.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import nav.skin.SpeedLimitView

class HawaiiLimitSpeedView(context: Context) : RelativeLayout(context), SpeedLimitView {

    private var speedBgLayout: FrameLayout? = null
    private var speedText: TextView? = null
    private var unitText: TextView? = null
    private var overLimitLayout: FrameLayout? = null
    private var limitText: TextView? = null


    /**
     * Starts at 0 while the display is already in the no-speed state, so an initial
     * setCurrentSpeed(0) returns early and the no-speed display stays.
     */
    private var currentSpeed: Int = 0
    private var limitSpeed: Int = 0
    /**
     * With the default -1, every speed from 0 up to the limit falls in the near range once a
     * positive limit is set.
     */
    private var nearLimitSpeed: Int = -1

    private var nightMode: Boolean = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.navsdk_view_hawaii_speed_limit, this)
        view?.let {
            speedBgLayout = it.findViewById(R.id.navsdk_speed_status_small_layout)
            speedText = it.findViewById(R.id.navsdk_current_speed_small)
            unitText = it.findViewById(R.id.navsdk_speed_unit_text_small)
            overLimitLayout = it.findViewById(R.id.navsdk_speed_limit_container_small)
            limitText = it.findViewById(R.id.navsdk_speed_limit_small)
        }
        //开局速度显示为无速度
        showNoSpeedState()
    }

    /**
     * Only this state shows the limit box, filled with limitSpeed.
     */
    private fun showExceedState() {
        //超速显示
        speedBgLayout?.setBackgroundResource(getExceedSpeedResBg())

        speedText?.text = currentSpeed.toString()
        speedText?.setTextColor(context.resources.getColor(R.color.navsdk_hde1111))
        unitText?.setTextColor(getExceedUnitTextColor())//单位颜色

        //显示下方的限速
        overLimitLayout?.visibility = View.VISIBLE
        limitText?.text = limitSpeed.toString()
    }

    /**
     * Used for speeds in [nearLimitSpeed, limitSpeed): red speed text on the normal background,
     * with the limit box hidden.
     */
    private fun showNormalState() {
        //接近限速时的显示
        speedBgLayout?.setBackgroundResource(getNormalSpeedResBg())

        //当前车速颜色与超速时相同
        speedText?.text = currentSpeed.toString()
        speedText?.setTextColor(context.resources.getColor(R.color.navsdk_hde1111))
        unitText?.setTextColor(getNormalUnitTextColor())//单位颜色

        //底部的限速展示隐藏
        overLimitLayout?.visibility = View.INVISIBLE
    }

    private fun showNoSpeedState() {
        //无速度或无定位显示
        speedBgLayout?.setBackgroundResource(getNoSpeedResBg())

        //无定位时不显示车速（颜色根据白天晚上）
        speedText?.text = ""
        speedText?.setTextColor(getNormalSpeedTextColor())
        unitText?.setTextColor(getNormalUnitTextColor())

        //底部的限速展示隐藏
        overLimitLayout?.visibility = View.INVISIBLE
    }

    /**
     * Used when the limit is 0 or less or the speed is below nearLimitSpeed; speed and unit text
     * both take the day or night speed color.
     */
    private fun showNearLimitState() {
        //未达到接近限速值或无限速时的显示
        speedBgLayout?.setBackgroundResource(getNormalSpeedResBg())

        //当前车速颜色根据白天晚上
        speedText?.text = currentSpeed.toString()
        speedText?.setTextColor(getNormalSpeedTextColor())
        unitText?.setTextColor(getNormalSpeedTextColor())

        //底部的限速展示隐藏
        overLimitLayout?.visibility = View.INVISIBLE
    }

    private fun updateSpeedView() {
        //当车速在 0-300之间显示，否则显示为无速度状态
        if (currentSpeed < 0 || currentSpeed > 300) {
            showNoSpeedState()
            return
        }
        // With limit 60 and near 50, a speed of 55 selects showNormalState, 65 selects
        // showExceedState, and 40 falls through to showNearLimitState; if nearLimitSpeed exceeds
        // limitSpeed, e.g. near 70 and limit 60, a speed of 65 fails this test while 75 shows the
        // exceed state.
        if (limitSpeed > 0 && currentSpeed >= nearLimitSpeed) {
            //车速在 [nearLimitSpeed, limitSpeed) 之间
            if (currentSpeed in nearLimitSpeed until limitSpeed) {
                showNormalState()
            } else if (currentSpeed >= limitSpeed) {
                //超速状态显示
                showExceedState()
            }
            return
        }
        showNearLimitState()
    }

    @ColorInt
    private fun getExceedUnitTextColor(): Int {
        return if (nightMode) {
            context.resources.getColor(R.color.navsdk_hdcff5252)
        } else {
            context.resources.getColor(R.color.navsdk_hde1111)
        }
    }

    @ColorInt
    private fun getNormalSpeedTextColor(): Int {
        return if (nightMode) {
            context.resources.getColor(R.color.navsdk_hedededed)
        } else {
            context.resources.getColor(R.color.navsdk_hddffffff)
        }
    }

    @ColorInt
    private fun getNormalUnitTextColor(): Int {
        return if (nightMode) {
            context.resources.getColor(R.color.navsdk_hdcff5252)
        } else {
            context.resources.getColor(R.color.navsdk_hddffffff)
        }
    }

    /**
     * Only sets nightMode and refreshes; the view's visibility is not changed, and the refresh
     * happens even when the mode is unchanged.
     */
    override fun setSpeedVisible(nightMode: Boolean) {
        this.nightMode = nightMode
        updateSpeedView()
    }

    /**
     * 设置当前车速
     * @param currentSpeed 当前车速
     */
    override fun setCurrentSpeed(currentSpeed: Int) {
        if (this.currentSpeed == currentSpeed)
            return
        this.currentSpeed = currentSpeed
        updateSpeedView()
    }

    /**
     * 设置限速
     * @param limitSpeed 限速
     */
    override fun setLimitSpeed(limitSpeed: Int) {
        if (this.limitSpeed == limitSpeed)
            return
        this.limitSpeed = limitSpeed
        updateSpeedView()
    }

    override fun setNearLimitSpeed(nearLimitSpeed: Int) {
        if (this.nearLimitSpeed == nearLimitSpeed)
            return
        this.nearLimitSpeed = nearLimitSpeed
        updateSpeedView()
    }


    @DrawableRes
    private fun getExceedSpeedResBg(): Int {
        return if (nightMode) {
            R.drawable.navsdk_speed_bg_over_small_night
        } else {
            R.drawable.navsdk_speed_bg_over_small
        }
    }

    @DrawableRes
    private fun getNoSpeedResBg(): Int {
        return if (nightMode) {
            R.drawable.navsdk_speed_bg_no_small_night
        } else {
            R.drawable.navsdk_speed_bg_no_small
        }
    }

    @DrawableRes
    private fun getNormalSpeedResBg(): Int {
        return if (nightMode) {
            R.drawable.navsdk_speed_bg_normal_small_night
        } else {
            R.drawable.navsdk_speed_bg_normal_small
        }
    }

    /**
     * 重置速度为无定位状态
     */
    fun resetSpeed() {
        // Writes -1 directly instead of going through setCurrentSpeed, so a later
        // setCurrentSpeed(-1) returns early while any other value refreshes the display.
        currentSpeed = -1
        showNoSpeedState()
    }

}
