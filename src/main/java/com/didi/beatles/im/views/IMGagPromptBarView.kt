package com.didi.beatles.im.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.didi.beatles.im.api.entity.IMSessionExtendInfo

/** The bar that tells the driver the chat is muted (its text is in the page's layout). */
class IMGagPromptBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var productId = 0
        private set
    var sessionId = 0L
        private set

    fun show(status: IMSessionExtendInfo.UserControlBean.ControlStatusBean, productId: Int, sessionId: Long) {
        this.productId = productId
        this.sessionId = sessionId
        visibility = View.VISIBLE
    }
}
