package com.didiglobal.privacysdk.law.update

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import util.TimeFormatter

/**
 * Caps its height to the screen space left after the fixed chrome and the header, so content
 * scrolls instead of pushing the footer off screen.
 */
class MaxHeightScrollView : ScrollView {
    private var headerView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecFinal = heightMeasureSpec
        try {
            // 获取全局屏幕高度
            val screenHeight: Int = TimeFormatter.screenHeight(context)
            // Rows are computed in dp, so the subtraction in pixels stays right across screen
            // densities.
            val customHeight: Int = TimeFormatter.dp(context, 48 + 84.5f)
            // Header counts as zero until one is set or measured.
            val headerHeight = (headerView?.measuredHeight?:0)
            val footHeight: Int = TimeFormatter.dp(context, 150f)
            val paddingV: Int = TimeFormatter.dp(context, 10f)
            val buttomHeight = TimeFormatter.dp(context, 10f)
            // 计算最大可用空间
            val maxHeight =
                screenHeight - customHeight - headerHeight  - footHeight - paddingV - buttomHeight - TimeFormatter.statusBarHeight(context)
            // 创建新的高度测量specification
            heightMeasureSpecFinal = MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            )
        } catch (e: Exception) {
            // On failure the parent's original spec is used, so the view measures with no cap.
            e.printStackTrace()
        }
        // 调用父类的onMeasure方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpecFinal)
    }
}
