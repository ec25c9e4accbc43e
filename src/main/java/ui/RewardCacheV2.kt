package ui

/**
 * The rewards of the reward dispatch list that DispatchDrawerManagerV2 took last (shown while in
 * an order); the reward dispatch overlay draws them.
 */
object RewardCacheV2 : RewardList() {
    val instance: RewardCacheV2 get() = this
}
