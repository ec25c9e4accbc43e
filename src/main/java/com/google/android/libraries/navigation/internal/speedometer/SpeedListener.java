/*
 * Reacts to speed-provider callbacks by writing presenter state through its static accessors, then
 * marking dirty flags and notifying the card's color animator so the view re-reads it. Converted
 * speed goes into the presenter's speedLimit field, and the value from onSpeedLimitChanged goes
 * into currentSpeed. Camera dirtiness is raised whenever the speedLimit field crosses 100 while
 * the card shows its second state and is collapsible, which matches isDismissible's threshold.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

final class SpeedListener implements GenericNaviController.Listener {
    private final SpeedometerPresenter presenter;

    SpeedListener(SpeedometerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only flags speedDirty and notifies nothing, so the change takes effect when the card next
     * builds a style request.
     */
    @Override
    public final void onInvalidated() {
        SpeedometerPresenter.setSpeedDirty(presenter, true);
    }

    /**
     * Callbacks are reset every time, but state changes only when a value is held; dropping from
     * 100 or more to -1 counts as a crossing of the 100 threshold.
     */
    @Override
    public final void onSpeedUnavailable() {
        SpeedometerPresenter.getCallbacks(presenter).onReset();
        if (SpeedometerPresenter.getSpeedLimit(presenter) == -1) {
            return;
        }
        if (SpeedometerPresenter.getCardState(presenter).isShowingSecond() && SpeedometerPresenter.getCardState(presenter).isCollapsible().booleanValue() && SpeedometerPresenter.getSpeedLimit(presenter) >= 100) {
            SpeedometerPresenter.setCameraDirty(presenter, true);
        }
        SpeedometerPresenter.setSpeedLimit(presenter, -1);
        SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
    }

    /**
     * A null unit leaves the unit unchanged. For -1, the renderer is rebuilt without a speed and
     * updateVisibility turns visibility off, with no extra bracket or notify here. Any other value
     * runs the same steps between beginUpdate and endUpdate and notifies once more.
     */
    @Override
    public final void onSpeedLimitChanged(int value, DistanceSettings.DistanceUnit distanceUnit) {
        boolean needsUpdate = false;
        if (distanceUnit != null && !SpeedometerPresenter.getDistanceUnit(presenter).equals(distanceUnit)) {
            SpeedometerPresenter.setDistanceUnit(presenter, distanceUnit);
            needsUpdate = true;
        }
        if (SpeedometerPresenter.getCurrentSpeed(presenter) != value) {
            SpeedometerPresenter.setCurrentSpeed(presenter, value);
            needsUpdate = true;
        }
        if (needsUpdate) {
            if (value == -1) {
                presenter.updateRenderer();
                presenter.updateVisibility();
                return;
            }
            SpeedometerPresenter.getColorAnimator(presenter).beginUpdate();
            presenter.updateRenderer();
            presenter.updateVisibility();
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
            SpeedometerPresenter.getColorAnimator(presenter).endUpdate();
        }
    }

    /**
     * Example: 20 m/s in MILES is about 44.74, truncated toward zero to 44. An unchanged truncated
     * value returns early. Going from 98 to 102 while showing the second state and collapsible
     * sets cameraDirty.
     */
    @Override
    public final void onSpeedChanged(float metersPerSecond) {
        // Converts meters per second to km/h or mph.
        float kmh = metersPerSecond * (SpeedometerPresenter.getDistanceUnit(presenter) == DistanceSettings.DistanceUnit.KILOMETERS ? 3.6f : 2.2369363f);
        SpeedometerPresenter.getCallbacks(presenter).onSpeedChanged(kmh, SpeedometerPresenter.getCurrentSpeed(presenter));
        int newSpeedLimit = (int) kmh;
        if (newSpeedLimit == SpeedometerPresenter.getSpeedLimit(presenter)) {
            return;
        }
        if (SpeedometerPresenter.getCardState(presenter).isShowingSecond() && SpeedometerPresenter.getCardState(presenter).isCollapsible().booleanValue() && ((SpeedometerPresenter.getSpeedLimit(presenter) < 100 && newSpeedLimit >= 100) || (SpeedometerPresenter.getSpeedLimit(presenter) >= 100 && newSpeedLimit < 100))) {
            SpeedometerPresenter.setCameraDirty(presenter, true);
        }
        SpeedometerPresenter.setSpeedLimit(presenter, newSpeedLimit);
        SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
    }

    /**
     * Region is an input of the renderer's options, so a change rebuilds the renderer; an equal
     * region returns early.
     */
    @Override
    public final void onRegionChanged(GenericNaviController.Region region) {
        if (SpeedometerPresenter.getRegion(presenter).equals(region)) {
            return;
        }
        SpeedometerPresenter.setRegion(presenter, region);
        presenter.updateRenderer();
        SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
    }

    /**
     * Stored without any notification; isShowingSecond reads it on its next call.
     */
    @Override
    public final void onTravelModeChanged(TravelMode2 vehicleType) {
        SpeedometerPresenter.setVehicleType(presenter, vehicleType);
    }
}
