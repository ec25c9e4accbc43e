/*
 * Four lifecycle hooks, start, resume, pause and stop, each taking no arguments.
 */
package com.google.android.libraries.navigation.internal.rendering2;

public interface LifecycleCallbacks {
    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
