/*
 * Maps three close reasons to integer codes 1, 2 and 3, which getValue returns; the codes start at
 * 1, unlike the ordinals.
 */
package com.didiglobal.biz.soltetix.vm;

public enum SolteTixCloseChannel {
    GRAB_ORDER_FAIL(1),
    REFUSE_ORDER(2),
    REFUSE_ORDER_NO_DUTY(3); // 无责拒单


    private final int value;

    SolteTixCloseChannel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
