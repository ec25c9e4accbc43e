/*
 * Holds one PromptBase as a ConfigMarker; the constructor assigns the argument directly with no
 * check, so the stored reference is exactly what the caller passed, null included.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

/**
 * Encapsulation for storing a reference.
 */
public final class ReferenceWrapper implements ConfigMarker {
    public final PromptBase ref;

    public ReferenceWrapper(PromptBase ref) {
        this.ref = ref;
    }
}
