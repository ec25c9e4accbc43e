/*
 * Callback interface with paired resume and pause hooks that take no arguments and return nothing.
 */
package com.google.android.libraries.navigation.internal.navsession;

public interface NavStateListener {

    void resume();

    void pause();
}
