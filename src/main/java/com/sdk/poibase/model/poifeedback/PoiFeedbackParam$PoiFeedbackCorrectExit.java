/*
 * Each constant carries an explicit int code, which getValue returns: exit gives 0 and no_exit
 * gives 1.
 */
package com.sdk.poibase.model.poifeedback;

/**
 * 纠错成功后，是否退出
 */
public enum PoiFeedbackParam$PoiFeedbackCorrectExit {
    exit(0),
    no_exit(1);

    private final int value;

    PoiFeedbackParam$PoiFeedbackCorrectExit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
