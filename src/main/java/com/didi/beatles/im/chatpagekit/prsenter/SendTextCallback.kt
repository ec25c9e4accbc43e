/*
 * Passes a send result on to an optional access-layer callback. Each result is logged first. When
 * a callback was given, the status change is then posted to the main thread.
 */
package com.didi.beatles.im.chatpagekit.prsenter

import chat.SendMessageListener
import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.utils.IMLog
import com.didi.beatles.im.utils.LogFormatter
import com.didi.beatles.im.utils.MainThreadExecutor

/**
 * If callback is null, results are only logged and nobody is notified.
 */
class SendTextCallback internal constructor(private val callback: IMAccessSendMessageCallback?) :
    SendMessageListener {
    /**
     * Success always reports status 0 with the message's content, not the original text.
     */
    override fun onSuccess(message: IMMessage) {
        IMLog.c(
            "IMChatPagePresenter", LogFormatter.join(
                "[sendTextMessageNotInsertDb] " +
                        " onSuccess"
            )
        )
        if (null != callback) {
            // Posting makes the callback run on the main thread, whichever thread calls onSuccess.
            MainThreadExecutor.post(Runnable {
                callback.onSendStatusChanged(
                    0, message.getContent(), null
                )
            })
        }
    }

    /**
     * On failure, errNo becomes the reported status, along with the unsent content and errMsg,
     * whereas success reports 0 and no message.
     */
    override fun onError(content: String, errNo: Int, errMsg: String) {
        IMLog.c(
            "IMChatPagePresenter",
            LogFormatter.join(
                "[sendTextMessageNotInsertDb]" +
                        " onError " +
                        " errNo=", errNo,
                " |errMsg=", errMsg,
                " |msgContent=", content
            )
        )
        if (null != callback) {
            // Same main-thread hand-off as onSuccess, so receivers see both outcomes on one
            // thread.
            MainThreadExecutor.post(Runnable {
                callback.onSendStatusChanged(
                    errNo,
                    content,
                    errMsg
                )
            })
        }
    }
}
