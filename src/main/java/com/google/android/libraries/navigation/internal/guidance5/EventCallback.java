/*
 * Receives a Route; EventCallbackAdapter feeds it each segment notification.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.routing4.Route;

interface EventCallback {
    void accept(Route route);
}
