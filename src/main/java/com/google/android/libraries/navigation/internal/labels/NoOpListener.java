/*
 * A shared listener whose onChange does nothing. RenderOpTracker compares against INSTANCE to tell
 * whether a real listener has been set.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.renderops.RenderOpChange;
import com.google.android.libraries.navigation.internal.renderops.RenderOpListener;

public final class NoOpListener implements RenderOpListener {
    public static final NoOpListener INSTANCE = new NoOpListener(0);

    private NoOpListener() {
    }

    @Override
    public final void onChange(RenderOpChange change) {
        RenderOpTracker.noOp();
    }

    public NoOpListener(int unused) {
    }
}
