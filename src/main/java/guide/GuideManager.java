package guide;

/**
 * The splash's guide check, run each time the splash comes to the front. Nothing in the program
 * shows a guide that the splash itself opens (the permission guide is opened by the splash's
 * PrivacyDisclosureTask), so checkGuide has nothing to open.
 */
public final class GuideManager {

    private static final GuideManager INSTANCE = new GuideManager();

    private GuideManager() {
    }

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public void checkGuide() {
    }
}
