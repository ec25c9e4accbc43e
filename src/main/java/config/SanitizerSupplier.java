/*
 * Supplier whose a() returns a new PatternSanitizer on every call, none reused.
 */
package config;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class SanitizerSupplier implements g_2 {
    @Override
    public final Object a() {
        return new PatternSanitizer();
    }
}
