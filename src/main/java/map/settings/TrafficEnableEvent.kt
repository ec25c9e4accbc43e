package map.settings

/**
 * Event posted on the EventBus: the home map's traffic layer on or off. [clearResources] is set when
 * the map type changed, so the map's resource drawers are cleared first; [forceUpdate] redraws the
 * map mode even when it did not change (the settings drawer's choices).
 */
class TrafficEnableEvent @JvmOverloads constructor(
    val enabled: Boolean,
    val clearResources: Boolean,
    val forceUpdate: Boolean = false
)
