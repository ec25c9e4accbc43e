package com.didi.global.fintech.cashier.model.net.response

import java.io.Serializable

/** The refund policy's pop-up (RefundPolicyInfo.policyInfo); no file reads its fields. */
class RefundPolicyData : Serializable
