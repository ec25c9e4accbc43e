/*
 * Stand-in for the navigation engine's lifecycle callback (the engine is not rebuilt): the
 * presenter's life, its status and GPS status changes, and its view resets.
 */
package com.fenrano.navigation.core;

public interface INaviLifecyle {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onStatusChanged(int status);

    void onGPSStatusChanged(int status);

    void onResetView();

    void onOverView();
}
