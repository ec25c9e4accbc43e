package ui

import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo

/**
 * The rewards that the home page's dispatch drawer (DispatchDrawerManager) took from the last
 * dispatch list; the map overlay draws them and RewardDispatchMapUtil fits the camera to them.
 */
object RewardCache : RewardList() {
    val instance: RewardCache get() = this
}

/**
 * A list of rewards that one drawer fills and its readers copy. A reader keeps its copy and
 * asks matchesCachedRewards whether the list has been replaced since.
 */
abstract class RewardList {
    private val rewards = ArrayList<RewardDispatchInfo>()

    @get:JvmName("cachedRewardList")
    val cachedRewards: List<RewardDispatchInfo>
        get() = synchronized(rewards) { ArrayList(rewards) }

    fun getCachedRewards(): List<RewardDispatchInfo> = cachedRewards

    /**
     * True when the given list holds the same reward objects, in the same order, as the cache;
     * a freshly parsed list never matches an older copy.
     */
    fun matchesCachedRewards(drawn: List<RewardDispatchInfo>?): Boolean =
        drawn != null && synchronized(rewards) { drawn == rewards }

    internal fun replace(list: List<RewardDispatchInfo>) = synchronized(rewards) {
        rewards.clear()
        rewards.addAll(list)
    }

    /** Returns whether any reward with one of the ids was removed. */
    internal fun removeIds(recomIds: Collection<String>): Boolean =
        synchronized(rewards) { rewards.removeAll { it.recomId in recomIds } }

    internal fun clear() = synchronized(rewards) { rewards.clear() }
}
