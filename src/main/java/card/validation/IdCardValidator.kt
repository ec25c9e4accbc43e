/*
 * Accepts only IDs of length 15 or 18, and each is matched against its own pattern. A null or
 * blank pattern lets any ID of that length pass.
 */
package card.validation

import app.ui.keyboard.StringChecks

object IdCardValidator {

    fun validate(id: String, pattern15: String?, pattern18: String?): Boolean {
        val regex15 = if (StringChecks.isNonBlank(pattern15)) Regex(pattern15!!) else null
        val regex18 = if (StringChecks.isNonBlank(pattern18)) Regex(pattern18!!) else null
        return when (id.length) {
            15 -> regex15?.matches(id) ?: true
            18 -> regex18?.matches(id) ?: true
            else -> false
        }
    }
}
