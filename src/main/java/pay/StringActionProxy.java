/*
 * Singleton StringAction passing each string to the implementation ServiceLocator returned when
 * the instance was created; with none, run does nothing and the string is discarded.
 */
package pay;

import app.services.ServiceLocator;

public final class StringActionProxy implements StringAction {
    private final StringAction delegate = ServiceLocator.load(StringAction.class).get();

    private static final class Holder {
        static final StringActionProxy instance = new StringActionProxy();
    }

    private StringActionProxy() {}

    public static final StringActionProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void run(String str) {
        if (delegate != null) {
            delegate.run(str);
        }
    }
}
