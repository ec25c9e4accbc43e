/*
 * Callback whose onComplete does nothing; create passes it to the format TimeFormatter, so
 * completion is ignored.
 */
package com.google.android.libraries.navigation.internal.controllers;

final class NoOpCallback implements com.google.android.libraries.navigation.internal.format.TimeFormatter.Callback {
    @Override
    public final void onComplete() {
    }
}
