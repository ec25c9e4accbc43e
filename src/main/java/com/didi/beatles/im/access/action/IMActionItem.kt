package com.didi.beatles.im.access.action

import android.app.Activity
import com.didi.beatles.im.module.entity.IMBusinessParam
import com.didi.beatles.im.module.entity.IMSession
import com.didi.beatles.im.protocol.host.IMActionInvokeEnv
import com.didi.beatles.im.protocol.host.IMActionInvokeReturn

import com.didi.beatles.im.protocol.model.IMExtendActionItem
import com.didi.beatles.im.protocol.model.IMMoreActionNetControlItem

/**
 * One action of the chat page's action panel: the business's action that it runs and, for an
 * action that the server grants per session, its network control.
 */
class IMActionItem(
    val item: IMExtendActionItem?,
    val moreActionNetControlItem: IMMoreActionNetControlItem?
) {
    /** Runs the business's action for the chat's session; an item without one does nothing. */
    fun invokeAction(activity: Activity?, session: IMSession?, param: IMBusinessParam?): IMActionInvokeReturn? {
        return if (activity == null) null else item?.invokeAction(activity, IMActionInvokeEnv())
    }
}
