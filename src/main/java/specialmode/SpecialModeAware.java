package specialmode;

/** A page of the trip scene that follows the driver's special mode being switched on or off. */
public interface SpecialModeAware {

    void onSpecialModeChanged(boolean isSpecialMode);
}
