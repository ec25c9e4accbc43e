/*
 * Adds UI customization access to the public service interface and holds one shared implementation
 * in INSTANCE, built once when the interface initializes. createInstance resolves the implementing
 * class through ClassResolver, takes its no-argument declared constructor, caches that constructor
 * and invokes it.
 */
package com.adyen.threeds2.internal;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.adyen.threeds2.ThreeDS2Service;
import com.adyen.threeds2.customization.UiCustomization;

import java.lang.reflect.Constructor;
import java.util.Map;

public interface ThreeDS2ServiceInternal extends ThreeDS2Service {
    public static final ThreeDS2ServiceInternal INSTANCE = createInstance();

    UiCustomization getUiCustomization();

    // Creates the implementation through its reflectively resolved constructor, cached by key.
    static ThreeDS2ServiceInternal createInstance() {
        try {
            try {
                Map map = ClassResolver.constructorCache;
                // The constructor is cached under a fixed key, so class resolution runs only when
                // the cache misses.
                Object obj = map.get(-1797528810);
                if (obj == null) {
                    obj = ((Class) ClassResolver.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                            (char) (42526 - KeyEvent.getDeadChar(0, 0)), 68 - (android.os.Process.myTid() >> 22)))
                            .getDeclaredConstructor(null);
                    map.put(-1797528810, obj);
                }
                return (ThreeDS2ServiceInternal) ((Constructor) obj).newInstance(null);
            } catch (Throwable th) {
                // Reflection wraps constructor failures, so the cause is rethrown when present and
                // sneakyThrow passes it on unchecked.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
