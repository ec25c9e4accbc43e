/*
 * Phases of a load; initial() starts every state at INITIALIZING.
 */
package com.google.android.libraries.navigation.internal.loading;

enum LoadStatus {
    INITIALIZING,
    LOADING,
    COMPLETE,
    ERROR
}
