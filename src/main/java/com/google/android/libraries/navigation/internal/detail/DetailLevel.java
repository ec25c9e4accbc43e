/*
 * Defines four detail levels, each with a fixed number from 0 to 3. a() exposes that number, and
 * forNumber maps a number back to its constant. getVerifier hands out DetailLevelVerifier, which
 * accepts a number only when forNumber finds a constant for it.
 */
package com.google.android.libraries.navigation.internal.detail;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum DetailLevel implements aw_2 {
    UNKNOWN_DETAIL_LEVEL(0),
    MINIMAL(1),
    AMBIENT(2),
    COMPLETE(3);

    public final int number;

    private DetailLevel(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        return "<" + DetailLevel.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + ">";
    }

    /**
     * For example, forNumber(2) gives AMBIENT, while forNumber(4) or forNumber(-1) gives null.
     * ParcelDecoder turns that null into UNKNOWN_DETAIL_LEVEL.
     */
    public static DetailLevel forNumber(int number) {
        switch(number) {
            case 0:
                return UNKNOWN_DETAIL_LEVEL;
            case 1:
                return MINIMAL;
            case 2:
                return AMBIENT;
            case 3:
                return COMPLETE;
            default:
                return null;
        }
    }

    public static ay_2 getVerifier() {
        return DetailLevelVerifier.INSTANCE;
    }
}
