/*
 * Orders chat messages by ascending message id.
 */
package com.didi.beatles.im.chatpagekit.prsenter

import com.didi.beatles.im.module.entity.IMMessage

/**
 * <p>消息排序
 */
internal object MsgIdComparator : Comparator<IMMessage> {
    override fun compare(o1: IMMessage?, o2: IMMessage?): Int {
        // A null message or a null id on either side returns 0, so that pair counts as a tie
        // instead of throwing.
        return if (o1 == null || o1.getMsgId() == null || o2 == null || o2.getMsgId() == null) {
            0
        } else {
            val firstMsgId = o1.getMsgId()
            val secondMsgId = o2.getMsgId()
            firstMsgId.compareTo(secondMsgId)
        }
    }
}
