/*
 * Counts how often string keys are used and reports the counts as analytics events in batches.
 * Calls to countKey increment one of two in-memory maps. A self-rescheduling task on the executor
 * swaps the maps, merges the retired one into a database table, rereads experiment config and
 * checks whether the current collection round has ended. When it has, a delayed transfer reads and
 * clears the table and sends its rows as JSON batches of at most keyNumPerOmg keys, stamped with
 * the round's start time. The round's stop time is persisted in shared preferences, so rounds
 * carry across restarts.
 */
package prirotia

import android.content.Context
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper
import com.didiglobal.dynamicstring.JalneVel
import com.didiglobal.dynamicstring.statistics.db.StrKeyUseFreqEntity
import com.didiglobal.dynamicstring.statistics.db.StrKeyUseFreqDatabase
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.google.gson.JsonObject
import java.util.Arrays
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import experiment.ExperimentManager
import experiment.ExperimentResult
import stringlog.LogUtils

/**
 * @describe 统计文案 key 的使用频率，并上报到 omega
 */
class StringKeyUseFreqHelper private constructor() {

    // freqMap 用来存储统计后的 key
    private var freqMapA: HashMap<String, Int> = HashMap()
    /**
     * The two maps form a double buffer: countKey writes only to the one chosen by useFirstMap,
     * while transHashMapToDatabase drains the other after flipping the flag under the instance
     * lock.
     */
    private var freqMapB: HashMap<String, Int> = HashMap()

    // freqMap 使用标志
    private var useFirstMap: Boolean = true

    // 默认 3min 检测一次
    private var saveToDbIntervalMs: Long = 1 * 3 * 60 * 1000//3min

    // 默认 1d上报一次
    private var saveToOmgIntervalMs: Int = 1 * 24 * 60 * 60 * 1000//1d

    // 默认一次上报 100 个 key
    private var keyNumPerOmg: Int = 100

    /**
     * DiscardPolicy means that once readConfig shuts the executor down, later schedule calls are
     * silently dropped instead of throwing, which ends the periodic chain.
     */
    private var executor = ScheduledThreadPoolExecutor(0, ThreadPoolExecutor.DiscardPolicy())

    // 上一次转储到 omega 的数据的结束采集时间(结束时间)，本地持久化
    private var collectStopTs: Long = -1

