/*
 * Stand-in for the navigation engine's ArriveEvent (the engine is not rebuilt): arrival at a pass point or, when terminal, at the destination.
 */
package com.fenrano.navigation.engine.event;

public class ArriveEvent extends NaviEvent {
    private final boolean terminal;

    public ArriveEvent(boolean terminal) {
        this.terminal = terminal;
    }

    public boolean isTerminal() {
        return terminal;
    }
}
