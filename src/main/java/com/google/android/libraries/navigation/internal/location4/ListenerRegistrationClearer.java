/*
 * Notifier that LocationCallbackImpl posts when a flush completes; when run on a listener it does
 * nothing with it beyond the type cast and deactivates the ListenerHolder of the given callback. A
 * failed notification does nothing.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.common.Notifier;
import com.google.android.libraries.navigation.internal.location.LocationUpdateListener;

final class ListenerRegistrationClearer implements Notifier {
    private final LocationCallbackImpl callback;

    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void onNotifyFailed() {
    }

    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void notifyListener(Object obj) {
        LocationUpdateListener listener = (LocationUpdateListener) obj;
        this.callback.listenerHolder.deactivate();
    }

    ListenerRegistrationClearer(LocationCallbackImpl locationCallbackImpl) {
        this.callback = locationCallbackImpl;
    }
}
