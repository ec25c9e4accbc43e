package com.didi.payment.wallet.global.model

import com.didi.payment.base.service.IWalletService
import java.io.Serializable

/** The wallet account's state that the wallet pages keep: KYC, full KYC, authentication and the account. */
class WalletAccountData : Serializable {
    var status: Int = 0
    var fullKycStatus: Int = 0
    var supportFullKyc: Boolean = false
    var accountStatus: IWalletService.AccountInfo? = null
    var authenticationStatus: String? = null
}
