/*
 * Parses style table bytes into one of two table forms and answers id lookups against it. The
 * constructor fills compactTable (a MultiZoomStyleTable) or multiZoomTable (a
 * CompactMultiZoomStyleTable) depending on the format type, and findGlobalStyleId and
 * findNamedIndex check multiZoomTable first, then fall back to compactTable. findGlobalStyleId
 * maps a named style index to a global style id, findNamedIndex maps a style id to its position,
 * and getRawStyle uses that position to fetch the style from compactTable. Both searches rely on
 * Collections.binarySearch over list views, so the searched columns must be in ascending order for
 * the results to be defined.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.styletables.CompactMultiZoomStyleTable;
import com.google.android.libraries.navigation.internal.styletables.MultiZoomStyleTable;
import com.google.android.libraries.navigation.internal.styling.MapStyleConfig;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.Collections;

final class LazyStyleTable {
    // Raw bytes the style table is parsed from.
    public final byte[] styleBytes;

    // Bytes of the string form of the parsed table.
    public final byte[] serialized;

    // Number of style ids in the parsed table.
    private final int styleCount;

    public final CompactMultiZoomStyleTable
            multiZoomTable;

    public final MultiZoomStyleTable
            compactTable;

    /**
     * True when the bytes were parsed into the CompactMultiZoomStyleTable form; StyleEntryTable
     * uses this to pick its parse path.
     */
    boolean isMultiZoom() {
        return this.multiZoomTable != null;
    }

    LazyStyleTable(byte[] table, MapStyleConfig.MultizoomStyleType type) {
        try (TraceScope trace = Tracing.beginSection("LazyMultiZoomStyleTable.<init>")) {
            this.styleBytes = table;

            MultiZoomStyleTable
                    compactTable = null;

            CompactMultiZoomStyleTable
                    multiZoomTable = null;

            // Ordinal 0 selects the MultiZoomStyle format, ordinals 1 and 2 the compact one.
            switch (type.ordinal()) {
                case 0:
                    compactTable = new MultiZoomStyleTable(ae.a());
                    compactTable.mergeFrom(table, 0, table.length);
                    break;
                case 1:
                case 2:
                    multiZoomTable = new CompactMultiZoomStyleTable(ae.a());
                    multiZoomTable.mergeFrom(table, 0, table.length);
                    break;
                // Any other ordinal leaves both tables null.
                default:
                    break;
            }

            // The count and string form are taken from whichever table was built, preferring
            // compactTable.
            this.styleCount =
                    compactTable != null ? compactTable.styleIds.b :
                            av_2.a(multiZoomTable).styleIds.b;

            this.compactTable = compactTable;
            this.multiZoomTable = multiZoomTable;
            // serialized holds the bytes of the parsed table's toProto().toString() text, not the
            // original input bytes.
            this.serialized =
                    compactTable != null ? compactTable.toProto().toString().getBytes() :
                            av_2.a(multiZoomTable).toProto().toString().getBytes();
        }
    }

    /**
     * Finds the global styleId for a named style index.
     *
     * @param namedIndex a named style index
     * @return the global styleId, or -1 if it's not found
     */
    synchronized int findGlobalStyleId(long namedIndex) {
        try (TraceScope trace = Tracing.beginSection("getGlobalStyleIdForNamedStyleIndex")) {
            if (this.multiZoomTable != null) {
                StyleIdList pseudoList = new StyleIdList(this.multiZoomTable);
                // The cast keeps only the low 32 bits of namedIndex. Example: with named indices
                // [3, 7, 12], searching 7 finds position 1 and returns that entry's globalStyleId,
                // while 8 gives a negative insertion point and so -1.
                int index = Collections.binarySearch(pseudoList, (int) namedIndex);

                if (index >= 0) {
                    try {
                        // The named style is fetched again at the found position because the list
                        // view exposes only namedStyleIndex.
                        return this.multiZoomTable.getNamedStyle(index).globalStyleId;
                    } catch (bj_2 exception) {
                        return -1;
                    }
                } else {
                    return -1;
                }
            } else {
                if (this.compactTable != null) {
                    CompactStyleIdList pseudoList = new CompactStyleIdList(this.compactTable);
                    int index = Collections.binarySearch(pseudoList, (int) namedIndex);

                    if (index >= 0) {
                        try {
                            return this.compactTable.getNamedStyle(index).globalStyleId;
                        } catch (bj_2 exception) {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return -1;
                }
            }
        }
    }

    /**
     * @param namedStyleIndex The named style index to search for.
     * @return Returns the index of the named style or -1 if it's not found.
     */
    int findNamedIndex(long namedStyleIndex) {
        if (this.multiZoomTable != null) {
            StyleIdLongList pseudoList = new StyleIdLongList(this.multiZoomTable);
            // Searches the styleIds column with the long value; getRawStyle and StyleEntryTable
            // pass global style ids here. The result is a position in that column, which getStyle
            // and parseCompactEntry take as their index.
            int index = Collections.binarySearch(pseudoList, namedStyleIndex);
            if (index >= 0) {
                long foundNamedStyleId = this.multiZoomTable.getStyleId(index);
                // The position is returned only when the value stored there equals the query.
                if (foundNamedStyleId == namedStyleIndex) {
                    return index;
                }
            }
        } else if (compactTable != null) {
            CompactStyleIdLongList pseudoLongList = new CompactStyleIdLongList(this.compactTable);
            int index = Collections.binarySearch(pseudoLongList, namedStyleIndex);
            if (index >= 0) {
                long foundNamedStyleId = this.compactTable.getStyleId(index);
                if (foundNamedStyleId == namedStyleIndex) {
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * Retrieves the style for the given global style id, or null if it's not found.
     */
    RouteSteps getRawStyle(long globalStyleId) throws bj_2 {
        // A negative result means the id is absent from the styleIds column, so null is returned
        // without reading a style.
        int findIndex = findNamedIndex(globalStyleId);

        if (findIndex < 0) {
            return null;
        }

        // The style is read from compactTable at the position findNamedIndex computed; a bj_2
        // thrown here reaches the caller.
        return av_2.a(this.compactTable).getStyle(findIndex);
    }
}
