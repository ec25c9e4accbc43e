package com.didi.beatles.im.access.core

import androidx.fragment.app.FragmentActivity

/** What the host app hears of the chat's stages. */
interface IMStageFeedBack {

    enum class IMStage {
        /** The chat page has cleared its unread count and is leaving the foreground. */
        IM_CLEAR_UN_READ_COUNT_AFTER
    }

    fun onStage(activity: FragmentActivity, stage: IMStage, data: Any?)
}
