/*
 * Tracks, for each configured element, how many checks in a row listed it as an error and whether
 * any check ever left it out of the error list, and turns both into comma-separated tag reports.
 * Subclasses supply getErrorList. Both loopCheck and getNeverShowTags pass its result through
 * updateCounts into the two shared maps before reading them, so a call to either one advances the
 * streaks.
 */
package com.didi.map.global.component.driveromega.element.checker.outer

import checker.ElementChecker
import com.didi.common.map.util.DLog
import com.didi.map.global.component.driveromega.element.model.OuterCheckElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseOutChecker(
    private val elements: List<OuterCheckElement>?,
    private val disappearThreshold: Int
) : ElementChecker {
    private val tag = "MapElementsTracker"

    /**
     * Counts consecutive error checks per element. Each starts at 0 in init and is reset to 0
     * whenever a check leaves the element out.
     */
    private val disappearCounts: MutableMap<OuterCheckElement, Int?> = mutableMapOf()
    /**
     * Becomes true the first time a check's error list omits the element and then stays true.
     * False means the element was an error in every check so far.
     */
    private val disappearedFlags: MutableMap<OuterCheckElement, Boolean?> = mutableMapOf()

    /**
     * A null element list leaves both maps empty, so both reports then return an empty string. A
     * duplicate element collapses into one map key.
     */
    init {
        elements?.forEach { element ->
            disappearCounts[element] = 0
            disappearedFlags[element] = false
        }
    }

    /**
     * 检查是否消失
     * @param currentErrors 当前检查到的异常元素
     */
    private fun updateCounts(currentErrors: List<OuterCheckElement>) {
        // 更新枚举是否出现过
        disappearedFlags.entries.forEach {
            if (!currentErrors.contains(it.key)) {
                it.setValue(true)
            }
        }

        // 更新枚举次数
        disappearCounts.entries.forEach {
            if (!currentErrors.contains(it.key)) {
                it.setValue(0)
            } else {
                // With disappearThreshold 3, an element listed as an error in three checks in a
                // row goes 1, 2, 3.
                it.setValue(it.value!! + 1)
                DLog.d(tag, "Disappear|${it.key.errorCode}:${it.key.errDesc}")
            }
        }
    }

    /**
     * Runs getErrorList on the main dispatcher. If it yields null, returns "" and leaves counts
     * and flags unchanged.
     */
    override suspend fun loopCheck(): String {
        // 检查
        val currentErrors =
            withContext(Dispatchers.Main) { getErrorList() } ?: return ""
        updateCounts(currentErrors)

        //异常元素
        val omegaItems = mutableListOf<String?>()
        //消失达到指定次数，需要上报元素
        for ((key, value) in disappearCounts) {
            //满足条件，进行上报
            if (value == disappearThreshold) {
                // The test is equality rather than >=, so an element is reported once per streak.
                // With a threshold of 3 it is added on the third error in a row, not on the
                // fourth, and again only after a reset and a new streak.
                omegaItems.add(key.tag)
                DLog.d(tag, "Disappear Omega|${key.errorCode}:${key.errDesc}")
            }
        }
        // joinToString separates tags with ", ", and an empty list gives "".
        return omegaItems.joinToString()
    }

    abstract fun getErrorList(): List<OuterCheckElement>?

    override fun getNeverShowTags(): String {
        val currentErrors =
            getErrorList() ?: return ""
        // This also advances the streak counts, so calling it between loopCheck calls changes when
        // the threshold is reached.
        updateCounts(currentErrors)
        //异常元素
        val omegaItems = mutableListOf<String?>()
        //从未出现过的元素，需要上报
        for ((key, value) in disappearedFlags) {
            //满足条件，进行上报
            if (value == false) {
                omegaItems.add(key.tag)
                DLog.d(tag, "NeverShow Omega|${key.errorCode}:${key.errDesc}")
            }
        }
        return omegaItems.joinToString()
    }
}
