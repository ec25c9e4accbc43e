package homescene;

/** The home page's side that says whether leaving it may be reported (no voice, no trip). */
public interface GenericNaviController {

    boolean isTrackingEnabled();
}
