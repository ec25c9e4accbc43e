package com.didiglobal.driver.core.support.util

import com.didiglobal.driver.order.broad.model.SolteTixRewardInfo

/** Checks of the native order card's extra info. */
object DeepLinkChecker {

    /** Whether the order carries at least one reward with a title. */
    @JvmStatic
    fun hasRewardInfo(rewards: List<SolteTixRewardInfo>?): Boolean =
        rewards?.any { !it.title.isNullOrEmpty() } == true

    /** The short tip as one line: surrounding space dropped, line breaks joined by a space. */
    @JvmStatic
    fun formatShortTips(tips: String): String = tips.trim().replace(Regex("\\s*\\n\\s*"), " ")
}
