package com.didi.payment.kycservice.guide.rule

/**
 * A KYC guide rule that the service registry lists; [GuidsRuleManager] keys each one by its
 * [key], a number written as text.
 */
interface IKycGuidesRule {
    fun key(): String
}
