/*
 * Base for track events: it stamps each report's parameter map with the level and sends it through
 * CommonReporter.
 */
package app.tracking4

import app.analysis.CommonReporter

abstract class TrackEvent(
    val tag: String,
    private val timeoutMs: Long = 5_000L,
    private val level: Int = 600
) {
    protected fun reportEvent(
        eventKey: String,
        value: String?,
        map: MutableMap<String, Any>
    ) {
        // This writes into the caller's map, replacing any ft_level already there.
        map["ft_level"] = level
        CommonReporter.getInstance().reportEvent(eventKey, value, map)
    }

}
