/*
 * Reads toggle values by passing the toggle name, key and default straight to ToggleManager.
 */
package app.toggle

import togglestore.ToggleManager
import toggleapi.ToggleService

class ToggleProviderImpl : ToggleService {
    override fun <T : Any> getToggle(toggle: String, key: String, def: T): T {
        return ToggleManager.get(toggle, key, def)
    }
}
