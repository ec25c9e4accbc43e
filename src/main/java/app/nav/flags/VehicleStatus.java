package app.nav.flags;

/**
 * Reports enablement and vehicle display; it does not extend FlagMarker.
 */
public interface VehicleStatus {
    boolean isEnabled();

    boolean isVehicleDisplayed();
}
