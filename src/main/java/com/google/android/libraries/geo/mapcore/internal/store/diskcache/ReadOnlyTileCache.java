/*
 * Serves map tiles from a native cache as a Committer that only reads. Each read path (loadTile,
 * unpackTile, getTileBytes, hasTile) fetches raw bytes through readBytes and parses them as a
 * Record protobuf, whose payloadBytes hold the tile. Missing bytes or a failed parse become null
 * or false. Non-empty payloads get StyleSheet metadata from buildRecord, and unpackTile also hands
 * the payload to CommitContext for decoding. The notification callbacks do nothing. All
 * native-cache access goes through synchronized helpers, so those calls are serialized on the
 * instance.
 */
package com.google.android.libraries.geo.mapcore.internal.store.diskcache;

import com.google.android.apps.gmm.jni.util.NativeStatusException;
import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.geo.mapcore.api.model.MapLayerKey;
import com.google.android.libraries.geo.mapcore.api.model.TileBounds;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.metricdefs.MetricNames;
import com.google.android.libraries.navigation.internal.metrics2.IntMetric;
import com.google.android.libraries.navigation.internal.markers.NativeCache;
import com.google.android.libraries.navigation.internal.protobuf.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.record.RecordProtos.Record;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.framerate.SettingsApplier;
import com.google.android.libraries.navigation.internal.spatialindex.OfflineTileResult;
import com.google.android.libraries.navigation.internal.spatialindex.SessionInfoFactory;
import com.google.android.libraries.navigation.internal.spatialindex.TileResult;
import com.google.android.libraries.navigation.internal.spatialindex.TileSource;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.spatialindex.UnpackResult;
import com.google.android.libraries.navigation.internal.spatialindex.UnpackStatus;
import com.google.android.libraries.navigation.internal.styling3.SessionMessages.SessionInfo;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets.StyleSheet;
import com.google.android.libraries.navigation.internal.tilestore.CommitContext;
import com.google.android.libraries.navigation.internal.tilestore.Committer;
import com.google.android.libraries.navigation.internal.time.TimeSource;

import java.util.logging.Level;

public class ReadOnlyTileCache implements Committer {
    /**
     * Set in the static initializer; unpackTile is the only user, logging each unpack outcome.
     */
    private static final GoogleLogger logger;
    private final MapLayerKey mapLayerKey;
    private final MapType2 mapType;
    private final CommitContext commitContext;
    private final Clock clock;
    private final MetricsSession metricsSession;
    private final TimeSource systemClock;
    /**
     * May be null. Then readBytes returns null and isNativeCacheReady is false, yet
     * isNativeCacheAvailable is true.
     */
    private final NativeCache nativeCache;
    /**
     * Fixed to TileSource.DEFAULT in the constructor and passed into every SessionInfo this class
     * builds.
     */
    private final TileSource tileSource;

    public ReadOnlyTileCache(CommitContext commitContext, MapLayerKey key,
                             Clock timeSource,
                             MetricsSession metricsSession,
                             TimeSource systemClock,
                             NativeCache remoteDataCache) {
        super();
        this.mapLayerKey = key;
        // Cached from the key; it gives the metric id, decides the miss-metric case and is passed
        // to unpack and OfflineTileResult.
        this.mapType = key.mapType;
        this.commitContext = commitContext;
        this.clock = timeSource;
        this.metricsSession = metricsSession;
        this.systemClock = systemClock;
        this.nativeCache = remoteDataCache;
        this.tileSource = TileSource.DEFAULT;
    }

    /**
     * The Committer notifications for open, result, fetch, write, remove and read are all no-ops
     * in this class.
     */
    @Override
    public final void onOpen() {
    }

    @Override
    public final void onResult(TileSpec tileCoords, TileResult tileResult) {
    }

    @Override
    public void onTileFetched(
            TileSpec tileCoords, String tileUrl, String tileVersionData,
            int status, int count, int requestOptions) {
    }

    @Override
    public void onTileWritten(StyleSheet record, byte[] data, TimeSource schedulerClock) {
    }

    @Override
    public void onTileRemoved(TileSpec coords) {
    }

    @Override
    public void onTileRead(StyleSheet record) {
    }

    /**
     * Together with supportsWrite, this tells callers that this committer only serves reads.
     */
    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final boolean supportsWrite() {
        return false;
    }

