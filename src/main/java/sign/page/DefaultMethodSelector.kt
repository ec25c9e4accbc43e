/*
 * Picks a default pay method: the first available item with style 3 that is recommended is
 * selected, and the remaining items are then reconciled against it.
 */
package sign.page

import androidx.annotation.RestrictTo
import app.balance.payment.SignPolicy
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import com.didi.sdk.global.sign.view.helper.PayMethodSelectHelper
import pagedata.PayMethodResult

@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultMethodSelector : PageRule {

    override fun apply(pageData: PayMethodResult) {
        val items = pageData.items ?: return
        if (SignPolicy.shouldSkipSelection(pageData.flags)) return

        var defaultItem: PayMethodItemInfo? = null
        for (item in items) {
            if (!SignPolicy.isAvailable(item)) continue
            if (item.style == 3 && item.isRecommended) {
                defaultItem = item
                item.isSelected = true
                break
            }
        }

        val selected = defaultItem ?: return

        var hasSelection = false
        var fallback: PayMethodItemInfo? = null

        for (item in items) {
            if (selected == item) continue

            // An item that cannot be combined with the default is deselected; among compatible
            // items, the first is kept as fallback and any existing selection is noted.
            if (!PayMethodSelectHelper.areCompatible(selected, item)) {
                item.isSelected = false
                continue
            }

            if (fallback == null) {
                fallback = item
            }

            if (!hasSelection) {
                hasSelection = item.isSelected
            }
        }

        // Leaves one compatible partner selected: with compatible C and D both unselected, C
        // becomes selected; if D was already selected, nothing changes.
        if (!hasSelection && fallback != null) {
            fallback.isSelected = true
        }
    }

}
