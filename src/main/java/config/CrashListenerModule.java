/*
 * Chooses the listener set from a config check, touching the crash factory only when it is needed.
 */
package config;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.kz_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.xt.v_2;
import com.google.android.libraries.performance.primes.metrics.crash.i_2;
import com.google.android.libraries.performance.primes.metrics.crash.t_2;

import java.util.Set;

public class CrashListenerModule {
    static Set<v_2> providesCrashListeners(as_2<a_2<i_2>> optionalCrashConfig, a_2<t_2> primesCrashFactory) {
        // When optionalCrashConfig.c() is true the set comes from ex_2.a over
        // primesCrashFactory.a(); otherwise that factory is never called and kz_2.a is returned
        // through an unchecked cast.
        if (optionalCrashConfig.c()) {
            return ex_2.a(primesCrashFactory.a());
        }
        return (Set<v_2>) (Set) kz_2.a;
    }
}
