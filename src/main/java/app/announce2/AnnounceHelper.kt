package app.announce2

import msgcenter.UniMessageCenterImpl

/**
 * Opens a notice's target, its page or the screen that its portal type names, as the message
 * center opens an item's.
 */
object AnnounceHelper {

    @JvmStatic
    fun openAnnounceTarget(portalUrl: String, portalType: Int, title: String) {
        UniMessageCenterImpl().openPortal(portalUrl, portalType, title)
    }
}
