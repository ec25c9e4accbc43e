/*
 * Immutable navigation event holding only an integer update-type code, set in the constructor and
 * shown by toString.
 */
package com.fenrano.navigation.engine.event;

public class PassPointVerifyEvent extends NaviEvent {

    private final int updateType;

    public PassPointVerifyEvent(int updateType) {
        this.updateType = updateType;
    }

    public int getUpdateType() {
        return updateType;
    }

    @Override
    public String toString() {
        return "PassPointVerifyEvent{" +
                "updateType=" + updateType +
                '}';
    }
}
