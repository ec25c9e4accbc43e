package com.google.android.libraries.navigation.internal.cache4;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

/**
 * A reference map that holds its values through soft references.
 */
public final class SoftCache extends ReferenceMap {
    @Override
    protected final Reference createReference(Object value, ReferenceQueue queue) {
        // Soft references keep values until the collector clears them under memory pressure.
        return new SoftReference(value, queue);
    }
}
