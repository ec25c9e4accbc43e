/*
 * Track event that reports broad-card switches under a fixed event key, with the scene event id as
 * the value.
 */
package app.tracking4

class SceneTrackEvent(
    tag: String,
    private val sceneEventId: String? = null,
    private val subEventId: String? = null,
    private val extra: String? = null,
) : TrackEvent(tag) {

    /**
     * Lets callers pass only an event id; subEventId and extra stay null.
     */
    constructor(tag: String, eventId: String?) : this(tag, sceneEventId = eventId)

    /**
     * 通知广播卡片切换
     */
    fun reportBroadCardSwitch(map: Map<String, Any>?) {
        val params: MutableMap<String, Any> = HashMap()
        // The tag, not subEventId, is sent as the sub-event id.
        params["ft_scene_sub_eventid"] = tag
        if (map != null) {
            // Entries from the caller are added afterwards, so a caller key of the same name
            // replaces the tag.
            params.putAll(map)
        }
        reportEvent("ibt_tech_drv_statistic_broad_card_sw", sceneEventId, params)
    }

}
