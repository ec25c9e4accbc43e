package com.didi.global.fintech.cashier.user.facade

import java.io.Serializable

/** The Soda cashier's result for its caller (SodaCashierListener); no file reads its fields. */
class SodaPayResult : Serializable
