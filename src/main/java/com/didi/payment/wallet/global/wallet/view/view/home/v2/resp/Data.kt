package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

import com.didi.payment.base.finResource.CommonResourceState
import java.io.Serializable

/**
 * The v2 wallet home's answer: the top card's choice, the payment and marketing sections, the
 * banner resources, the agreement and the brand icon at the bottom; each turned into rows by
 * WalletHomeDataConvert. The whole answer is the top card's row data.
 */
class Data : Serializable, IData {
    var isShowMxTopCard: Boolean = false
    var paySection: PaySection? = null
    var financialSection: BannerSection? = null
    var commonResourceState: CommonResourceState? = null
    var userAgreementSection: UserAgreementSection? = null
    var brandIcon: String? = null
}
