package com.didi.map.global.component.driveromega.element.model

/**
 * The map scene whose elements are checked: each business names its scene in onPostInit, and the
 * element tracker picks a checker for it.
 */
enum class SceneType {
    HOME,
    ORDER,
    PICKUP_LIGHT,
    PICKUP_FULL,
    WAIT,
    SENDOFF_LIGHT,
    SENDOFF_FULL
}