    @Override
    public StyleSheet loadTile(TileSpec coords) {
        // A miss or a native read failure yields null here, which loadTile passes on as no tile.
        byte[] tileBytes = this.readBytes(coords);
        if (tileBytes == null) {
            return null;
        }

        try {
            ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
            // checkMessageInitialized rejects a partially parsed message, so incomplete records
            // land in the same catch as malformed bytes.
            Record dbRecord = GeneratedMessageLite.checkMessageInitialized(GeneratedMessageLite.parsePartialFrom(Record.DEFAULT_INSTANCE,
                    tileBytes, 0, tileBytes.length, extensionRegistry));
            // An empty payload counts as no tile here, consistent with hasTile returning false for
            // it.
            if (dbRecord.payloadBytes.size() == 0) {
                return null;
            } else {
                StyleSheet builtRecord = this.buildRecord(coords, dbRecord);
                return builtRecord;
            }

        } catch (InvalidProtocolBufferException e) {
            // The exception is swallowed, so a corrupt record is reported exactly like a miss.
            e.getMessage();
            return null;
        }
    }

    @Override
    public final boolean isOfflineResult(TileResult result) {
        // unpackTile builds an OfflineTileResult for records whose payload is empty.
        return result instanceof OfflineTileResult;
    }

    @Override
    public final boolean isAvailable() {
        // True only when a native cache exists and reports ready; with no cache it is false.
        return this.isNativeCacheReady();
    }

    /**
     * Wraps a parsed Record into StyleSheet metadata: a SessionInfo from the layer key, default
     * source, coords and the record's note and label, plus the stored timestamp, a stale time, a
     * clock-resolved expiry and the offline flag. Before each field write, copyOnWrite runs if the
     * builder instance is not mutable. The field is then set and its presence bit is ORed into
     * bitField0_.
     */
    private final StyleSheet buildRecord(TileSpec coords, Record dbRecord) {
        long expiryMillis = this.clock.resolveTimestamp(dbRecord.timestamp, this.systemClock);
        String unpackerUrl = dbRecord.note;
        String moduleUrl = dbRecord.label;
        // Uses isNativeCacheAvailable, which is true when no native cache is set, so such records
        // are marked offline.
        boolean isOffline = this.isNativeCacheAvailable();
        StyleSheet.Builder recordBuilder = (StyleSheet.Builder) StyleSheet.DEFAULT_INSTANCE.createBuilder();
        SessionInfo sessionInfo = SessionInfoFactory.create(this.mapLayerKey,
                this.tileSource, coords, unpackerUrl, moduleUrl);
        if (!recordBuilder.instance.isMutable()) recordBuilder.copyOnWrite();
        StyleSheet record = (StyleSheet) recordBuilder.instance;
        // getClass() throws NullPointerException if the factory returned null, before the field or
        // its presence bit is written.
        sessionInfo.getClass();
        record.sessionInfo_ = sessionInfo;
        record.bitField0_ |= 0x0001;
        long cachedDate = dbRecord.timestamp;
        if (!recordBuilder.instance.isMutable()) recordBuilder.copyOnWrite();
        StyleSheet properties = (StyleSheet) recordBuilder.instance;
        properties.bitField0_ = properties.bitField0_ | 0x0400;
        properties.timestamp_ = cachedDate;
        if (!recordBuilder.instance.isMutable()) recordBuilder.copyOnWrite();
        properties = (StyleSheet) recordBuilder.instance;
        properties.bitField0_ = properties.bitField0_ | 0x0020;
        // The stale time is Long.MAX_VALUE, while expiryTime_ comes from clock.resolveTimestamp
        // applied to the record timestamp and systemClock.
        properties.staleTime_ = 9223372036854775807L;
        if (!recordBuilder.instance.isMutable()) recordBuilder.copyOnWrite();
        properties = (StyleSheet) recordBuilder.instance;
        properties.bitField0_ = properties.bitField0_ | 0x0040;
        properties.expiryTime_ = expiryMillis;
        if (!recordBuilder.instance.isMutable()) recordBuilder.copyOnWrite();
        properties = (StyleSheet) recordBuilder.instance;
        properties.bitField0_ = properties.bitField0_ | 0x1000;
        properties.offline_ = isOffline;
        StyleSheet styleSheet = (StyleSheet) recordBuilder.build();
        return styleSheet;
    }

