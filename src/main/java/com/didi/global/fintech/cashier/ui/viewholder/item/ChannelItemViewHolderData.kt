package com.didi.global.fintech.cashier.ui.viewholder.item

import com.didi.global.fintech.cashier.model.net.request.CashierAction
import java.io.Serializable

/**
 * One payment channel's row in the cashier's channel list: its channel and the action that picking
 * it starts (channel 150 with an unlock_card action waits for the card to be unlocked, BizUtils).
 */
class ChannelItemViewHolderData : Serializable {
    var channelId: Int? = null

    var selectAction: CashierAction? = null
}
