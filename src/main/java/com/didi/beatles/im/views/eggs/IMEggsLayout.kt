package com.didi.beatles.im.views.eggs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.didi.beatles.im.api.entity.IMConfig

/**
 * The layer over the message list where a message's egg (a greeting's animation) plays. The
 * eggs' art is the server's, none comes here, so the layer keeps the last egg and draws nothing.
 */
class IMEggsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var eggs: IMConfig.EggsInfo? = null
        private set

    fun showEggs(data: IMConfig.EggsInfo) {
        eggs = data
    }
}
