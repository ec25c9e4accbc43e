/*
 * Enumerates four constants, each with a fixed number from 0 to 3, and converts between numbers
 * and constants.
 */
package com.google.android.libraries.navigation.internal.afr;

public enum ax_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
    UNKNOWN_PARKING_DIFFICULTY(0),
    EASY(1),
    MEDIUM(2),
    HARD(3);

    private final int f;

    ax_2(int i) {
        this.f = i;
    }

    @Override
    public final int a() {
        return this.f;
    }

    @Override
    public final String toString() {
        // Builds text such as <qualified class name@identity hash in hex number=2 name=MEDIUM>;
        // the number and name come from the constant itself.
        String name = ax_2.class.getName();
        String hexString = Integer.toHexString(System.identityHashCode(this));
        String name2 = name();
        StringBuilder sb = new StringBuilder("<");
        sb.append(name);
        sb.append("@");
        sb.append(hexString);
        sb.append(" number=");
        sb.append(this.f);
        sb.append(" name=");
        sb.append(name2);
        sb.append(">");
        return sb.toString();
    }

    public static ax_2 a(int i) {
        if (i == 0) {
            return UNKNOWN_PARKING_DIFFICULTY;
        }
        if (i == 1) {
            return EASY;
        }
        if (i == 2) {
            return MEDIUM;
        }
        // Any number other than 0 to 3, such as 4 or -1, gives null rather than a constant.
        if (i != 3) {
            return null;
        }
        return HARD;
    }

    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
        // The returned predicate accepts exactly the numbers that a(int) maps to a constant, which
        // are 0 through 3.
        return aw_2.a;
    }
}