    companion object {

        /**
         * Reads the Holder singleton, which Kotlin creates on first access of that object.
         */
        private val helper = Holder.helper
        /**
         * Kept in the companion, so init's arguments take effect only on its first call.
         */
        private var initialized = false
        fun getInstance(): StringKeyUseFreqHelper {
            return helper
        }

        /**
         * 周期性任务
         */
        private fun periodicTask(helper: StringKeyUseFreqHelper) {
            // When remote collection is off, the task returns without calling scheduleCheck, so
            // the chain of runs stops.
            if (JalneVel.isRemoteEnabled) {
                val appContext = JalneVel.getAppContext()
                appContext?.let {
                    // Without an app context no swap happens, and counts keep accumulating in the
                    // active map.
                    helper.transHashMapToDatabase(it)
                }
                // Config is read before rescheduling, so a new save_to_db_ts applies to the very
                // next delay; if readConfig shuts the executor down, the scheduleCheck below is
                // discarded.
                helper.readConfig()
                // false keeps the in-memory stop time instead of rereading the persisted one.
                helper.checkCollectStopTs(false)
                helper.scheduleCheck()

            }
        }

        /**
         * 转储任务
         */
        private fun transTask(collectStopTs: Long, helper: StringKeyUseFreqHelper, appContext: Context, stopTs: Long) {
            // 新的结束时间要大于前一次结束时间
            if (collectStopTs > helper.collectStopTs) {
                // Only a stop time later than the recorded one gets past the check above; it is
                // recorded and persisted before the table is read.
                helper.collectStopTs = collectStopTs
                ContextHookHelper.getSharedPreferences(appContext, "dy_str_config", 0).edit().putLong("key_freq_collect_stop_ts", helper.collectStopTs).apply()
                try {
                    // The rows are read and the table is cleared at once, before any event is
                    // built, so counts merged by later periodic runs start a fresh round.
                    val keyList = StrKeyUseFreqDatabase.getInstance(appContext).getDao().getAll()
                    keyList?.let {
                        // 清空数据库
                        StrKeyUseFreqDatabase.getInstance(appContext).getDao().deleteAll()
                        var copyUsedCountMap = JsonObject()
                        var index = 0
                        val appName = JalneVel.getAppContext()?.packageName
                        for (item in it) {
                            // With keyNumPerOmg 100 and 250 rows, the 101st row sends the first
                            // 100 keys and starts a new object holding itself, the 201st row sends
                            // the next 100, and the last 50 go out after the loop.
                            if (index >= helper.keyNumPerOmg) {
                                // 发送一条数据
                                val keysJsonString = copyUsedCountMap.toString()
                                trackCopyUsage(keysJsonString, stopTs, appName)
                                copyUsedCountMap = JsonObject()
                                copyUsedCountMap.addProperty(item.stringKey, item.useTimes)
                                // Set to 1, not 0, because the current row is already in the new
                                // batch.
                                index = 1
                                if (LogUtils.isDebug()) {
                                    LogUtils.log("transDatabaseToOmg()," +
                                            "key_size:${it.size},collectStartTs:$stopTs，keysJsonString:${keysJsonString}")
                                }
                                continue
                            }
                            copyUsedCountMap.addProperty(item.stringKey, item.useTimes)
                            index++
                        }
                        // 处理剩下的数据
                        if (index > 0) {
                            val keysJsonString = copyUsedCountMap.toString()
                            trackCopyUsage(keysJsonString, stopTs, appName)
                            if (LogUtils.isDebug()) {
                                LogUtils.log("transDatabaseToOmg()," +
                                        "left_key,collectStartTs:$stopTs，keysJsonString:${keysJsonString}")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including one from the database, is reported as an error event
                    // instead of propagating to the executor thread.
                    trackError(e.toString(), Arrays.toString(e.stackTrace))
                }
            }
        }

        /**
         * start_time receives the value that transTask was given as stopTs, which
         * transDatabaseToOmg fills with the round's start time.
         */
        fun trackCopyUsage(copyUsedCountMap: String, start_time: Long, app_identifier: String?) {
            val omegaMap = HashMap<String, Any?>()
            omegaMap["app_identifier"] = app_identifier
            omegaMap["copy_used_count_map"] = copyUsedCountMap
            omegaMap["start_time"] = start_time
            omegaMap["platform"] = "android"
            // 加上是否 debug 环境
            if (LogUtils.isDebug()) {
                omegaMap["is_debug"] = "true"
            }
            OmegaSDKAdapter.trackEvent("ibt_copy_collect_sw", omegaMap)
        }

        /**
         * Reports failures from transHashMapToDatabase and transTask under a fixed tag pair, with
         * the exception text and the stack frames joined by Arrays.toString.
         */
        fun trackError(exceptionMessage: String, stackTrace: String) {
            val omegaMap = HashMap<String, Any?>()
            omegaMap["tag"] = "dy_str"
            omegaMap["sub_tag"] = "key_freq_collect"
            omegaMap["key1"] = exceptionMessage
            omegaMap["key2"] = stackTrace
            OmegaSDKAdapter.trackEvent("ibt_dri_common_err_msg_bt", omegaMap)
        }
    }

    // 静态内部类实现单例
    private object Holder {
        val helper = StringKeyUseFreqHelper()
    }

    /**
     * 开始转储数据，10s 后执行
     */
    private fun transDatabaseToOmg(appContext: Context, collectStartTs: Long, newCollectStopTs: Long) {
        LogUtils.log("transDatabaseToOmg(),collectStartTs:$collectStartTs,newCollectStopTs:$newCollectStopTs")
        // 1.判断新的 newCollectStopTs 是否大于已记录的 collectStopTs，
        // 2.如果不大于，说明数据已经转储了，放弃转储
        // 3.否则将 collectStopTs 更新为 newCollectStopTs ,然后将已收集到的 key 转储
        executor?.schedule(Runnable {
            LogUtils.log("transDatabaseToOmg(),scheduled task start")
            // The fourth argument is the round's start time, which becomes start_time of every
            // batch; the first is the new stop time that transTask checks.
            transTask(newCollectStopTs, this, appContext, collectStartTs)
        }, 10, TimeUnit.SECONDS)
    }

    /**
     * 周期性调度
     */
    private fun scheduleCheck() {
        // Schedules a single run after saveToDbIntervalMs; the repetition comes from periodicTask
        // calling this again at its end, so each periodic run finishes before the next is
        // scheduled.
        val self = this
        executor.schedule(Runnable { periodicTask(self) },
                saveToDbIntervalMs, TimeUnit.MILLISECONDS)
    }

    /**
     * 将 HashMap 中统计后的 key，转储到数据库
     */
    private fun transHashMapToDatabase(appContext: Context) {
        try {
            LogUtils.log("StringKeyUseFreqHelper.transHashMapToDatabase() start")
            // Only the flip happens under the lock, so countKey is blocked just briefly and
            // carries on with the other map while this one is written to the database outside the
            // lock.
            val currentMap = synchronized(this) {
                val map = activeMap()
                // 注意：freqMap 改变身份，用过的 freqMap 将处于废弃状态，转储后被清空，另一个 freqMap 处于激活状态
                useFirstMap = !useFirstMap
                map
            }
            currentMap?.let { itUpdatedFreqMap ->
                itUpdatedFreqMap.entries.forEach { entry ->
                    val key = entry.key
                    val freq = entry.value
                    // Merges with the stored count: 5 in the table plus 3 counted here writes an
                    // entity with 8.
                    val dbFreq = StrKeyUseFreqDatabase.getInstance(appContext).getDao().getUseTimes(key)
                    StrKeyUseFreqDatabase.getInstance(appContext).getDao().insert(StrKeyUseFreqEntity(key, dbFreq + freq))
                }
                // Clearing leaves this map empty for when the next swap makes it active again.
                itUpdatedFreqMap.clear()
            }
            LogUtils.log("StringKeyUseFreqHelper.transHashMapToDatabase() end")
        } catch (e: Exception) {
            trackError(e.toString(), Arrays.toString(e.stackTrace))
        }
    }

    /**
     * 初始化
     */
    fun init(time: Int, interval: Int, maxCount: Int) {
        // One-shot: later calls return immediately and their arguments are ignored.
        if (initialized) {
            return
        }
        LogUtils.log("StringKeyUseFreqHelper.init() executed")
        initialized = true
        // 转储到数据库的间隔时间
        this.saveToDbIntervalMs = time.toLong()
        // 上报间隔
        this.saveToOmgIntervalMs = interval
        // 每次上报的 key 个数
        this.keyNumPerOmg = maxCount
        // 开始周期性任务
        this.scheduleCheck()
        // true loads the persisted stop time first, so a round whose stop time has already passed
        // is transferred now.
        checkCollectStopTs(true)
    }

    /**
     * 统计 key
     */
    @Synchronized
    fun countKey(key: String?) {
        // 根据 key 查询已经统计的值
        if (key != null && key.isNotEmpty()) {
            // Null and empty keys are ignored; the read and the write hit the same map because the
            // lock keeps the swap from happening between them.
            val keyFreq = activeMap()[key] ?: 0
            activeMap()[key] = keyFreq + 1
        }
    }

    /**
     * 检查收集一轮的数据结束时间
     * @param openCollectTs 是否从本地读取结束时间
     */
    private fun checkCollectStopTs(openCollectTs: Boolean?) {
        val appContext = JalneVel.getAppContext()
        appContext?.let {
            if (openCollectTs == true) {
                // Gives -1 when nothing has been persisted yet.
                collectStopTs = ContextHookHelper.getSharedPreferences(it, "dy_str_config", 0)
                        .getLong("key_freq_collect_stop_ts", -1L)
            }
            LogUtils.log("checkCollectStopTs().collectStopTs:${collectStopTs}")
            // 当以前没有收集的时候如何初始化收集结束标志
            val current = System.currentTimeMillis()
            // With no round yet, the first round ends saveToOmgIntervalMs from now, which is
            // 86,400,000 ms (one day) by default.
            if (collectStopTs <= -1L) {
                collectStopTs = current + saveToOmgIntervalMs
                ContextHookHelper.getSharedPreferences(it, "dy_str_config", 0).edit().putLong("key_freq_collect_stop_ts", collectStopTs).apply()
            } else {
                if (current >= collectStopTs) {
                    // The ended round is taken to have started one interval before its stop time:
                    // with a one-day interval, a stop time T and now at T+5 min, the transfer is
                    // stamped T−1 day and the next round ends at T+5 min+1 day.
                    transDatabaseToOmg(it, collectStopTs - saveToOmgIntervalMs,
                            current + saveToOmgIntervalMs)
                }
            }
        }
    }

    /**
     * 读取配置，动态修改相关配置
     */
    private fun readConfig() {
        // The params fall back to the same defaults as the fields; an allowed result without
        // params changes nothing, not even isRemoteEnabled.
        val experimentResult: ExperimentResult? = ExperimentManager.getToggle("ibt_copy_collect", false)
        if (experimentResult != null && experimentResult.allow()) {
            experimentResult.getParams()?.let {
                this.saveToDbIntervalMs = it.getParam("save_to_db_ts", 3 * 60 * 1000).toLong()
                this.saveToOmgIntervalMs = it.getParam("save_to_omg_ts", 1 * 24 * 60 * 60 * 1000)
                this.keyNumPerOmg = it.getParam("key_num_per_omg", 100)
                JalneVel.isRemoteEnabled = true
            }
        } else {
            // Unless collection is forced, a missing or disallowed toggle turns collection off and
            // shuts the executor down; a later allowed result cannot restart it, because new
            // schedules are discarded.
            if (!JalneVel.isCollectForced()) {
                JalneVel.isRemoteEnabled = false
                this.executor?.shutdown()
            }
        }
    }

    /**
     * 获取处于激活状态的 freqMap
     */
    private fun activeMap(): HashMap<String, Int> {
        // Callers hold the instance lock, since the result depends on useFirstMap, which the swap
        // changes.
        return if (useFirstMap) {
            freqMapA
        } else {
            freqMapB
        }
    }
}
