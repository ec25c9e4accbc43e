/*
 * Singleton VoidAction that runs the implementation ServiceLocator supplied at construction, and
 * does nothing at all when there is none.
 */
package pay;

import app.services.ServiceLocator;

public final class VoidActionProxy implements VoidAction {
    private final VoidAction delegate = ServiceLocator.load(VoidAction.class).get();

    private static final class Holder {
        static final VoidActionProxy instance = new VoidActionProxy();
    }

    private VoidActionProxy() {}

    public static final VoidActionProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void run() {
        if (delegate != null) {
            delegate.run();
        }
    }
}
