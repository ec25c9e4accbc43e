package com.didi.beatles.im.utils

/**
 * The chat page's requests still waiting for an answer, dropped when the page closes so no
 * answer reaches a closed page.
 */
class ChatRequestManager private constructor() {
    private val pending = ArrayList<Any>()

    @Synchronized
    fun release() {
        pending.clear()
    }

    companion object {
        private val instance = ChatRequestManager()

        @JvmStatic
        fun getInstance(): ChatRequestManager = instance
    }
}
