/*
 * A compound progress widget that inflates its own layout into itself and caches two text views, a
 * CustomProgressBar and a Space. setData fills both texts, then either hides the bar together with
 * its spacer or shows both and sets the bar to the ratio of current progress to total.
 */
package com.didi.payment.pix.widget

import com.didi.payment.pix.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible

/**
 *  转账模块的进度条布局
 */
class TransferProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,defStyleRes:Int = 0):ConstraintLayout(context, attrs,defStyleAttr, defStyleRes) {
    private val tvTransferProgress: TextView
    private val tvProgress: TextView
    private val cpbBar: CustomProgressBar
    private val sp1: Space
    init {
        // Inflating with this as the root attaches the children first, so the findViewById lookups
        // below can resolve them.
        inflate(context, R.layout.pix_widget_layout_transfer_progress,this)
        tvTransferProgress = findViewById(R.id.tvTransferProgress)
        tvProgress = findViewById(R.id.tvProgress)
        cpbBar = findViewById(R.id.cpbBar)
        sp1 = findViewById(R.id.sp1)
    }

    /**
     *  设置数据
     * @param transferMatters 转账渠道备注说明
     * @param transferProgress 转账进度 x/xx
     * @param progressTotal 默认进度条最大进度
     * @param currentProgess 进度条当前进度
     * @param progressColor 进度条颜色
     */
    fun setData(transferMatters:String? = "",transferProgress:String?="" , progressTotal:Int?= null, currentProgess:Int?=null, @ColorInt progressColor:Int = Color.parseColor("#0B0B0D")) {
        tvTransferProgress.text = transferMatters
        tvProgress.text = transferProgress
        // A missing total, a missing current value or a zero total hides the bar and its spacer
        // together, and this avoids dividing by zero.
        if (progressTotal == null || currentProgess == null || progressTotal == 0) {
            gone(cpbBar)
            gone(sp1)
        }else {
            visible(cpbBar)
            visible(sp1)
            // The ratio is computed in floating point, so current 3 of total 4 gives 0.75 rather
            // than the 0 that integer division would give.
            cpbBar.setProgressColor(progressColor).setProgress(currentProgess.toFloat()/progressTotal)
        }
    }

}
