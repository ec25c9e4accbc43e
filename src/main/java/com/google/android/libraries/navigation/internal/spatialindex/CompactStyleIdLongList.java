/*
 * Presents a MultiZoomStyleTable's style ids as a read-only list of Long values, read one position
 * at a time, so LazyStyleTable.findNamedIndex can binary-search them without copying.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.styletables.MultiZoomStyleTable;

import java.util.AbstractList;
import java.util.RandomAccess;

final class CompactStyleIdLongList
        extends AbstractList<Long>
        implements RandomAccess {
    private final MultiZoomStyleTable index;

    CompactStyleIdLongList(MultiZoomStyleTable index) {
        this.index = index;
    }

    @Override
    public Long get(int index) {
        return getIdAt(index);
    }

    @Override
    public int size() {
        return this.index.styleIds.b;
    }

    /**
     * Each call reads straight from the table and boxes the long result.
     */
    private Long getIdAt(int index) {
        return this.index.getStyleId(index);
    }
}
