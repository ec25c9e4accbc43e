/*
 * Converts between Mode constants and the numbers 0 and 1. UNRECOGNIZED carries -1, but a()
 * refuses to report it and forNumber never returns it. For example, forNumber(-1) and forNumber(5)
 * both give null.
 */
package com.google.android.libraries.navigation.internal.modes;

import com.google.android.libraries.navigation.internal.style.aw_2;

public enum Mode implements aw_2 {
    DEFAULT(0),
    SUPPRESS(1),
    UNRECOGNIZED(-1);

    private final int number;

    private Mode(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        // Asking UNRECOGNIZED for its number throws instead of returning -1, so callers must rule
        // it out first.
        if(this == Mode.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }

        return this.number;
    }

    @Override
    public final String toString() {
        String className = Mode.class.getName();
        StringBuilder builder = new StringBuilder("<");
        builder.append(className);
        builder.append('@');
        builder.append(Integer.toHexString(System.identityHashCode(((Object)this))));
        // Skipping the number for UNRECOGNIZED keeps toString from throwing through a(). For
        // example, SUPPRESS ends with " number=1 name=SUPPRESS>".
        if(this != Mode.UNRECOGNIZED) {
            builder.append(" number=");
            builder.append(this.a());
        }

        builder.append(" name=");
        builder.append(this.name());
        builder.append('>');
        return builder.toString();
    }

    public static Mode forNumber(int number) {
        switch(number) {
            case 0: {
                return Mode.DEFAULT;
            }
            case 1: {
                return Mode.SUPPRESS;
            }
            default: {
                return null;
            }
        }
    }
}
