/*
 * Presents a CompactMultiZoomStyleTable's style ids as a read-only list of Long values, so
 * LazyStyleTable.findNamedIndex can binary-search positions without copying the column.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.styletables.CompactMultiZoomStyleTable;

import java.util.AbstractList;
import java.util.RandomAccess;

final class StyleIdLongList extends AbstractList<Long> implements RandomAccess {

    private final CompactMultiZoomStyleTable index;

    StyleIdLongList(CompactMultiZoomStyleTable index) {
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
     * The long from getStyleId is boxed on each call.
     */
    private Long getIdAt(int index) {
        return this.index.getStyleId(index);
    }
}
