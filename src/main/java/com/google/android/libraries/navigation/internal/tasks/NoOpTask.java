package com.google.android.libraries.navigation.internal.tasks;

/** A {@link Task} that does nothing. */
public final class NoOpTask implements Task {
    /**
     * Shared single instance; the private constructor keeps it the only one.
     */
    public static final NoOpTask INSTANCE = new NoOpTask();

    private NoOpTask() {
    }

    @Override
    public final void run() {
    }
}
