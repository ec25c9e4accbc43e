/*
 * Singleton LoginFlowListener that relays onStart and onEnd to the first registered listener,
 * resolved once on the first getInstance. It relays to that single stored delegate only, and
 * ignores both calls when none exists.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class LoginFlowListenerProxy implements LoginFlowListener {
    private final LoginFlowListener delegate;

    private LoginFlowListenerProxy() {
        delegate = ServiceLocator.of(LoginFlowListener.class).getFirst();
    }

    public static LoginFlowListenerProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final LoginFlowListenerProxy instance = new LoginFlowListenerProxy();
    }

    @Override
    public final void onStart() {
        LoginFlowListener impl = delegate;
        if (impl != null) {
            impl.onStart();
        }
    }

    @Override
    public final void onEnd() {
        LoginFlowListener impl = delegate;
        if (impl != null) {
            impl.onEnd();
        }
    }
}
