/*
 * Assigns display styles to channel-190 items, then sets isEnabled on channel-190 items whose
 * style is not 1 and on any wallet-channel item.
 */
package sign.page

import app.balance.payment.SignPolicy
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import pagedata.PayMethodResult

class PayStatusRule : PageRule {

    override fun apply(pageData: PayMethodResult) {
        resolveAllItems(pageData)
        flagVisibleItems(pageData)
    }

    private fun resolveItemStatus(item: PayMethodItemInfo) {
        if (item.channelId != 190) return

        if (SignPolicy.isBlocked(item)) {
            item.style = 2
            return
        }

        // A blocked item gets style 2. Otherwise status 1 is needed for any style but 2: a bound
        // item gets 3 unless a hint is required for its label, and an unbound item gets 1 when
        // sufficient, else 2.
        if (item.status == 1) {
            if (item.isBound) {
                item.style = if (SignPolicy.isHintRequired(item.hintLabel)) {
                    2
                } else {
                    3
                }
            } else {
                item.style = if (item.isSufficient) 1 else 2
            }
        } else {
            item.style = 2
        }
    }

    private fun flagVisibleItems(response: PayMethodResult) {
        val items = response.items ?: return
        for (item in items) {
            // Style 1 comes only from an unbound, sufficient item, so such items keep their
            // isEnabled value; nothing here sets it to false.
            if (item.channelId == 190 && item.style != 1) {
                item.isEnabled = true
            }
            if (item.isWalletChannel()) {
                item.isEnabled = true
            }
        }
    }

    private fun resolveAllItems(response: PayMethodResult) {
        val items = response.items ?: return
        for (item in items) {
            if (item.channelId == 190) {
                resolveItemStatus(item)
            }
        }
    }

}
