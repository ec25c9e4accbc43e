/*
 * Stand-in for the navigation engine's handle (the engine is not rebuilt), as the navigation view
 * is handed it with a traffic light event.
 */
package com.fenrano.navigation.engine.core;

public interface INaviEngine {
}
