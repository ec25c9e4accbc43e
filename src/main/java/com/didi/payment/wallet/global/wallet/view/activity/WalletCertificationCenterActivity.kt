package com.didi.payment.wallet.global.wallet.view.activity

import androidx.fragment.app.FragmentActivity

/**
 * The wallet's certification center (the route table's /ddw_kyc_setting). Its page is not in this
 * program: the account information route only tells it apart, since a request from it fetches the
 * account first (see WalletTedInHandler).
 */
class WalletCertificationCenterActivity : FragmentActivity()
