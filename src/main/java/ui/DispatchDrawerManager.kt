package ui

import android.content.Context
import app.reward.RewardOverlay
import app.core.log.DriverLogger
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.buyout.BuyoutApi
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingManager
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didichuxing.driver.model.GsonProvider
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

/**
 * The home page's dispatch drawer: it keeps RewardCache filled from the dispatch list that the
 * controller hands it (pushes and dispatch actions), and has the reward overlay draw it.
 */
class DispatchDrawerManager(private val context: Context, private val map: CommonMap) {

    private var lastRecomId: String = ""

    /** Draws the cached rewards on the map: their markers, fences and the card. */
    private val rewardOverlay = RewardOverlay(context, map)

    /**
     * Category 1 replaces the cached rewards with the valid ones of the list; category -1 ends
     * the dispatches whose ids are given (regionalDispatchInfo) and drops them from the cache.
     */
    fun handleDispatchData(
        dispatchInfoList: List<DispatchInfoModel.DispatchInfo>?,
        category: Int,
        regionalDispatchInfo: List<String>?
    ) {
        when (category) {
            1 -> {
                val rewards = parseRewards(dispatchInfoList)
                RewardCache.replace(rewards)
                lastRecomId = rewards.firstOrNull()?.recomId ?: ""
            }
            -1 -> if (!regionalDispatchInfo.isNullOrEmpty()) {
                RewardCache.removeIds(regionalDispatchInfo)
                if (lastRecomId in regionalDispatchInfo) {
                    lastRecomId = RewardCache.cachedRewards.firstOrNull()?.recomId ?: ""
                }
            }
        }
        DriverLogger.getInstance().debugMessageWithTag(TAG, "category=$category rewards=${RewardCache.cachedRewards.size}")
        rewardOverlay.drawDispatchData(false)
    }

    fun getLastRecomId(): String = lastRecomId

    /** Asks the server where to go; its answer reaches the scheduling markers' source. */
    fun fetchGoWhere() {
        BuyoutApi.fetchSchedulings(object : ResponseCallback<BuyoutSchedulingModel?> {
            override fun onSuccess(requestId: String?, model: BuyoutSchedulingModel?) {
                if (model != null && model.errno == 0) {
                    BuyoutSchedulingManager.getInstance().onSchedulingList(model.data?.schedulingInfo)
                }
            }

            override fun onFailure(requestId: String?, response: NBaseResponse?) = Unit
        })
    }

    fun onEnter() = Unit

    fun onPause() = Unit

    fun onResume() = Unit

    fun onDestroy() = Unit

    /** Forgets the dispatches when the controller is destroyed. */
    fun reset() {
        rewardOverlay.reset()
        RewardCache.clear()
        lastRecomId = ""
    }

    companion object {
        private const val TAG = "DispatchDrawerManager"

        /**
         * Each entry's data is the reward as JSON; its msgId comes from the entry. Entries that
         * do not parse, or lack position, hot area, status or id, are skipped.
         */
        internal fun parseRewards(list: List<DispatchInfoModel.DispatchInfo>?): List<RewardDispatchInfo> {
            val rewards = ArrayList<RewardDispatchInfo>()
            list?.forEach { entry ->
                val reward = try {
                    GsonProvider.getGson().fromJson(entry?.data, RewardDispatchInfo::class.java)?.apply {
                        msgId = entry.msgId
                        parsePosition()
                    }
                } catch (e: RuntimeException) {
                    null
                }
                if (reward != null && reward.isValid) {
                    rewards.add(reward)
                }
            }
            return rewards
        }
    }
}
