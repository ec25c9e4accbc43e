/*
 * Stand-in for the navigation engine's TrafficLightEvent (the engine is not rebuilt): a traffic
 * light ahead on the route.
 */
package com.fenrano.navigation.engine.event;

public class TrafficLightEvent extends NaviEvent {
}
