package app.driverstate;

/**
 * Told when the driver's state changes. The service registry lists its implementations (the DVM
 * patch trigger) under this type.
 */
public interface DriverStateObserver {
    void pullPatchOnStateChange();
}
