/*
 * Runs at most one periodic checker per scene type, built from the element bundle a caller passes
 * in and run on one shared background coroutine scope. addMonitoredScene replaces any checker
 * already registered for that scene, and leaveScene stops it and drops it. setResumed pauses or
 * resumes every registered checker at once. Each public entry point returns early unless the
 * tracker config, loaded once on first use, reports enabled.
 */
package com.didi.map.global.component.driveromega.element

import com.didi.common.map.CommonMap
import com.didi.common.map.util.DLog
import com.didi.map.global.component.driveromega.element.checker.inner.InnerChecker
import com.didi.map.global.component.driveromega.element.checker.outer.FullGuideChecker
import com.didi.map.global.component.driveromega.element.checker.outer.HomePageChecker
import com.didi.map.global.component.driveromega.element.checker.outer.LightElementChecker
import com.didi.map.global.component.driveromega.element.checker.outer.OuterElementVisibilityChecker
import com.didi.map.global.component.driveromega.element.looper.CheckLooper
import com.didi.map.global.component.driveromega.element.model.SceneType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.check2.CheckElementBundle
import checker.ElementChecker
import app.nav.flags.NullableSupplier
import map.MapElementTrack
import map.TrackerConfigProvider
import xh.SceneChecker

object MapElementsTracker {

    private const val TAG = "MapElementsTracker"

    /**
     * SupervisorJob keeps one failing looper from cancelling the other loopers in the scope; their
     * uncaught errors are only printed.
     */
    private val scope = CoroutineScope(
        SupervisorJob()
            .plus(Dispatchers.Default)
            .plus(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            })
    )

    /**
     * Loaded once and then fixed; a null config counts as disabled, so every public call returns
     * early.
     */
    private val apolloConfig: MapElementTrack? by lazy {
        val config = TrackerConfigProvider.getConfig()
        DLog.d(
            TAG,
            "Tracker Config|enable:${config?.enabled ?: false}|count:${config?.count ?: "unknown"}|internal:${config?.internalCode ?: "unknown"}"
        )
        config
    }

    /**
     * Keyed by scene type, so a second registration for the same type has to stop and replace the
     * first.
     */
    private val monitoredScenes: MutableMap<SceneType, SceneChecker> =
        mutableMapOf()

    /**
     * Returns null when no checker applies, so a bundle with no usable elements registers nothing.
     */
    private fun createLooper(
        map: CommonMap,
        type: SceneType,
        bundle: CheckElementBundle,
        orderId: String?
    ): SceneChecker? {
        val checkers = mutableListOf<ElementChecker>()
        val listener = bundle.listener
        // internalCode is multiplied by 1000; the default of 5 gives 5000 between checks.
        val intervalTime = (apolloConfig?.internalCode ?: 5) * 1000L
        // Miss threshold handed to every checker built here; it defaults to 2 when no config is
        // loaded.
        val preElementOmegaCount = apolloConfig?.count ?: 2

        //内置图标
        val innerElements = bundle.innerElements
        if (!innerElements.isNullOrEmpty()) {
            val innerChecker = InnerChecker(map, innerElements, preElementOmegaCount)
            checkers.add(innerChecker)
        }

        //外置图标
        val outerElements = bundle.outerElements
        // Scene-specific checkers need a listener. Each supplier reads bundle.listener again on
        // every call instead of keeping the value held now.
        if (!outerElements.isNullOrEmpty() && listener != null) {
            // Scene types other than home, light and full get no scene-specific checker.
            val elementChecker: ElementChecker? = when (type) {
                SceneType.HOME -> HomePageChecker(
                    outerElements,
                    NullableSupplier { bundle.listener?.get() },
                    preElementOmegaCount
                )

                SceneType.PICKUP_LIGHT, SceneType.SENDOFF_LIGHT -> LightElementChecker(
                    outerElements,
                    NullableSupplier { bundle.listener?.get() },
                    preElementOmegaCount
                )

                SceneType.PICKUP_FULL, SceneType.SENDOFF_FULL -> FullGuideChecker(
                    outerElements,
                    NullableSupplier { bundle.listener?.get() },
                    preElementOmegaCount
                )

                else -> null
            }
            elementChecker?.let { checkers.add(it) }
        }

        val checkContext = bundle.checkContext
        // This check does not depend on the listener, so with both a listener and a checkContext
        // the same outer elements are checked by two checkers.
        if (!outerElements.isNullOrEmpty() && checkContext != null) {
            val elementChecker = OuterElementVisibilityChecker(
                outerElements,
                checkContext,
                preElementOmegaCount
            )
            checkers.add(elementChecker)
        }
        // Passes the shared scope so the looper's coroutines live under the tracker's
        // SupervisorJob.
        return checkers.takeIf { it.isNotEmpty() }?.let {
            CheckLooper(
                type,
                scope,
                it,
                intervalTime,
                orderId
            )
        }
    }

    private fun pauseAll() {
        // A disabled config means addMonitoredScene never stored anything, so there is nothing to
        // pause.
        if (apolloConfig?.enabled != true) {
            return
        }
        DLog.d(TAG, "pause all")
        monitoredScenes.forEach { (_, checker) ->
            checker.pause()
        }
    }

    private fun resumeAll() {
        if (apolloConfig?.enabled != true) {
            return
        }
        DLog.d(TAG, "resume all")
        monitoredScenes.forEach { (_, checker) ->
            checker.resume()
        }
    }

    fun addMonitoredScene(
        map: CommonMap?,
        type: SceneType?,
        bundle: CheckElementBundle?,
        orderId: String?
    ) {
        if (apolloConfig?.enabled != true) {
            DLog.d(TAG, "apollo ab is NOT enabled")
            return
        }
        if (map == null || type == null || bundle == null) {
            return
        }

        DLog.d(TAG, "addMonitoredScene $type")
        // The old looper is stopped before it is removed, so it is not left running once nothing
        // refers to it.
        if (monitoredScenes.containsKey(type)) {
            monitoredScenes[type]?.stop()
            monitoredScenes.remove(type)
        }
        // If this returns null, the scene stays unregistered even though it had a looper before.
        val looper = createLooper(map, type, bundle, orderId)
        looper?.let {
            monitoredScenes[type] = it
            it.start()
        }
    }

    /**
     * Stops and removes the looper for one scene; an unknown or null type does nothing.
     */
    fun leaveScene(type: SceneType?) {
        if (apolloConfig?.enabled != true) {
            return
        }
        if (type == null) {
            return
        }
        DLog.d(TAG, "leaveScene|leave $type")
        if (monitoredScenes.containsKey(type)) {
            monitoredScenes[type]?.stop()
            monitoredScenes.remove(type)
        }
    }

    /**
     * Forwards to resumeAll or pauseAll; both do nothing when the config is disabled.
     */
    fun setResumed(resumed: Boolean) {
        if (resumed) {
            resumeAll()
        } else {
            pauseAll()
        }
    }

}
