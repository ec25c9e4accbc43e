/*
 * Runs PayStatusRule, ItemStatusRule and DefaultMethodSelector on the same page data in that
 * order, so the selector sees styles set by the earlier rules.
 */
package sign.page

import androidx.annotation.RestrictTo
import pagedata.PayMethodResult

/**
 * 页面级别 -> 规则链
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object PageRuleChain : PageRule {

    private val rules = arrayListOf(
        PayStatusRule(),
        ItemStatusRule(),
        DefaultMethodSelector()
    )

    override fun apply(pageData: PayMethodResult) : Unit {
        for (rule in rules) {
            rule.apply(pageData)
        }
    }

}
