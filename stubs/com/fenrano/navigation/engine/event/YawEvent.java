/*
 * Stand-in for the navigation engine's YawEvent (the engine is not rebuilt): the car has left the route.
 */
package com.fenrano.navigation.engine.event;

public class YawEvent extends NaviEvent {

    public YawEvent() {
    }
}
