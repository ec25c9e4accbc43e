/*
 * A Runnable whose run() does nothing, with a shared instance in a.
 */
package com.google.android.libraries.navigation.internal.add;

public final class e_2 implements Runnable {
    public static final e_2 a = new e_2(0);

    private e_2() {
    }

    @Override
    public final void run() {
    }

    public e_2(int i) {
    }
}
