/*
 * Presents a CompactMultiZoomStyleTable's named styles as a read-only list of namedStyleIndex
 * values, so LazyStyleTable.findGlobalStyleId can binary-search them in place; the search gives a
 * defined answer only when those values are in ascending order.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.styletables.CompactMultiZoomStyleTable;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List implementation for compact multi-zoom style table.
 */
final class StyleIdList extends AbstractList<Integer> implements RandomAccess {

    private final CompactMultiZoomStyleTable
            styleIds;

    StyleIdList(CompactMultiZoomStyleTable styleIds) {
        this.styleIds = styleIds;
    }

    @Override
    public Integer get(int index) {
        return getStyleIdAt(index);
    }

    @Override
    public int size() {
        return this.styleIds.namedStyles.b;
    }

    /**
     * Each get call re-reads the table, so a search costs one getNamedStyle lookup per probe.
     */
    private Integer getStyleIdAt(int index) {
        try {
            return styleIds.getNamedStyle(index).namedStyleIndex;
        } catch (bj_2 exception) {
            // Entries that fail to parse are reported as -1.
            return -1;
        }
    }
}
