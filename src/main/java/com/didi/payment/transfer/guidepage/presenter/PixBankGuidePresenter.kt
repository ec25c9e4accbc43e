package com.didi.payment.transfer.guidepage.presenter

import android.content.Context
import com.didi.payment.transfer.channels.TransChannelResp
import com.didi.payment.transfer.guidepage.IPixBankGuideView

/** Hands the bank guide's tips, as the route gave them, to its page. */
class PixBankGuidePresenter(val context: Context?, private val view: IPixBankGuideView) : IPixBankGuidePresenter {
    override fun loadData(tips: TransChannelResp.DisableTips?) {
        view.display(tips)
    }
}
