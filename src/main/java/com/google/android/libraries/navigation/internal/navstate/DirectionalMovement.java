/*
 * Defines an enum of five directions, each with a fixed wire number from 0 to 4, a lookup from
 * number back to constant, and a verifier shared through internalGetVerifier.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum DirectionalMovement implements aw_2 {
    UNASSIGNED_DIRECTIONAL_MOVEMENT_ID(0),
    LEFT(1),
    RIGHT(2),
    UP(3),
    DOWN(4);

    public final int number;

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Includes an identity hash, so the text changes between runs. Use name() or number, not
        // this string, when matching constants.
        return "<" + DirectionalMovement.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
    }

    /**
     * Any number outside 0 to 4 returns null instead of throwing. For example, forNumber(5) and
     * forNumber(-1) both give null.
     */
    public static DirectionalMovement forNumber(int value) {
        switch (value) {
            case 0:
                return UNASSIGNED_DIRECTIONAL_MOVEMENT_ID;
            case 1:
                return LEFT;
            case 2:
                return RIGHT;
            case 3:
                return UP;
            case 4:
                return DOWN;
            default:
                return null;
        }
    }

    public static ay_2 internalGetVerifier() {
        return DirectionalMovementVerifier.INSTANCE;
    }

    private DirectionalMovement(int number) {
        this.number = number;
    }
}
