package app.mapnav;

/**
 * Receives the auto-back progress setup whenever the navigation type changes to Waze or Google
 * Maps.
 */
public interface AutoBackProgressListener {
    /**
     * Notifies the listener about the auto-back configuration of the current navigation type.
     * @param maxLevel The maximum progress level, or -1 when there is no progress bar.
     * @param isSwitchOff whether it's the switch off state
     */
    void onProgressConfig(double maxLevel,boolean isSwitchOff);
}
