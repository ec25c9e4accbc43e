package push.message2

/**
 * 推送消息内容
 */
class PushMessage(val pushMsg: String)
