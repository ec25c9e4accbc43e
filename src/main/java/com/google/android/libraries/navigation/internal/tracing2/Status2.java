/*
 * Maps status numbers 0 to 3 to the constants UNKNOWN_STATUS, SUCCESS, ERROR and CANCEL. a() and
 * value give a constant's number, and forNumber performs the reverse lookup, returning null for
 * any other int. getVerifier supplies a checker built on forNumber.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum Status2 implements aw_2 {
    UNKNOWN_STATUS(0),
    SUCCESS(1),
    ERROR(2),
    CANCEL(3);

    @Override
    public final int a() {
        return this.value;
    }

    /**
     * The text includes the identity hash, so it differs between runs; compare value or name()
     * when a stable result is needed.
     */
    @Override
    public final String toString() {
        return "<" + Status2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }

    /**
     * For example, forNumber(2) gives ERROR, while forNumber(4) gives null, which callers must
     * check for.
     */
    public static Status2 forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_STATUS;
            case 1:
                return SUCCESS;
            case 2:
                return ERROR;
            case 3:
                return CANCEL;
            default:
                return null;
        }
    }

    public static ay_2 getVerifier() {
        return StatusVerifierUnknown.INSTANCE;
    }

    public final int value;

    private Status2(int value) {
        this.value = value;
    }
}
