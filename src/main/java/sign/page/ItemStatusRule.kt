/*
 * For each item on channel 229, status is copied from payMethodData, defaulting to 1 when that is
 * absent, and style becomes 2 when status is 5, otherwise 1.
 */
package sign.page

import androidx.annotation.RestrictTo
import pagedata.PayMethodResult

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ItemStatusRule : PageRule {

    override fun apply(pageData: PayMethodResult) {
        val items = pageData.items ?: return

        for (item in items) {
            if (item.channelId != 229) continue

            item.status = 1
            item.payMethodData?.let { item.status = it.status }

            item.style = if (item.status == 5) 2 else 1
        }
    }

}
