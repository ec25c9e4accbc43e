/*
 * Immutable navigation event carrying only an integer update-type code, fixed at construction.
 */
package com.fenrano.navigation.engine.event;

public class MJOEvent extends NaviEvent {

    private final int updateType;

    public MJOEvent(int updateType) {
        this.updateType = updateType;
    }

    public int getUpdateType() {
        return updateType;
    }
}
