/*
 * Holds one PromptBase in a public final field; the constructor assigns its argument directly, so
 * whatever is passed, null included, is kept.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class ReferenceHolder implements ConfigMarker {
    public final PromptBase ref;

    public ReferenceHolder(PromptBase ref) {
        this.ref = ref;
    }
}
