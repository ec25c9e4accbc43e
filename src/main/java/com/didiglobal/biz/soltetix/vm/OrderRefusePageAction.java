/*
 * Maps two refuse-page actions to fixed integer codes, 1 and 2, which getValue returns.
 */
package com.didiglobal.biz.soltetix.vm;

public  enum OrderRefusePageAction {
    KEEP_DRIVING(1),
    GO_OFFLINE(2);

    private final int value;

    OrderRefusePageAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
