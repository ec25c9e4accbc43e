/*
 * Serves StyleEntry objects parsed on demand from a LazyStyleTable and memoizes them in two
 * caches. getEntryByIndex turns a named style index into a global style id and keeps the result in
 * entryCache under the index, while getEntryById checks entryMap by global id and, on a miss,
 * loadStyleEntryLazily parses the style and stores it there. entryMap is guarded by its own
 * monitor, while entryCache and parsing are guarded by this object's monitor. Failed lookups
 * return StyleTable.EMPTY_ENTRY without storing it in entryMap.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.ajc.au_2;
import com.google.android.libraries.navigation.internal.ajc.bf_2;
import com.google.android.libraries.navigation.internal.ajc.dd_2;
import com.google.android.libraries.navigation.internal.ajd.cp_2;
import com.google.android.libraries.navigation.internal.legend.HintRule;
import com.google.android.libraries.navigation.internal.legend.RecordRule;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.styling.MapStyleConfig;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

public final class StyleEntryTable extends StyleTable {
    // =====================================================================================
    // Fields
    // =====================================================================================

    // Caches shared by the parsing of compact multi-zoom styles.
    private final bf_2<LabelRule> labelRules = new au_2<>();
    private final bf_2<StyleRule> styleRules = new au_2<>();
    private final bf_2<RecordRule> recordRules = new au_2<>();
    private final bf_2<HintRule> hintRules = new au_2<>();

    /**
     * Lazily parsed multi-zoom style table.
     */
    private final LazyStyleTable table;

    /**
     * Flag passed to the parse options of every parsed entry.
     */
    private final boolean multiZoom;

    /**
     * Cache of style entries, indexed by named style index.
     */
    private final bf_2<StyleEntry> entryCache = new au_2<>();

    /**
     * Map which caches StyleEntry's, indexed by global styleId.
     */
    private final cp_2<StyleEntry> entryMap = new cp_2<>();

    /**
     * Counts entries parsed and stored in entryMap so far, not the number of styles in the table.
     */
    @Override
    public int size() {
        synchronized (entryMap) {
            return entryMap.size();
        }
    }

    /**
     * Returns the string-form bytes that LazyStyleTable builds, not the raw input bytes.
     */
    @Override
    public byte[] getRawBytes() {
        return this.table.serialized;
    }

    /**
     * Builds a table from an empty byte array with the multiZoom flag false.
     */
    public StyleEntryTable() {
        this(new LazyStyleTable(
                new byte[0], MapStyleConfig.MultizoomStyleType.MULTIZOOM_STYLE_TABLE), false);
    }

    /**
     * The multiZoom parse flag is taken from quality.sharpen.
     */
    StyleEntryTable(
            byte[] multiZoomTable, MapStyleConfig.MultizoomStyleType type, TileCacheConfig.Quality quality)
            throws IndexOutOfBoundsException {
        this(new LazyStyleTable(multiZoomTable, type), quality.sharpen);
    }

    private StyleEntryTable(LazyStyleTable table, boolean multiZoom) {
        try (TraceScope trace = Tracing.beginSection("StyleEntryTable.<init>")) {
            this.table = table;
            this.multiZoom = multiZoom;
            this.entryMap.a = null;
        }
    }

    /**
     * Converts the named style index into a global style id and loads the StyleEntry for it.
     *
     * @param index the named style index that references a StyleEntry
     * @return the StyleEntry that is referenced by the given index
     */
    @Override
    public StyleEntry getEntryByIndex(int index) {
        synchronized (this) {
            // If entryCache does not yet hold the index, the index is resolved to a global id and
            // loaded through getEntryById; an index with no named style resolves to -1, which is
            // then looked up like any other id. Whatever comes back, EMPTY_ENTRY included, is kept
            // in entryCache for later calls.
            if (!entryCache.b(index)) {
                entryCache.a(index, getEntryById((long) getGlobalStyleId(index)));
            }

            return entryCache.c(index);
        }
    }

    /**
     * Finds the global styleId for a named style index.
     *
     * @param namedIndex a named style index
     */
    private int getGlobalStyleId(int namedIndex) {
        // The int index is widened to long; findGlobalStyleId returns -1 when no named style
        // matches.
        return this.table.findGlobalStyleId((long) namedIndex);
    }

    @Override
    public StyleEntry getEntryById(long globalStyleId) {
        try (TraceScope trace = Tracing.beginSection("getStyleEntry")) {
            StyleEntry cached;
            synchronized (entryMap) {
                cached = entryMap.d(globalStyleId);
            }

            // The entryMap lock is released before parsing, so loading runs under this object's
            // monitor instead.
            return cached != null ? cached : loadStyleEntryLazily(globalStyleId);
        }
    }

    @Override
    public StyleEntry getEntryFiltered(
            int index,
            dd_2 styleListener,
            StyleEvaluator styleEvaluator) {
        // With an empty listener the cached index path is used; otherwise the evaluator maps the
        // global id and listener to another global id, and that result bypasses entryCache because
        // it depends on the listener.
        if (styleListener.isEmpty()) {
            return getEntryByIndex(index);
        }

        return getEntryById(styleEvaluator.evaluate(getGlobalStyleId(index), styleListener));
    }

    private void putEntry(long globalStyleId, StyleEntry entry) {
        synchronized (this.entryMap) {
            this.entryMap.a(globalStyleId, entry);
        }
    }

    private synchronized StyleEntry loadStyleEntryLazily(long globalStyleId) {
        try (TraceScope trace = Tracing.beginSection("getStyleEntryLazily")) {
            // The compact form is parsed with parseCompactEntry, reusing the four rule caches
            // across entries; the other form fetches a RouteSteps through getRawStyle and uses
            // StyleTable.parseEntry.
            if (this.table.isMultiZoom()) {
                int styleIndex = this.table.findNamedIndex(globalStyleId);
                if (styleIndex < 0) {
                    // An id missing from the table yields EMPTY_ENTRY without caching it, so later
                    // calls search again.
                    return StyleTable.EMPTY_ENTRY;
                }

                try {
                    StyleEntry entry = parseCompactEntry(
                            av_2.a(this.table.multiZoomTable),
                            styleIndex,
                            new ParseOptions(this.multiZoom),
                            this.labelRules,
                            this.styleRules,
                            this.recordRules,
                            this.hintRules);
                    this.putEntry(globalStyleId, entry);
                    return entry;
                } catch (IndexOutOfBoundsException | bj_2 exception) {
                    LogUtil.error(
                            "getStyleEntryLazily: Error in parsing CompactMultiZoomStyle with"
                                    + " id: %s %s",
                            globalStyleId,
                            exception);
                }
            } else {
                try {
                    RouteSteps style = this.table.getRawStyle(globalStyleId);
                    if (style == null) {
                        return StyleTable.EMPTY_ENTRY;
                    }
                    var entry = StyleTable.parseEntry(style,
                            new ParseOptions(this.multiZoom));

                    this.putEntry(globalStyleId, entry);
                    return entry;
                } catch (IndexOutOfBoundsException | bj_2 exception) {
                    LogUtil.error(
                            "getStyleEntryLazily: Error in parsing MultiZoomStyle with id:"
                                    + " %s %s",
                            globalStyleId,
                            exception);
                }
            }
        }

        return StyleTable.EMPTY_ENTRY;
    }
}
