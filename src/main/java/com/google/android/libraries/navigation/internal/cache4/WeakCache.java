/*
 * Caches values through weak references, so ReferenceMap drops an entry soon after its value is
 * only weakly reachable.
 */
package com.google.android.libraries.navigation.internal.cache4;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakCache extends ReferenceMap {
    @Override
    protected final Reference createReference(Object value, ReferenceQueue queue) {
        return new WeakReference(value, queue);
    }
}
