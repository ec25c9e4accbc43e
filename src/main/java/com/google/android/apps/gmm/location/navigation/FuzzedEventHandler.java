/*
 * Handles each af_2 message by setting the inherited eventSeen flag, then calling handleUpdate
 * with the message's a and d fields and -1 between them.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.es.af_2;

public final class FuzzedEventHandler extends TimeFormatter {
    public final void onEvent(af_2 message) {
        this.eventSeen = true;
        handleUpdate(message.a, -1, message.d);
    }

    public FuzzedEventHandler(com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.lv.a_2 injection, FuzzerValues fuzzer) {
        super(clock, injection, fuzzer);
    }
}
