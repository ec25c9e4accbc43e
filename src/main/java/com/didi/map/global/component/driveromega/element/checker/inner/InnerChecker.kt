/*
 * Watches built-in map elements by tag and checks the map on each call to see whether any overlay
 * with that tag is visible. For each element it keeps a count of misses in a row, reset whenever
 * the element is seen, plus a flag set once it has ever been seen. loopCheck reports the tags
 * whose miss count reaches maxCount, and getNeverShowTags reports the tags never seen. Both return
 * comma-separated tags, or an empty string when none match.
 */
package com.didi.map.global.component.driveromega.element.checker.inner

import com.didi.common.map.CommonMap
import com.didi.common.map.util.DLog
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import checker.ElementChecker

class InnerChecker(
    private val map: CommonMap,
    private val elements: List<InnerCheckElement>?,
    private val maxCount: Int,
) : ElementChecker {

    private val logTag = "MapElementsTracker"

    /**
     * Both maps are filled for every element in init, so they are empty only when elements is null
     * or empty.
     */
    private val disappearCounts: MutableMap<InnerCheckElement, Int> = mutableMapOf()
    private val everVisible: MutableMap<InnerCheckElement, Boolean> = mutableMapOf()

    init {
        elements?.forEach {
            everVisible[it] = false
            disappearCounts[it] = 0
        }
    }

    private fun updateVisibility() {
        elements?.forEach {
            val overlays = map.getElementsByTag(it.tag)
            // An element is visible if at least one overlay with its tag is visible; a null
            // overlay list counts as not visible.
            val visible = overlays?.any { fence ->
                fence?.isVisible == true
            } ?: false

            if (visible) {
                everVisible[it] = true
                disappearCounts[it] = 0
            } else {
                disappearCounts[it] = (disappearCounts[it] ?: 0) + 1
                DLog.d(logTag, "Disappear|${it.errorCode}:${it.errDesc}")
            }
        }
    }

    override fun getNeverShowTags(): String {
        if (everVisible.isEmpty() || disappearCounts.isEmpty()) {
            return ""
        }
        // One more sample is taken first, so an element that appears only now is not reported.
        // This sample also adds to the miss counts.
        updateVisibility()
        val element = mutableListOf<String>()
        elements?.forEach {
            if (everVisible[it] != true) {
                element.add(it.tag)
                DLog.d(logTag, "NeverShow Omega|${it.errorCode}:${it.errDesc}")
            }
        }
        return element.joinToString()
    }

    // Reports the elements that have been missing for exactly maxCount checks in a row
    override suspend fun loopCheck(): String {
        // With maxCount 0, every element just seen would have a count of 0 and match, so values of
        // 0 or less turn reporting off.
        if (everVisible.isEmpty() || disappearCounts.isEmpty() || maxCount <= 0) {
            return ""
        }
        // Visibility is read on the main dispatcher and the results are then processed on the
        // caller's context.
        withContext(Dispatchers.Main) {
            updateVisibility()
        }
        val element = mutableListOf<String>()
        elements?.forEach {
            // Example with maxCount 2: misses raise the count to 1, then 2, and the tag is
            // reported on that check. A third miss makes it 3, so the tag is not reported again
            // until a visible check resets the count.
            if (disappearCounts[it] == maxCount) {
                element.add(it.tag)
                DLog.d(logTag, "Disappear Omega|${it.errorCode}:${it.errDesc}")
            }
        }
        return element.joinToString()
    }
}
