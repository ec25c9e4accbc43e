/*
 * Forwards theme-driven Boolean changes to the owning controller's presenter as its visibility. It
 * must run on the UI thread, and it does nothing while the controller has no presenter, which is
 * the case before attach and after release has cleared it.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.presenter.MapPresenter;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.observable.Callback2;

final class VisibilityListener implements Callback2<Boolean> {

    @Override
    public final void onChanged(CallbackEvent<Boolean> event) {
        NavigationFeatureFlags.UI_THREAD.assertThread(true);

        MapPresenter presenter = owner.mapPresenter;
        if (presenter != null) {
            // A null value makes checkNotNull throw; it is not treated as hidden.
            Boolean value = Checks.checkNotNull(event.getValue());

            presenter.setVisible(value.booleanValue());
        }
    }

    VisibilityListener(MapViewController owner) {
        this.owner = owner;
    }

    private final MapViewController owner;
}
