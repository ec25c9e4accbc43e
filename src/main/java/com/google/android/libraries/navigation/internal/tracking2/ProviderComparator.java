/*
 * Comparator over provider-name strings, used by LocationTracker.getProviderType. It compares the
 * counts that owner.providers.a returns for the two names, using the ordering from kf_2.a.c(), so
 * results follow the owner's current counts.
 */
package com.google.android.libraries.navigation.internal.tracking2;

import com.google.android.libraries.navigation.internal.collect.kf_2;
import com.google.android.libraries.navigation.internal.collect.kl_2;

/**
 * Orders location provider names by their observed counts.
 */
final class ProviderComparator extends kl_2 {
    private final LocationTracker owner ;

    ProviderComparator(LocationTracker owner ) {
        this.owner = owner ;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return compareProviders((String) o1, (String) o2);
    }

    /**
     * This synchronizes on the comparator itself. getProviderType already holds the tracker's lock
     * while it uses the comparator.
     */
    private final synchronized int compareProviders(String p1, String p2) {
        return kf_2.a.c().compare(owner .providers.a(p1),  owner .providers.a(p2));
    }
}
