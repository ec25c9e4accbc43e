/*
 * Singleton PairChecker handing both strings, in order, to the ServiceLocator-provided checker
 * loaded once at construction.
 */
package pay;

import app.services.ServiceLocator;

/**
 * Facade for checking a pair of strings.
 */
public final class PairCheckProxy implements PairChecker {
    private final PairChecker delegate = ServiceLocator.load(PairChecker.class).get();

    private static final class Holder {
        static final PairCheckProxy instance = new PairCheckProxy();
    }

    private PairCheckProxy() {}

    public static final PairCheckProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final boolean matches(String str, String str2) {
        if (delegate != null) {
            return delegate.matches(str, str2);
        }
        // A missing checker makes every pair fail to match, whatever the strings.
        return false;
    }
}
