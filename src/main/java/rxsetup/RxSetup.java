package rxsetup;

/**
 * The Rx set-up that the crash handler job runs in every process before it installs the global
 * RxJava error handler. Nothing in the program says what else it sets, so it sets nothing more.
 */
public final class RxSetup {

    private RxSetup() {
    }

    public static void init() {
    }
}
