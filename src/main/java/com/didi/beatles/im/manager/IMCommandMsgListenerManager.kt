package com.didi.beatles.im.manager

import com.didi.beatles.im.access.core.IMCommandMsgListener
import com.didi.beatles.im.utils.IMLog

/**
 * Process-wide registry of command message listeners, kept in registration order.
 */
object IMCommandMsgListenerManager {

    private var mCommandMsgListeners: MutableList<IMCommandMsgListener>? = ArrayList()

    /**
     * 增加CommandMsg监听器
     *
     * @param listener 监听器
     */
    @Synchronized
    fun addCommandMsgListener(listener: IMCommandMsgListener?) {
        if (listener == null) {
            IMLog.debug("[addCommandMsgListener] listener is null")
            return
        }
        IMLog.debug("[addCommandMsgListener]")
        // Duplicates are ignored, so one listener receives each message at most once even if
        // registered twice.
        if (mCommandMsgListeners?.contains(listener) == false) {
            mCommandMsgListeners?.add(listener)
        }
    }

    /**
     * 通知业务层，收到CommandMsg消息
     *
     * @param eventId 消息类型
     * @param cont    消息内容
     * @param time    消息时间
     */
    fun notifyListeners(eventId: String, cont: String, time: Long) {
        IMLog.debug("[notifyListeners][eventId] $eventId [cont]$cont")
        // Iterates a copy taken under the lock that add and remove take, so callbacks run unlocked.
        synchronized(this) { mCommandMsgListeners?.toList() }?.let {
            for (listener in it) {
                listener.dispatchIMMessage(eventId, cont, time)
            }
        }
    }

    /**
     * 移除CommandMsg监听器
     *
     * @param listener 监听器
     */
    @Synchronized
    fun removeCommandMsgListener(listener: IMCommandMsgListener?) {
        IMLog.debug("[removeCommandMsgListener]")
        // A null or unregistered listener is simply not found and leaves the list unchanged.
        mCommandMsgListeners?.remove(listener)
    }


}
