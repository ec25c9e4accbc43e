package session;

/**
 * The state of the driver's session that the Flutter pages report to the native side: whether the
 * bargain dialog is showing.
 */
public final class SessionRegistry {

    private static final SessionRegistry INSTANCE = new SessionRegistry();

    private volatile boolean dialogShowing;

    private SessionRegistry() {
    }

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }
}