    @Override
    public TileResult unpackTile(TileSpec coords) {
        byte[] serializedData = this.readBytes(coords);
        if (serializedData == null) {
            // Misses are recorded only for GMM_VECTOR_BASE, by calling reset on the TILE_MISS
            // metric with that type's metric id.
            if (this.mapType.equals(MapType2.GMM_VECTOR_BASE)) {
                IntMetric tileMiss = (IntMetric) this.metricsSession.getMetric(MetricNames.TILE_MISS);
                tileMiss.reset(this.mapType.metricId);
            }
            return null;
        } else {
            Record dbRecord;
            try {
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                dbRecord = (Record) GeneratedMessageLite.checkMessageInitialized(GeneratedMessageLite.parsePartialFrom(Record.DEFAULT_INSTANCE, serializedData,
                    0, serializedData.length, extensionRegistry));
            } catch (InvalidProtocolBufferException e) {
                e.getMessage();
                return null;
            }

            byte[] tileData = dbRecord.payloadBytes.toByteArray();
            // An empty payload is not unpacked. It returns an OfflineTileResult whose StyleSheet
            // holds only a SessionInfo built with empty note and label strings.
            if (tileData.length == 0) {
                StyleSheet.Builder recordBuilder = (StyleSheet.Builder) StyleSheet.DEFAULT_INSTANCE.createBuilder();
                SessionInfo session = SessionInfoFactory.create(this.mapLayerKey,
                        this.tileSource, coords, "", "");
                if(!recordBuilder.instance.isMutable()) recordBuilder.copyOnWrite();
                StyleSheet fakeRecord = (StyleSheet) recordBuilder.instance;
                session.getClass();
                fakeRecord.sessionInfo_ = session;
                fakeRecord.bitField0_ |= 0x0001;
                StyleSheet record = (StyleSheet) recordBuilder.build();
                return new OfflineTileResult(record, this.mapType, coords, TileBounds.OFFLINE);
            } else {
                // The built StyleSheet, the raw payload and the readiness flag go to
                // CommitContext. The unpack result then feeds metrics through SettingsApplier and
                // is logged at FINE on SUCCESS and at WARNING otherwise.
                StyleSheet record = this.buildRecord(coords, dbRecord);
                UnpackResult unpackResult = this.commitContext.unpack(record,
                        this.mapType, coords, tileData, this.isNativeCacheReady(),
                        TileBounds.OFFLINE);
                SettingsApplier.applySetting(this.metricsSession, this.mapType.metricId, unpackResult);
                Level logLevel = unpackResult.status() == UnpackStatus.SUCCESS ? Level.FINE : Level.WARNING;
                logger.at(logLevel)
                    .withInjectedLogSite("com/google/android/libraries/geo/mapcore/internal/store/diskcache/b",
                        "b", 233, "PG")
                    .log("External read-only tile unpack result result for tile type %s and coords %s: %s", this.mapType.name(), coords, unpackResult.status());
                TileResult tileResult = (TileResult) unpackResult.result().value();
                return tileResult;
            }
        }
    }

    /**
     * Unlike isNativeCacheReady, a missing cache counts as available here; only buildRecord reads
     * this for the offline flag.
     */
    private final synchronized boolean isNativeCacheAvailable() {
        return this.nativeCache == null ? true : this.nativeCache.isAvailable();
    }

    /**
     * Returns the raw payload without building a StyleSheet. Unlike loadTile and hasTile, an empty
     * payload is not treated as a miss; whatever toByteArray gives is returned.
     */
    @Override
    public byte[] getTileBytes(TileSpec coords) {
        byte[] tileBytes = this.readBytes(coords);
        if (tileBytes == null) {
            return null;
        } else {
            try {
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                Record dbRecord = GeneratedMessageLite.checkMessageInitialized(GeneratedMessageLite.parsePartialFrom(Record.DEFAULT_INSTANCE,
                        tileBytes, 0, tileBytes.length, extensionRegistry));
                byte[] nonParsedTileBytes = dbRecord.payloadBytes.toByteArray();
                return nonParsedTileBytes;
            } catch (InvalidProtocolBufferException e) {
                e.getMessage();
                return null;
            }
        }
    }

    /**
     * True only when bytes are read, parse as a Record and carry a non-empty payload; each call
     * does a full native read and parse.
     */
    @Override
    public boolean hasTile(TileSpec coords) {
        byte[] tileBytes = this.readBytes(coords);
        if (tileBytes == null) {
            return false;
        }
        try {
            ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
            Record dbRecord = GeneratedMessageLite.checkMessageInitialized(GeneratedMessageLite.parsePartialFrom(Record.DEFAULT_INSTANCE,
                tileBytes, 0, tileBytes.length, extensionRegistry));
            return dbRecord.payloadBytes.size() != 0;
        } catch (InvalidProtocolBufferException e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Every read path starts here. A null cache, or a NativeStatusException from the native read,
     * gives null, which callers treat as a miss. It shares the instance monitor with the other
     * native-cache helpers, so their native calls never overlap.
     */
    private synchronized byte[] readBytes(TileSpec coords) {
        if (this.nativeCache == null) {
            return null;
        }
        try {
            return this.nativeCache.readBytes();
        } catch (NativeStatusException e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Having no cache means not ready; this value drives isAvailable and the readiness argument to
     * unpack.
     */
    private final synchronized boolean isNativeCacheReady() {
        return this.nativeCache == null ? false : this.nativeCache.isReady();
    }

    static {
        // Created for an injected class name that matches the log site used in unpackTile.
        GoogleLogger loggerForClass = GoogleLogger.forInjectedClassName("com/google/android/libraries/geo/mapcore/internal/store/diskcache/b");
        logger = loggerForClass;
    }
}
