package elvish

import com.didi.sdk.logging.LoggerFactory

/**
 * Writes to the "Elvish" logger while [enabled] is set.
 */
object ElvishLogger {
    /**
     * Starts enabled and nothing here changes it, so debug and error always reach the logger.
     */
    private var enabled = true

    private val logger = LoggerFactory.getLogger("Elvish")

    fun debug(msg: String) {
        if (enabled) {
            logger.debug(msg)
        }
    }

    fun error(msg: String) {
        if (enabled) {
            logger.error(msg)
        }
    }

    fun ignore(msg: String) {}
}
