package app.mapnav;

/**
 * Fired by AutoBackController for inner navigation and inner Google, which return to the app
 * through this callback.
 */
public interface AutoBackCallback {

    /**
     * Called when auto-back should be triggered.
     *
     * @param eda                  Current remaining route distance (eda).
     * @param requestDeviationDist Deviation distance; callers pass 0.
     */
    void onAutoBackTrigger(int eda, int requestDeviationDist);


}
