package com.didi.global.fintech.cashier.user.model

import java.io.Serializable

/** A payment method that the Soda cashier hands back when it closes (ISodaCashierCallback); no file reads its fields. */
class GPayMethodItem : Serializable
