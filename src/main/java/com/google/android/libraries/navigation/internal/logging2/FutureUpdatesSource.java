/*
 * Declares a single accessor that returns an Optional PlainMessage, which implementations may
 * leave absent.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.messages2.PlainMessage;

public interface FutureUpdatesSource {
    Optional<PlainMessage> getFutureUpdates();
}
