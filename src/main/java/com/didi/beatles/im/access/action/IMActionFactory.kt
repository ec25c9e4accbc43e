package com.didi.beatles.im.access.action

import android.app.Activity
import com.didi.beatles.im.protocol.model.IMExtendActionItem
import com.didi.beatles.im.protocol.model.IMMoreActionNetControlItem

/** Builds the chat page's action panel from the business's actions and the session's settings. */
object IMActionFactory {

    /**
     * One item for each of the business's actions that the session does not disable, in their
     * order. An action among the session's open ones is always offered; any other is under network
     * control (offered only while the session's action ids hold it).
     */
    @JvmStatic
    fun generateItems(
        activity: Activity,
        actionIds: List<Int>?,
        openActionIds: List<Int>?,
        plugins: List<IMExtendActionItem>?,
        disabledIds: List<Int>?
    ): List<IMActionItem> {
        val items = ArrayList<IMActionItem>()
        plugins?.forEach { plugin ->
            if (disabledIds?.contains(plugin.id) != true) {
                val open = openActionIds?.contains(plugin.id) == true
                items.add(IMActionItem(plugin, if (open) null else IMMoreActionNetControlItem(true, plugin.id)))
            }
        }
        return items
    }
}
