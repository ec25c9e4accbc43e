/*
 * Immutable wrapper for one integer slot value, fixed at construction and only read afterwards.
 */
package com.didiglobal.driver.home.component.message.base;

public class CardSlot {

    private final int slot;

    public CardSlot(int slot) {
        this.slot = slot;
    }

    public final int getSlot() {
        return slot;
    }
}
