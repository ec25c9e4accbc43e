/*
 * Immutable navigation event with an integer passfork value and a scene string, both set once in
 * the constructor and exposed through getters and toString.
 */
package com.fenrano.navigation.engine.event;

public class MoreRouteEvent extends NaviEvent {

    private final int passfork;

    private final String scene;

    public MoreRouteEvent(int passfork, String scene) {
        this.passfork = passfork;
        this.scene = scene;
    }

    public int getPassfork() {
        return passfork;
    }

    public String getScene() {
        return scene;
    }

    @Override
    public String toString() {
        return "MoreRouteEvent{" +
                "passfork=" + passfork +
                ", scene='" + scene + '\'' +
                '}';
    }
}
