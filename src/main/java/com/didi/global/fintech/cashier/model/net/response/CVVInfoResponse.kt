package com.didi.global.fintech.cashier.model.net.response

import java.io.Serializable

/** The cashier server's answer to the request of the same name (its fields: where its pages read them). */
class CVVInfoResponse : Serializable
