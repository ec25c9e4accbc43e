package com.didi.global.fintech.cashier.base.common.model

import java.io.Serializable

/**
 * The card whose cvv the cashier asks for (the "extra_info" of a cvv or 3DS step), handed to the
 * cvv page as it came from the server.
 */
class CVVCardInfo : Serializable
