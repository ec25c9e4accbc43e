/*
 * Supplies BaseGlobalIcon with the close icon drawable through the imageResource override;
 * everything else comes from that base class.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.didiglobal.R

/**
 * des: 关闭图标
 */
class GlobalCloseIcon @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseGlobalIcon(context, attrs, defStyleAttr) {

    override val imageResource: Int
        get() = R.drawable.globalui_iconfont_global_close
}
