/*
 * Diffs successive sets of LayoutSpec ops and sends the added and removed specs to a single
 * listener. setListener installs that listener, and updateOps then compares each new set with the
 * last set it reported.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.collect.SetView;
import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.diagnostics.SoftErrors;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.renderops.RenderOpChange;
import com.google.android.libraries.navigation.internal.renderops.RenderOpListener;

final class RenderOpTracker {
    private static final RenderOpListener NO_LISTENER = NoOpListener.INSTANCE;
    private ImmutableSet<LayoutSpec> lastOps = (ImmutableSet<LayoutSpec>) (ImmutableSet) RegularImmutableSet.EMPTY;
    private RenderOpListener listener = NO_LISTENER;

    /**
     * The listener is read under the lock but called outside it. While no listener is set, lastOps
     * stays unchanged, so the first update after setListener reports every op as added. For
     * example, last {A,B} and new {B,C} give added {C} and removed {A}; an identical set sends
     * nothing.
     */
    final void updateOps(ImmutableSet<LayoutSpec> newOps) {
        ServiceProviders.secondaryProvider.checkAccess();
        RenderOpListener listener = null;
        synchronized (this) {
            listener = this.listener;
        }
        if (listener.equals(NO_LISTENER)) {
            return;
        }
        SetView<LayoutSpec> added = Sets.difference(newOps, this.lastOps);
        SetView<LayoutSpec> removed = Sets.difference(this.lastOps, newOps);
        if (!added.isEmpty() || !removed.isEmpty()) {
            listener.onChange(RenderOpChange.of(added.immutableCopy(), removed.immutableCopy()));
            this.lastOps = newOps;
        }
    }

    final synchronized void setListener(RenderOpListener listener) {
        // A second call is reported as a soft error, but the new listener still replaces the old
        // one.
        if (!this.listener.equals(NO_LISTENER)) {
            SoftErrors.report("Can only set the ServerRenderOpListener once!");
        }
        this.listener = listener;
    }

    static void noOp() {
    }

    final synchronized boolean isListenerSet() {
        return !this.listener.equals(NO_LISTENER);
    }
}
