package com.didichuxing.driver.sdk.tts;

/**
 * How urgent a spoken prompt is: a higher value plays first and may cut a lower one short;
 * INVALID prompts are dropped.
 */
public enum Priority {
    INVALID(-1), PUSH_MSG(0), PUSH_MSG_HP(1), ORDER(2), NAVI(3), MANUAL(4);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The priority with that value; INVALID when none has it. */
    public static Priority fromInt(int value) {
        for (Priority priority : values()) {
            if (priority.value == value) {
                return priority;
            }
        }
        return INVALID;
    }
}
