/*
 * Turns an optional SharedPreferences into an optional supplier of it. Consumers get a deferred
 * handle, and an absent input stays absent.
 */
package com.google.android.libraries.navigation.internal.prefs;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.Supplier;

public class PrefsOptional {

    // A present value is wrapped in a supplier; an absent one stays absent.
    static Optional<Supplier<SharedPreferences>> toLazyPrefs(Optional<SharedPreferences> prefs) {
        if (prefs.c()) {
            // The lambda captures the Optional itself and reads it through a() each time the
            // supplier is called, instead of reading it here.
            return Optional.c((Supplier<SharedPreferences>) () -> prefs.a());
        } else {
            // A single absent instance serves every element type, so the raw cast reinterprets it
            // as an absent supplier optional.
            return (Optional<Supplier<SharedPreferences>>) (Optional) Absent.a;
        }
    }
}
