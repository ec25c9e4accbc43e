/*
 * Enumerates three constants, UNKNOWN_LODGING_TYPE, HOTEL and VACATION_RENTAL, each paired with a
 * fixed int number that a() returns and a(int) maps back to its constant.
 */
package com.google.android.libraries.navigation.internal.afr;

public enum ac_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
    UNKNOWN_LODGING_TYPE(0),
    HOTEL(1),
    VACATION_RENTAL(2);

    public final int a;

    @Override
    public final int a() {
        return this.a;
    }

    public static ac_2 a(int i) {
        switch (i) {
            case 0:
                return UNKNOWN_LODGING_TYPE;
            case 1:
                return HOTEL;
            case 2:
                return VACATION_RENTAL;
            default:
                // Unrecognized numbers such as 3 or -1 give null instead of throwing, so callers
                // must check the result.
                return null;
        }
    }

    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
        return ae.a;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        // Example for HOTEL: after the class name and the identity hash in hex, the string ends
        // with number=1 name=HOTEL>.
        return "<" + ac_2.class.getName() + "@" + Integer.toHexString(identityHashCode) + " number=" + this.a + " name=" + name() + ">";
    }

    ac_2(int i) {
        this.a = i;
    }
}
