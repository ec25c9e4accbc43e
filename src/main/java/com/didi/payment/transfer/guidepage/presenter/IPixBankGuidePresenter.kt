package com.didi.payment.transfer.guidepage.presenter

import com.didi.payment.transfer.channels.TransChannelResp

interface IPixBankGuidePresenter {
    fun loadData(tips: TransChannelResp.DisableTips?)
}
