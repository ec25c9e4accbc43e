package com.didi.beatles.im.access.action

import com.didi.beatles.im.protocol.model.IMExtendActionItem
import com.didi.beatles.im.protocol.model.IMMoreActionNetControlItem

/**
 * One action of the chat page's action panel: the business's action that it runs and, for an
 * action that the server grants per session, its network control.
 */
class IMActionItem(
    val item: IMExtendActionItem?,
    val moreActionNetControlItem: IMMoreActionNetControlItem?
)
