package com.didi.map.global.component.driveromega.element.model

/**
 * The events the element checks of each scene are reported under: the elements that never showed
 * in the scene (on leaving it) and those that went missing (each round).
 */
object SceneElementSwitchKeys {
    val elementSwitchKeys: Map<SceneType, String> = SceneType.values().associateWith {
        "map_element_never_show_${it.name.lowercase()}"
    }

    val elementChangeSwitchKeys: Map<SceneType, String> = SceneType.values().associateWith {
        "map_element_disappear_${it.name.lowercase()}"
    }
}
