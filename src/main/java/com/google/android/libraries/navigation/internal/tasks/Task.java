/*
 * Single unit of work with no arguments and no result.
 */
package com.google.android.libraries.navigation.internal.tasks;

public interface Task {
    void run();
}
