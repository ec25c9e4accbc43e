/*
 * Caps a ScrollView's height. Each measure pass subtracts fixed dp reserves, an optional header's
 * height and the status bar from the screen height, and passes the remainder as an AT_MOST spec,
 * so short content keeps its own size and long content scrolls.
 */
package com.didiglobal.privacysdk.law.update

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.didi.sdk.util.ScreenUtils

class MaxHeightScrollView : ScrollView {
    private var headerView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecFinal = heightMeasureSpec
        try {
            // 获取全局屏幕高度
            val screenHeight: Int = ScreenUtils.getScreenHeight(context)
            // The 48 + 84.5 dp here, the 150 dp footer and the two 10 dp gaps reserve 302.5 dp in
            // total, besides the status bar and header.
            val customHeight: Int = ScreenUtils.dp2px(context, 48 + 84.5f).toInt()
            // A null header, or one not yet measured, reserves 0 px.
            val headerHeight = (headerView?.measuredHeight?:0)
            val footHeight: Int = ScreenUtils.dp2px(context, 150f).toInt()
            val paddingV: Int = ScreenUtils.dp2px(context, 10f).toInt()
            val buttomHeight = ScreenUtils.dp2px(context, 10f).toInt()
            // 计算最大可用空间
            val maxHeight =
                screenHeight - customHeight - headerHeight  - footHeight - paddingV - buttomHeight - ScreenUtils.getStatusBarHeight(context)
            // 创建新的高度测量specification
            heightMeasureSpecFinal = MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            )
        } catch (e: Exception) {
            // On any exception the caller's original height spec passes through uncapped.
            e.printStackTrace()
        }
        // 调用父类的onMeasure方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpecFinal)
    }
}
