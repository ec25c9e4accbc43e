/*
 * Event telling listeners whether to show or hide the reset button, set once when the event is
 * built.
 */
package gasstation;

/**
 * show/hide重置按钮event
 */
public final class GasStationResetShowEvent {

    private boolean enabled;

    public GasStationResetShowEvent(boolean enable) {
        enabled = enable;
    }

    public final boolean getEnabled() {
        return enabled;
    }

}
