/*
 * On each change event, applies the current predicate from a shared AtomicReference to the changed
 * keys. When the predicate returns true, it asks the BackgroundKiller to kill if backgrounded.
 * onReset does nothing.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import androidx.collection.ArraySet;

import com.google.android.libraries.navigation.internal.aak.ae;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyChangeListener implements SchedulerThreadFactory
{
    private final BackgroundKiller target;
    private final AtomicReference<ae<Set<String>, Boolean>> predicate;
    
    public KeyChangeListener(final BackgroundKiller target, final AtomicReference<ae<Set<String>, Boolean>> predicate) {
        this.target = target;
        this.predicate = predicate;
    }
    
    @Override
    public final void onChanged(final DensityUtils densityUtils) {
        // The reference is read on every event, so the predicate can be swapped or cleared; null
        // means no action.
        final ae<Set<String>, Boolean> function = this.predicate.get();
        // The changed keys are copied into a new ArraySet before the predicate sees them.
        if (function != null && function.a(new ArraySet<>(densityUtils.changedKeys))) {
            this.target.killIfBackgrounded();
        }
    }
    
    @Override
    public final void onReset() {
    }
}
