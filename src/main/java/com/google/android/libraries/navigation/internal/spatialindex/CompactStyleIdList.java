/*
 * Presents a MultiZoomStyleTable's named styles as a read-only list of their namedStyleIndex
 * values, so Collections.binarySearch can search them by position without copying them out.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.styletables.MultiZoomStyleTable;

import java.util.AbstractList;
import java.util.RandomAccess;

final class CompactStyleIdList
        extends AbstractList<Integer>
        implements RandomAccess {
    private final MultiZoomStyleTable table;

    CompactStyleIdList(MultiZoomStyleTable table) {
        this.table = table;
    }

    @Override
    public Integer get(int index) {
        return getStyleIdAt(index);
    }

    @Override
    public int size() {
        return this.table.namedStyles.b;
    }

    /**
     * A named style whose lookup throws bj_2 appears as -1 rather than failing the search.
     */
    private Integer getStyleIdAt(int index) {
        try {
            return table.getNamedStyle(index).namedStyleIndex;
        } catch (bj_2 exception) {
            return -1;
        }
    }
}
