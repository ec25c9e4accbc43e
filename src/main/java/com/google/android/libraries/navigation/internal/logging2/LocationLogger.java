/*
 * Declares a single accessor that returns an Optional ProjectionEvent, which implementations may
 * leave absent.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.actions.ProjectionEvent;
import com.google.android.libraries.navigation.internal.base.Optional;

public interface LocationLogger {
    Optional<ProjectionEvent> getFutureConfig();
}
