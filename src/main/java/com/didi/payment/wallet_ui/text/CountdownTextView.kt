/*
 * Shows a countdown as two-digit hour, minute and second fields inflated from a layout, updated by
 * a CountDownTimer with a one-second interval. startCountDown cancels any running timer and builds
 * a new one whose callbacks write straight into the three TextViews; cancel stops the current
 * timer, and detaching from the window calls cancel so no further ticks update the views.
 */
package com.didi.payment.wallet_ui.text

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.didiglobal.R

class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {
    /*秒*/
    val s = 1 * 1000

    /*分*/
    val m = 60 * s

    /*时*/
    val h = 60 * m
    private var timer: CountDownTimer? = null //用来实现倒计时功能
    private var tvH: TextView
    private var tvM: TextView
    private var tvS: TextView

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }

    /**
     * Each tick takes one second off a local copy of the total, so the display depends on the tick
     * count and not on millisUntilFinished. Calling this again cancels the timer that was already
     * running before starting a new one.
     */
    fun startCountDown(millisInFuture: Long) {
        var num = millisInFuture
        var hInt: Long = 0
        var mInt: Long = 0
        var sInt: Long = 0
        cancel()
        timer = object : CountDownTimer(num, 1000) {
            //参数依次为总时长,和计时的时间间隔
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                //计时完毕时触发
                if (timer != null) {
                    timer!!.cancel()
                }
                // Whatever num holds, finishing shows all three fields as 00.
                tvH.text = "00"
                tvM.text = "00"
                tvS.text = "00"
            }

            override fun onTick(millisUntilFinished: Long) {
                //计时过程显示
                if (num == 0L) {
                    if (timer != null) {
                        timer!!.cancel()
                    }
                } else {
                    num -= s
                }
                // e.g. num=3,723,000 ms gives hInt=1, mInt=123,000/60,000=2 and
                // sInt=3,000/1,000=3, shown as 01, 02, 03.
                hInt = num / h
                mInt = num % h / m
                sInt = num % h % m / s
                // Values below 10 get a leading 0; hours of 100 or more show all their digits.
                tvH.text = if (hInt < 10) "0$hInt" else "$hInt"
                tvM.text = if (mInt < 10) "0$mInt" else "$mInt"
                tvS.text = if (sInt < 10) "0$sInt" else "$sInt"
            }
        }
        (timer as CountDownTimer).start()
    }

    fun cancel() {
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * Inflates the layout into this FrameLayout, then looks up the three fields; tvH, tvM and tvS
     * have no initializer, so they must be assigned here before any countdown runs.
     */
    init {
        inflate(context, R.layout.wallet_ui_count_down_time_layout, this)
        tvH = findViewById<View>(R.id.id_wallet_ui_tv_h) as TextView
        tvM = findViewById<View>(R.id.id_wallet_ui_tv_m) as TextView
        tvS = findViewById<View>(R.id.id_wallet_ui_tv_s) as TextView
    }
}
