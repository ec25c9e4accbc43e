package com.didi.beatles.im.manager

import androidx.fragment.app.FragmentActivity
import com.didi.beatles.im.access.core.IMStageFeedBack

/** The host's listeners of the chat's stages, in the order they were added. */
object IMStageFeedBackListerManager {
    private val listeners = ArrayList<IMStageFeedBack>()

    @JvmStatic
    @Synchronized
    fun addListener(listener: IMStageFeedBack) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun notifyListeners(activity: FragmentActivity, stage: IMStageFeedBack.IMStage, data: Any?) {
        val current = synchronized(this) { ArrayList(listeners) }
        for (listener in current) {
            listener.onStage(activity, stage, data)
        }
    }
}
