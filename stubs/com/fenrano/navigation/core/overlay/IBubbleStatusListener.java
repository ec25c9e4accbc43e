/*
 * Stand-in for the navigation engine's bubble listener (the engine is not rebuilt): a route
 * bubble on the map was clicked.
 */
package com.fenrano.navigation.core.overlay;

import com.fenrano.navigation.engine.event.NaviEvent;

public interface IBubbleStatusListener {
    void onBubbleClicked(NaviEvent event);
}
