package com.didi.beatles.im.access.outAbility

import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.module.entity.IMBusinessParam
import com.didi.beatles.im.protocol.host.IMHostLoader

/**
 * 发送消息暴露的能力
 */
object IMSendOutAbility {
    /**
     * 发送文字消息
     * @param businessParam 消息体
     * @param content 消息内容
     * @param type 消息类型
     * @param flags 消息状态及属性
     * @param extars 扩展消息绑定
     * @param callback 回调
     */
    fun sendTextMessage(businessParam: IMBusinessParam?, content: String?, type: Int, flags: Int, extars: Any?, callback: IMAccessSendMessageCallback?) {
        // The manager takes type before content, so the order differs from this method's own
        // signature. Swapping the two here would send the content in the type position.
        IMManager.getInstance().sendTextMessage(businessParam, type, content, flags, extars, callback)
    }

    /**
     * 发送文字消息但是不存入数据库
     * @param content 消息内容
     * @param conversationId 消息ID
     * @param extra 扩展字段
     * @param callback 回调
     */
    fun sendTextMessageNotInsertDb(content: String, conversationId: Long, extra: Any, callback: IMAccessSendMessageCallback) {
        // This goes through the host's string-keyed invoke rather than IMManager. The command name
        // must match what the host registers, and the argument order must match what the host
        // expects.
        IMHostLoader.getHost().invoke("send_text_message_not_insert_db", content, conversationId, extra, callback)
    }

    /**
     * 发送图片消息
     * @param businessParam 消息体
     * @param filePath 文件地址
     * @param messageStatus 消息状态及属性
     * @param callback 回调
     */
    fun sendImageMessage(businessParam: IMBusinessParam?, filePath: String?, messageStatus: Int, callback: IMAccessSendMessageCallback?) {
        // The second argument is fixed at 0 and the extra is fixed at null, so callers can set
        // neither for image messages.
        IMManager.getInstance().sendImageMessage(businessParam, 0, filePath, messageStatus, null, callback)
    }
}
