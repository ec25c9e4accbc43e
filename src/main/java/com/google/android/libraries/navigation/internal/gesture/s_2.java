/*
 * Adds nothing to c_2; its constructor passes both arguments straight through.
 */
package com.google.android.libraries.navigation.internal.gesture;

public final class s_2 extends c_2 {
    public s_2(int id, j_2 action) {
        super(id, action);
    }
}
