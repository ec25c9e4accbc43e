package com.didi.payment.wallet.global.wallet.view.view.home.v2.credit

import com.didi.payment.commonsdk.net.WBaseResp

/** The wallet server's answer to the driver's bank card list. */
class BankCardResp : WBaseResp()
