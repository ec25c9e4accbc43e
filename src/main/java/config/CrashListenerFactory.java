/*
 * Produces the crash listener set on each a() call. It reads configProvider.a() afresh and passes
 * that value, with primesProvider itself rather than its value, to
 * CrashListenerModule.providesCrashListeners, and the result goes through k_2.b. Nothing is cached
 * between calls.
 */
package config;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.xt.v_2;
import com.google.android.libraries.performance.primes.metrics.crash.i_2;
import com.google.android.libraries.performance.primes.metrics.crash.t_2;

import java.util.Set;

public final class CrashListenerFactory implements g_2 {
    private final a_2<as_2<a_2<i_2>>> configProvider;
    private final a_2<t_2> primesProvider;

    private CrashListenerFactory(a_2<as_2<a_2<i_2>>> configProvider, a_2<t_2> primesProvider) {
        this.configProvider = configProvider;
        this.primesProvider = primesProvider;
    }

    private static Set<v_2> createListeners(as_2<a_2<i_2>> optionalConfig, a_2<t_2> primesProvider) {
        return k_2.b(CrashListenerModule.providesCrashListeners(optionalConfig, primesProvider));
    }

    /**
     * The constructor is private, so instances come only from here; both arguments are stored as
     * given.
     */
    public static CrashListenerFactory newInstance(a_2<as_2<a_2<i_2>>> configProvider, a_2<t_2> primesProvider) {
        return new CrashListenerFactory(configProvider, primesProvider);
    }

    private final Set<v_2> getListeners() {
        return createListeners(this.configProvider.a(), this.primesProvider);
    }

    @Override
    public final Object a() {
        return getListeners();
    }
}
