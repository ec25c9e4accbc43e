/*
 * Applies feature-store changes to the presenter, ignoring values equal to the current state.
 */
package com.google.android.libraries.navigation.internal.speedometer;

final class ToggleListener implements PreferenceListener {
    private final SpeedometerPresenter presenter;

    ToggleListener(SpeedometerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * isActive is one of updateVisibility's three inputs, so visibility is recomputed inside a
     * beginUpdate/endUpdate pair on the color animator.
     */
    @Override
    public final void onEnabledChanged(boolean enabled) {
        if (SpeedometerPresenter.isActiveOf(presenter) == enabled) {
            return;
        }
        SpeedometerPresenter.setActive(presenter, enabled);
        SpeedometerPresenter.getColorAnimator(presenter).beginUpdate();
        presenter.updateVisibility();
        SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        SpeedometerPresenter.getColorAnimator(presenter).endUpdate();
    }

    /**
     * isToggleOn feeds isShowingSecond and both chip icons; setting speedDirty makes the next new
     * style request of the COLOR kind.
     */
    @Override
    public final void onSecondaryChanged(boolean toggle) {
        if (SpeedometerPresenter.isToggleOnOf(presenter) == toggle) {
            return;
        }
        SpeedometerPresenter.setToggleOn(presenter, toggle);
        SpeedometerPresenter.setSpeedDirty(presenter, true);
        SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
    }
}
