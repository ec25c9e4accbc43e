/*
 * Event that wraps another NaviEvent, stored as given and returned unchanged by getRealNaviEvent.
 */
package com.fenrano.navigation.engine.event;

/**
 * 点击了bubble
 */
public class BubbleClickedEvent extends NaviEvent {

    private final NaviEvent realNaviEvent;

    public BubbleClickedEvent(NaviEvent realNaviEvent) {
        this.realNaviEvent = realNaviEvent;
    }

    public NaviEvent getRealNaviEvent() {
        return realNaviEvent;
    }
}
