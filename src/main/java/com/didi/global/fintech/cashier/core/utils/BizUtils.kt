/*
 * Tells whether a channel item is waiting for a card unlock. This holds only for channel 150 whose
 * select action is "unlock_card" and that carries a non-empty URL.
 */
package com.didi.global.fintech.cashier.core.utils

import android.text.TextUtils

import com.didi.global.fintech.cashier.ui.viewholder.item.ChannelItemViewHolderData

object BizUtils {

    /**
     * 是否正在等待解卡
     */
    fun isWaitingUnLockCard(item: ChannelItemViewHolderData): Boolean {
        // 仅渠道 150
        if (item.channelId == 150) {
            return if (item.selectAction?.action == "unlock_card") {
                // A null action data or URL counts as empty, so the result is false.
                !TextUtils.isEmpty(item.selectAction?.actionData?.url)
            } else {
                false
            }
        }

        return false
    }
}
