package featureswitch;

/**
 * The switch that hides the serving order's destination and stops from the pick-up scene's map:
 * while it is suppressed the scene gives no end point and no route detail. It starts off; nothing in
 * this program turns it on yet.
 */
public final class FeatureSwitch {

    public static final FeatureSwitch switchState = new FeatureSwitch();

    private volatile boolean suppressed;

    private FeatureSwitch() {
    }

    public boolean isSuppressed() {
        return suppressed;
    }
}
