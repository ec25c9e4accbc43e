/*
 * Receives the loaded emoji list and keeps the host of its first entry in shared StateCache text.
 */
package com.didi.beatles.im.chatpagekit.prsenter

import com.didi.beatles.im.access.utils.ConfigLoadListener
import com.didi.beatles.im.module.IMEmojiModule
import app.state2.StateCache

/**
 * <p>表情列表数据返回回调
 */
internal object EmojiListCallback : ConfigLoadListener.IMGetEmojiListCallback {
    override fun finishLoad(list: ArrayList<IMEmojiModule>?) {
        // A null or empty list leaves any stored host unchanged, and entries after index 0 are
        // ignored.
        if (list != null && list.size > 0) {
            // 存储自定义表情的host
            StateCache.getInstance().setText(list[0].host)
        }
    }
}
