/*
 * Serves road-graph tiles out of a local TileSource cache and answers whether a tile is present
 * there. Tile coordinates are first scaled to the MAX_ZOOM grid; isCached then asks the store for
 * a one-cell page range, while decodeTile fetches the tile bytes and parses them into a
 * RoadGraphTile. All store access goes through runOnCache, and each fetch also reloads the cache
 * status envelope into the shared volatile response field that hasResponse reads. Several
 * Committer callbacks throw UnsupportedOperationException and others return fixed values, leaving
 * subclasses to supply only isOnline.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.apps.gmm.jni.util.NativeException;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.errors.ErrorReporter;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.protos.CacheLookups.CacheEntryList;
import com.google.android.libraries.navigation.internal.protos.CacheLookups.Page2;
import com.google.android.libraries.navigation.internal.protos.CacheLookups.PageList;
import com.google.android.libraries.navigation.internal.protos.CacheLookups.PageRange;
import com.google.android.libraries.navigation.internal.protos.CacheStatus.Envelope;
import com.google.android.libraries.navigation.internal.protos.TileMessages.Bounds;
import com.google.android.libraries.navigation.internal.protos.TileMessages.Request2;
import com.google.android.libraries.navigation.internal.spatialindex.SessionFactory;
import com.google.android.libraries.navigation.internal.spatialindex.SourceType;
import com.google.android.libraries.navigation.internal.spatialindex.TileResult;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.status.StatusCode;
import com.google.android.libraries.navigation.internal.style.ParseOptions;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoParseException;
import com.google.android.libraries.navigation.internal.style.ProtoSource;
import com.google.android.libraries.navigation.internal.styling3.SessionMessages.Session;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets.StyleSheet;
import com.google.android.libraries.navigation.internal.tilecache.Committer;
import com.google.android.libraries.navigation.internal.tilecache.Flusher;
import tilestore.TileSource;

import java.util.Locale;

public abstract class BaseTileProvider implements Committer {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/hb/b");
    public final String key;
    private final Flusher listener;
    public final int mode;
    public final TileSource store;
    /**
     * Last status envelope parsed by fetchBytes, or null when the status was not found or did not
     * parse; being volatile, writes made inside runOnCache tasks are seen by readers on other
     * threads.
     */
    public volatile Envelope response;

    public BaseTileProvider(TileSource store, Flusher listener, int mode, String key) {
        this.store = store;
        // The listener is kept for decodeTile, which returns null when it is null.
        this.listener = listener;
        this.mode = mode;
        this.key = key;
    }

    /**
     * Scales the tile to the MAX_ZOOM grid by shifting x and y left by the zoom gap: for a spec
     * two levels above MAX_ZOOM with x = 3, z is 2 and the fetched column is 12. A spec deeper
     * than MAX_ZOOM gives a negative z and is rejected by checkArgument.
     */
    private final byte[] fetchBytes(TileSpec spec) {
        final int z = TileSource.MAX_ZOOM - spec.zoom;
        Checks.checkArgument(z >= 0, Integer.valueOf(z));
        final int x = spec.x << z;
        final int y = spec.y << z;
        return runOnCache(new Supplier<byte[]>() {
            @Override
            public final byte[] get() {
                // Fetch the content.
                Locale locale = Locale.getDefault();
                TileSource tileSource = BaseTileProvider.this.store;
                // Keyed by the default locale's string form, the provider key, the scaled
                // coordinates and the mode; a null result here reaches decodeTile, which then
                // returns null.
                byte[] bytes = tileSource.fetch(locale.toString(), BaseTileProvider.this.key, x, y, BaseTileProvider.this.mode);

                // Fetch the cache result.
                try {
                    // The status load is separate from the tile fetch: a null result leaves the
                    // previous response in place, NOT_FOUND or an unparsable envelope clears it,
                    // and any other native error is rethrown from the task, so the fetched bytes
                    // are not returned.
                    byte[] result = BaseTileProvider.this.store.load(BaseTileProvider.this.mode);
                    if (result != null) {
                        BaseTileProvider.this.response = ProtoMessage.parseFrom(Envelope.DEFAULT_INSTANCE, result, ParseOptions.getInstance());
                    }
                } catch (NativeException e) {
                    if (e.code.equals(StatusCode.NOT_FOUND)) {
                        BaseTileProvider.this.response = null;
                    } else {
                        throw e;
                    }
                } catch (ProtoParseException e) {
                    BaseTileProvider.this.response = null;
                }

                return bytes;
            }
        });
    }

    @Override
    public StyleSheet buildRequest(TileSpec key) {
        // Each call first does a full cache lookup through isCached; only a cached tile gets a
        // request, which wraps a ROAD_GRAPH session for the spec in a StyleSheet.
        if (!isCached(key)) {
            return null;
        }

        StyleSheet.StyleSheetBuilder request = (StyleSheet.StyleSheetBuilder) StyleSheet.DEFAULT_INSTANCE.newBuilder();
        Session session = SessionFactory.create(TileTypes.ROAD_GRAPH, SourceType.DEFAULT, key, "", "");
        if (!request.instance.isMutable()) {
            request.makeMutable();
        }
        StyleSheet styleSheet = (StyleSheet) request.instance;
        styleSheet.session = session;
        // Marks the session field as set in the presence bits, matching the assignment just above.
        styleSheet.bitField0 |= 1;
        return (StyleSheet) request.build();
    }

    @Override
    public TileResult decodeTile(TileSpec spec) {
        // Without a listener this method returns null before any fetch is made.
        if (listener == null) {
            return null;
        }

        // Fetch the raw bytes.
        byte[] content = fetchBytes(spec);
        if (content == null) {
            return null;
        }

        Request2 response;
        // Parse failures are reported to ErrorReporter and give null; an OutOfMemoryError while
        // parsing also gives null but is not reported.
        try {
            response = ProtoMessage.parseFrom(Request2.DEFAULT_INSTANCE, content, ParseOptions.getInstance());
        } catch (ProtoParseException e) {
            ErrorReporter.report(e);
            return null;
        } catch (OutOfMemoryError oom) {
            return null;
        }

        // Process the content or return null.
        Bounds bounds = response.bounds;
        // A missing bounds message is treated as the default instance, so a tile whose bounds are
        // absent or have zero or negative width yields null.
        if (bounds == null) {
            bounds = Bounds.DEFAULT_INSTANCE;
        }

        if (bounds.width <= 0) {
            bounds.mergeFrom((ProtoSource) null);
            return null;
        }

        try {
            // The listener is cast to DeviceCapability, so a Flusher that does not also implement
            // it fails here with ClassCastException; running out of memory while building the tile
            // yields null instead.
            return new RoadGraphTile(response, (DeviceCapability) listener);
        } catch (OutOfMemoryError oom) {
            return null;
        }
    }

    @Override
    public boolean isCached(TileSpec spec) {
        // Same MAX_ZOOM scaling and zoom check as fetchBytes, so both methods address the same
        // cell for a given spec.
        int z = TileSource.MAX_ZOOM - spec.zoom;
        Checks.checkArgument(z >= 0, Integer.valueOf(z));
        int x = spec.x << z;
        int y = spec.y << z;

        // Prepare the request.
        PageList.PageListBuilder pageList = (PageList.PageListBuilder) PageList.DEFAULT_INSTANCE.newBuilder();
        int value = this.mode;
        if (!pageList.instance.isMutable()) {
            pageList.makeMutable();
        }
        PageList pageList2 = (PageList) pageList.instance;
        // The PageList carries the mode in its size field, flagged as set by bit 1 of version.
        pageList2.version |= 1;
        pageList2.size = value;

        // Prepare the start page.
        PageRange.PageRangeBuilder range = (PageRange.PageRangeBuilder) PageRange.DEFAULT_INSTANCE.newBuilder();
        ProtoMessage pageDefault = Page2.DEFAULT_INSTANCE;
        Page2.PageBuilder startPage = (Page2.PageBuilder) pageDefault.newBuilder();

        if (!startPage.instance.isMutable()) {
            startPage.makeMutable();
        }
        // The start page is (offset x, length y) and the end page (x + 1, y + 1), each flagged by
        // bits 1 and 2, so the range spans one max-zoom cell: for x = 12, y = 40 it runs from (12,
        // 40) to (13, 41).
        Page2 page3 = (Page2) startPage.instance;
        page3.pageNumber |= 1;
        page3.offset = x;
        if (!startPage.instance.isMutable()) {
            startPage.makeMutable();
        }
        Page2 page4 = (Page2) startPage.instance;
        page4.pageNumber |= 2;
        page4.length = y;
        if (!range.instance.isMutable()) {
            range.makeMutable();
        }
        PageRange pageRange = (PageRange) range.instance;
        pageRange.index |= 1;
        pageRange.start = (Page2) startPage.build();

        // Prepare the end page.
        Page2.PageBuilder endPage = (Page2.PageBuilder) pageDefault.newBuilder();
        if (!endPage.instance.isMutable()) {
            endPage.makeMutable();
        }
        Page2 pageBuilder = (Page2) endPage.instance;
        pageBuilder.pageNumber |= 1;
        pageBuilder.offset = x + 1;
        if (!endPage.instance.isMutable()) {
            endPage.makeMutable();
        }
        Page2 page4End = (Page2) endPage.instance;
        page4End.pageNumber |= 2;
        page4End.length = y + 1;
        if (!range.instance.isMutable()) {
            range.makeMutable();
        }
        PageRange pageRangeEnd = (PageRange) range.instance;
        Page2 page2 = (Page2) endPage.build();
        // The same range builder receives start and then end, with index bits 1 and 2 recording
        // both, before it is added to the page list.
        pageRangeEnd.end = page2;
        pageRangeEnd.index |= 2;

        // Perform the request.
        PageList response = (PageList) pageList.addRange(range).build();
        // The lookup runs through runOnCache like fetchBytes; a null reply is treated as not
        // cached.
        byte[] result = runOnCache(() -> store.lookup(response.toByteArray()));
        if (result != null) {
            try {
                // The tile counts as cached when the returned CacheEntryList has at least one
                // entry; an unparsable reply is reported and counts as not cached.
                return ProtoMessage.parseFrom(CacheEntryList.DEFAULT_INSTANCE, result, ParseOptions.DEFAULT).entries.size() > 0;
            } catch (ProtoParseException e) {
                ErrorReporter.report(e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Single gateway for store work: the tile fetch with its status load and the cache lookup both
     * run as tasks through store.run, whose result is returned as is.
     */
    protected final <T> T runOnCache(Supplier<T> task) {
        return store.run(task);
    }

    @Override
    public final void onTile(TileSpec tileSpec, TileResult tileResult) {
        // Along with onTileUrl, onProto, onMissing and fetchRaw, this callback throws, so callers
        // must not hand tiles or requests to this provider through it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onTileUrl(TileSpec tileSpec, String source, String label, int x, int y, int zoom) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onProto(StyleSheet styleSheet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean accepts(TileResult tileResult) {
        // Never accepts a TileResult; isRemote and isExpired likewise always answer false.
        return false;
    }

    public final boolean hasResponse() {
        // True once a fetch has loaded and parsed a status envelope and no later fetch has cleared
        // it.
        return this.response != null;
    }

    @Override
    public void onMissing(TileSpec tileSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isRemote() {
        return false;
    }

    public abstract boolean isOnline();

    @Override
    public final boolean isExpired() {
        return false;
    }

    @Override
    public byte[] fetchRaw(TileSpec spec) {
        throw new UnsupportedOperationException();
    }
}
