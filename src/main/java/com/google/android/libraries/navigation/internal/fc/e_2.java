package com.google.android.libraries.navigation.internal.fc;

/** Applies an auto-pan mode on the executor if a map is still attached. */
final class e_2 implements Runnable {
    private final f callbacks;
    private final com.google.android.libraries.navigation.internal.rh.b_2 mode;

    @Override
    public final void run() {
        a_2 controller = callbacks.a;
        // The map may be detached between posting and running; the mode change is then dropped.
        if (controller.f == null) {
            return;
        }

        // Runs on the executor, with setRotation true.
        controller.a(mode, null, true);
    }

    e_2(f callbacks,
            com.google.android.libraries.navigation.internal.rh.b_2 mode) {
        this.callbacks = callbacks;
        this.mode = mode;
    }
}
