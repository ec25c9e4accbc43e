package ui

import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel

/**
 * The reward dispatch drawer of the home page's bottom sheet: it keeps RewardCacheV2 filled from
 * the reward dispatch list, for the reward dispatch overlay to draw.
 */
class DispatchDrawerManagerV2(private val context: Context, private val map: CommonMap) {

    private var lastRecomId: String = ""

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
    }

    fun getLastRecomId(): String = lastRecomId

    fun onEnter() = Unit

    fun onPause() = Unit

    fun onResume() = Unit

    fun onDestroy() = Unit

    fun reset() {
        RewardCacheV2.clear()
        lastRecomId = ""
    }
}
