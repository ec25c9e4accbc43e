package com.didi.payment.transfer.guidepage

import com.didi.payment.transfer.channels.TransChannelResp

/** The bank guide page: shows the tips that say why a bank transfer goes through PIX. */
interface IPixBankGuideView {
    fun display(tips: TransChannelResp.DisableTips?)
}
