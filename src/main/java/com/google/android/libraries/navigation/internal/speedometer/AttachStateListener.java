/*
 * Ties the speedometer's live inputs to its view's window attachment. Attaching registers the
 * presenter's speed listener with the speed provider and attaches the feature store with the
 * toggle listener. Detaching undoes both in reverse order, so no callbacks reach a detached view.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.view.View;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    private final SpeedometerPresenter presenter;

    AttachStateListener(SpeedometerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        SpeedometerPresenter.getSpeedProvider(presenter).addListener(SpeedometerPresenter.getSpeedListener(presenter));
        SpeedometerPresenter.getFeatureStore(presenter).attach(SpeedometerPresenter.getToggleListener(presenter));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        SpeedometerPresenter.getFeatureStore(presenter).detach();
        SpeedometerPresenter.getSpeedProvider(presenter).removeListener(SpeedometerPresenter.getSpeedListener(presenter));
    }
}
