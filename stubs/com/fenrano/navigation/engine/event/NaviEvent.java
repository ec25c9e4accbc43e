/*
 * Stand-in for the navigation engine's event base class (the engine is not rebuilt): the events
 * that the engine hands to the app (camera, lane, voice, arrival...) derive from it.
 */
package com.fenrano.navigation.engine.event;

public abstract class NaviEvent {
}
