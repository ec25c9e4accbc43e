package ui

import android.content.Context
import app.reward.RewardDispatchOverlay
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel

/**
 * The reward dispatch drawer of the home page's bottom sheet: it keeps RewardCacheV2 filled from
 * the reward dispatch list and has the reward dispatch overlay draw it.
 */
class DispatchDrawerManagerV2(private val context: Context, private val map: CommonMap) {

    private var lastRecomId: String = ""

    /** Draws the cached rewards on the map: their bubble markers and fences. */
    private val rewardOverlay = RewardDispatchOverlay(context, map)

    /**
     * Only a list marked changed replaces the cached rewards; an unchanged list keeps them.
     */
    fun handleDispatchData(dispatchInfoList: List<DispatchInfoModel.DispatchInfo>?, isChanged: Boolean) {
        if (!isChanged) {
            return
        }
        val rewards = DispatchDrawerManager.parseRewards(dispatchInfoList)
        RewardCacheV2.replace(rewards)
        lastRecomId = rewards.firstOrNull()?.recomId ?: ""
        rewardOverlay.drawDispatchData(false)
    }

    fun getLastRecomId(): String = lastRecomId

    fun onEnter() = Unit

    fun onPause() = Unit

    fun onResume() = Unit

    fun onDestroy() = Unit

    fun reset() {
        rewardOverlay.reset()
        RewardCacheV2.clear()
        lastRecomId = ""
    }
}
