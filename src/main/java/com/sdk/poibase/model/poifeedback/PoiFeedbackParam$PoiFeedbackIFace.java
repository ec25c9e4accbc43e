/*
 * Each entry mode carries an explicit int code, which getValue returns: feedback_new_poi gives 0
 * and feedback_correct_poi gives 1.
 */
package com.sdk.poibase.model.poifeedback;

/**
 * 反馈页面进入方式
 */
public enum PoiFeedbackParam$PoiFeedbackIFace {
    feedback_new_poi(0),
    feedback_correct_poi(1);

    private final int value;

    PoiFeedbackParam$PoiFeedbackIFace(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
