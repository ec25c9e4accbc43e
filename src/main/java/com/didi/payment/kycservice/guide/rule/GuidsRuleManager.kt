/*
 * Collects the IKycGuidesRule services found by ServiceLocator, keyed by rule.key() converted with
 * toInt(). guidesRules stays null until init runs.
 */
package com.didi.payment.kycservice.guide.rule

import android.util.SparseArray
import app.services.ServiceLocator

class GuidsRuleManager {
    companion object {
        var guidesRules: SparseArray<IKycGuidesRule>? = null

        fun init() {
            guidesRules = SparseArray()
            val loadService: Iterable<IKycGuidesRule> = ServiceLocator.loadServices(IKycGuidesRule::class.java)
            for (rule: IKycGuidesRule? in loadService) {
                if (rule == null) {
                    continue
                }
                // A later rule with the same key replaces the earlier one.
                guidesRules?.put(rule.key().toInt(), rule)
            }
        }
    }
}
