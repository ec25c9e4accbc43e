/*
 * Wraps a PromptBase as a ConfigMarker together with a private enabled flag; both constructors end
 * in the two-argument one, which runs the reference through Checks.checkNotNull before storing it.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public class WrappedReference implements ConfigMarker {
    public final PromptBase ref;

    private final boolean enabled;

    public WrappedReference(PromptBase ref) {
        // The one-argument form sets enabled to false.
        this(ref, false);
    }

    public WrappedReference(PromptBase ref, boolean enabled) {
        this.ref = Checks.checkNotNull(ref);
        this.enabled = enabled;
    }
}
