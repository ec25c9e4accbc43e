package page.route;

import app.services.ServiceLocator;

/**
 * Process-wide singleton that forwards navigateTo to the first MessageHandler found through
 * ServiceLocator. When no handler is found, calls are dropped silently.
 */
public final class NavigatorProxy implements MessageHandler {
    /**
     * Resolved once, when the singleton is created, so handlers registered later are never seen.
     */
    private final MessageHandler delegate = ServiceLocator.of(MessageHandler.class).getFirst();

    @Override
    public final void navigateTo(String page) {
        MessageHandler handler = this.delegate;
        if (handler != null) {
            handler.navigateTo(page);
        }
    }

    private NavigatorProxy() {
    }

    public static final NavigatorProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised only on the first getInstance call, which gives lazy,
     * thread-safe creation by Java class loading.
     */
    private static final class SingletonHolder {
        static final NavigatorProxy INSTANCE = new NavigatorProxy();
    }
}
