/*
 * Loads style tables and shared common style data for a style lookup, first from an in-memory LRU
 * of futures, then from a disk store created on first use, then from an optional offline provider,
 * and otherwise through a resource-manager fetch. Callers register a callback under a resource or
 * style id in a pending multimap, and the load paths end in notifyTableLoaded or
 * notifyCommonLoaded, which drain every callback for that key at once. The retryCounts map marks
 * keys with a fetch in flight: it suppresses duplicate fetches, counts backoff retries and gates
 * background prefetching, which is checked after each notification. Fetched bytes are parsed into
 * memory and written to disk on a background executor; a missing store or failed write turns
 * prefetching off and enlarges the memory caches.
 */
package com.google.android.libraries.navigation.internal.cache;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.cache.StyleCatalog.StyleLookup;
import com.google.android.libraries.navigation.internal.collect.ArrayMultimap;
import com.google.android.libraries.navigation.internal.collect.Multimap;
import com.google.android.libraries.navigation.internal.concurrent.AbstractFuture;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.counters.CodeCounter;
import com.google.android.libraries.navigation.internal.counters.Counter;
import com.google.android.libraries.navigation.internal.counters.DurationMetric;
import com.google.android.libraries.navigation.internal.engine.NavigationEngine;
import com.google.android.libraries.navigation.internal.errors.ErrorLog;
import com.google.android.libraries.navigation.internal.events.FetchErrorType;
import com.google.android.libraries.navigation.internal.events.MetricKey;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.lru.LruMap;
import com.google.android.libraries.navigation.internal.styling.MapStyleConfig;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.proto.InvalidProtoException;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.resource.ResourceOptions;
import com.google.android.libraries.navigation.internal.resource.ResourceResult;
import com.google.android.libraries.navigation.internal.resourcemanager.OfflineProvider;
import com.google.android.libraries.navigation.internal.resourcemanager.ResourceManager;
import com.google.android.libraries.navigation.internal.spatialindex.CommonStyleData;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTable;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;
import com.google.android.libraries.navigation.internal.stylelog.StyleTableLog.Entry.FetchStatus;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;
import com.google.android.libraries.navigation.internal.tilecache.TileCacheStore;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared state is guarded by several monitors: tableLock and commonLock for the two future caches,
 * each pending multimap by itself, and retryCounts by itself, which also guards requestSequence;
 * registered callbacks are invoked after these locks are released.
 */
public class GlobalStyleTables {
  /**
   * Used as the tag for every ErrorLog entry written here.
   */
  private static final String className = GlobalStyleTables.class.getSimpleName();
  public static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/rq/aa");
  /**
   * Single-entry memory copy for loadTableInfo, replaced by storeTableInfo and by each successful
   * disk read; volatile so a reader on another thread sees the latest config.
   */
  private volatile MapStyleConfig cachedTableInfo;
  /**
   * Passed with styleParams to the TileCache factory when the disk store is first created.
   */
  public final Clock hostOptions;
  private final DataProvider<ResourceManager> resourceManagerProvider;

  /**
   * Consulted after the disk store; both the provider's value and the Optional it holds are
   * checked before use.
   */
  private final DataProvider<Optional<OfflineProvider>> offlineProvider;
  private final CacheHolder cacheHolder;
  public final DataProvider<MetricsSession> eventLogger;
  /**
   * Runs byte handling, cached-future notification, retries and the slow-fetch check, while
   * backgroundExecutor only runs disk writes.
   */
  public final ScheduledExecutor executor;
  private final ScheduledExecutor backgroundExecutor;
  /**
   * Futures for common style data keyed by style id, sized to styleParams.level by the public
   * constructor; compound updates hold commonLock.
   */
  private final LruMap<String, ListenableFuture<CommonStyleData>> commonCache;
  /**
   * Its level field sets the memory cache sizes, and it is handed to StyleTable.parse and to the
   * disk store factory.
   */
  public final TileCacheConfig.Quality styleParams;
  /**
   * Read at each retry decision: a key is retried while its attempt count is at most this value,
   * so with 3 the attempts numbered 1 to 3 can each be retried and the failure of attempt 4 is
   * reported.
   */
  private final Supplier<Integer> maxRetries;

  /**
   * May be null; prefetchTable reads it once and treats null as the option being disabled when
   * asking a TileFormat whether it is supported.
   */
  public NavigationEngine primaryProvider;

  /**
   * Callbacks waiting for each table resource id, guarded by synchronizing on the multimap itself;
   * whether a key is present also tells scheduleRetry, monitorFetch and processLegendResource that
   * someone still wants the result.
   */
  public final Multimap<String, Registration<TableCallback>> pendingTables = new ArrayMultimap<>();

  /**
   * Same role as pendingTables for common style data, keyed by style id.
   */
  public final Multimap<String, Registration<CommonCallback>> pendingCommonData = new ArrayMultimap<>();

  /**
   * Set by every table notification, whatever its source or outcome; it only changes which network
   * status fetchStyleTables returns.
   */
  private boolean hasNetworkTable = false;

  /**
   * Cleared by expandCaches and never set again here; once false, prefetchMissingTables does
   * nothing.
   */
  private boolean prefetchEnabled = true;

  /**
   * Held for compound check-and-update steps on tableCache.
   */
  private final Object tableLock = new Object();

  /**
   * Held for compound check-and-update steps on commonCache.
   */
  private final Object commonLock = new Object();

  /**
   * Attempt count for each key with a fetch in flight: 1 on the first request, plus one per retry,
   * removed when the load finishes or gives up. While a key is present, requests that are not
   * retries skip it, and no prefetch round starts.
   */
  public final Map<String, Integer> retryCounts = new HashMap<>();

  /**
   * Source of async trace span ids, incremented under the retryCounts lock on every
   * requestResource call, including calls that return without fetching.
   */
  private int requestSequence = 0;

  /**
   * Diagnostic counters only; no decision here reads them.
   */
  public final Stats stats = new Stats();

  /**
   * Reset to 1 on each available fetch result.
   */
  public int failureStreak = 1;

  /**
   * Set by prefetchStyleTables; until some caller asks, notifications never start prefetching.
   */
  public final AtomicBoolean prefetchRequested = new AtomicBoolean(false);

  /**
   * Receives the raw bytes of an available fetch result, on executor.
   */
  interface BytesCallback {

    public void onBytes(byte[] bytes);
  }

  /**
   * Receives a failure message once no retry is scheduled, on executor.
   */
  interface ErrorCallback {
    public void onError(String error);
  }

  /**
   * Counters bumped without locks from any thread; toString renders them as one line.
   */
  private static final class Stats {

    /**
     * Bumped by both getTable and getCommonStyleData when the disk store returns data.
     */
    public AtomicInteger diskLoads = new AtomicInteger();
    public AtomicInteger offlineLoads = new AtomicInteger();
    /**
     * Counts fetches whose result was not available when requestResource got it back.
     */
    public AtomicInteger networkRequests = new AtomicInteger();
    /**
     * Counts results available synchronously from fetch; the listener then bumps networkReceived
     * too, so one such hit adds to both counters.
     */
    public AtomicInteger resourceManagerCacheHits = new AtomicInteger();
    public AtomicInteger networkReceived = new AtomicInteger();
    public AtomicInteger networkFailed = new AtomicInteger();
    /**
     * One per fetchStyleTables call with a non-null resource id and one per fetchCommonStyleData
     * call.
     */
    public AtomicInteger totalRequested = new AtomicInteger();
    public AtomicInteger nullUrlRequests = new AtomicInteger();
    /**
     * One per callback invoked, so a key with three waiting registrations adds three.
     */
    public AtomicInteger notified = new AtomicInteger();
    public AtomicInteger futuresCompleted = new AtomicInteger();
    public AtomicInteger futuresFailed = new AtomicInteger();

    @Override
    public final String toString() {
      return "Items loaded from sql disk cache: "
          + this.diskLoads.get()
          + ", items loaded from offroad: "
          + this.offlineLoads.get()
          + ", items requested from network: "
          + this.networkRequests.get()
          + ", items from resourceManager's cache: "
          + this.resourceManagerCacheHits.get()
          + ", items received from network: "
          + this.networkReceived.get()
          + ", items failed from network: "
          + this.networkFailed.get()
          + ", total items requested: "
          + this.totalRequested.get()
          + ", items requested but had null url: "
          + this.nullUrlRequests.get()
          + ", total items notified: "
          + this.notified.get()
          + ", futures completed: "
          + this.futuresCompleted.get()
          + ", futures failed: "
          + this.futuresFailed.get();
    }

    Stats() {}
  }

  /**
   * Pairs a callback with the request id handed back to it, so several requests waiting on one key
   * can be told apart.
   */
  private static final class Registration<T> {
    public final T value;
    public final int requestId;

    public Registration(final T value, final int requestId) {
      this.value = value;
      this.requestId = requestId;
    }
  }

  public interface CommonCallback {
    public void onCommonLoaded(int requestId, CommonStyleData data, String error);
  }

  public interface TableCallback {

    /**
     * Called once per registration; on failure table is null and error holds a message, and both
     * can be null when table bytes were only written to disk.
     */
    public void onTableLoaded(
        int requestId,
        TileFormat tileFormat,
        StyleTable table,
        String error,
        String styleId,
        String resourceId);
  }

  /**
   * Creates the common style data LRU with styleParams.level entries and delegates; the context
   * argument is not stored.
   */
  public GlobalStyleTables(
      final Clock hostOptions,
      final Context context,
      final DataProvider<ResourceManager> resourceManagerProvider,
      final DataProvider<Optional<OfflineProvider>> offlineProvider,
      final DataProvider<MetricsSession> eventLogger,
      final ScheduledExecutor executor,
      final ScheduledExecutor backgroundExecutor,
      final DataProvider<TileCache> tileCacheProvider,
      final TileCacheConfig.Quality styleParams,
      final Supplier<Integer> maxRetries) {
    this(
        hostOptions,
        resourceManagerProvider,
        offlineProvider,
        eventLogger,
        executor,
        backgroundExecutor,
        new LruMap<String, ListenableFuture<CommonStyleData>>(styleParams.level),
        tileCacheProvider,
        styleParams,
        maxRetries);
  }

  /**
   * Assigns every field inside a tracing span that is closed on both the normal and the throwing
   * path, with a failure to close attached as suppressed to the original error.
   */
  private GlobalStyleTables(
      final Clock hostOptions,
      final DataProvider<ResourceManager> resourceManagerProvider,
      final DataProvider<Optional<OfflineProvider>> offlineProvider,
      final DataProvider<MetricsSession> eventLogger,
      final ScheduledExecutor executor,
      final ScheduledExecutor backgroundExecutor,
      final LruMap<String, ListenableFuture<CommonStyleData>> commonCache,
      final DataProvider<TileCache> tileCacheProvider,
      final TileCacheConfig.Quality styleParams,
      final Supplier<Integer> maxRetries) {
    TraceScope _task_ = Tracing.begin("GlobalStyleTablesFetcher");
    try {
      this.cacheHolder = new CacheHolder(tileCacheProvider);
      this.hostOptions = hostOptions;
      this.resourceManagerProvider = resourceManagerProvider;
      this.offlineProvider = offlineProvider;
      this.eventLogger = eventLogger;
      this.executor = executor;
      this.backgroundExecutor = backgroundExecutor;
      // The table cache gets cacheSize entries and sourceByKey twice that, so a level of 8 gives 8
      // and 16.
      this.cacheSize = styleParams.level;
      this.tableCache = new LruMap<>(this.cacheSize);
      this.sourceByKey = new LruMap<>(this.cacheSize * 2);
      this.commonCache = commonCache;
      this.styleParams = styleParams;
      this.maxRetries = maxRetries;
    } catch (Throwable e1) {
      if (_task_ != null) {
        try {
          _task_.close();
        } catch (Throwable e2) {
          SuppressionHelper.addSuppressed(e1, e2);
        }
      }
      throw e1;
    }
    if (_task_ != null) {
      _task_.close();
    }
  }

  /**
   * Registers params under the chosen resource id and starts loading it, returning where the table
   * is expected to come from while the table itself arrives through notifyTableLoaded; categoryId
   * doubles as the request id handed back. A null resource id registers nothing and returns
   * UNKNOWN.
   */
  FetchStatus fetchStyleTables(
      StyleLookup styleLookup,
      int categoryId,
      MapStyleConfig.StyleType styleType,
      TileFormat filter,
      TableCallback params,
      String resultsRequestId) {
    FetchStatus status = FetchStatus.UNKNOWN;
    String image = "GlobalStyleTables.fetchStyleTables";
    SpanName _name_ = SpanName.join(SpanName.of(image), SpanName.of(""));
    // When the style has its own resource id for this format, the options are marked as a style
    // override by setting the presence bit and flag directly on the builder's instance after
    // copy-on-write.
    ProtoMessage.Builder builder = (ResourceOptions.Builder) ResourceOptions.DEFAULT.createBuilder();
    if (hasStyleOverride(filter, resultsRequestId, styleLookup.resourceIdsByStyle)) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      ResourceOptions resourceOptions = (ResourceOptions) builder.instance;
      resourceOptions.bitField0 |= 1;
      resourceOptions.styleOverride = true;
    }
    ResourceOptions resourceOptions =
        (ResourceOptions) builder.build();
    // Uses the style's own id for this format when one exists, otherwise the default id for the
    // format.
    String resourceId = lookupResourceId(filter, resultsRequestId, styleLookup);
    if (resourceId == null) {
      this.stats.nullUrlRequests.incrementAndGet();
      return status;
    }
    this.stats.totalRequested.incrementAndGet();
    // Registered before any load starts, so a load finishing on another thread finds this
    // callback.
    synchronized (pendingTables) {
      pendingTables.put(resourceId, new Registration<GlobalStyleTables.TableCallback>(params, categoryId));
    }
    FormattedCacheEntry entry =
        new FormattedCacheEntry(categoryId, filter, resourceId, styleType, resultsRequestId);
    // Memory, disk or offline has the table, so it is read on executor instead of in the caller's
    // thread.
    if (isTableKeyAvailable(resourceId, categoryId, filter)) {
      executor.execute(
          () -> {
            ListenableFuture<StyleTable> tableFuture2 = getTable(resourceId, categoryId, filter, styleType);
            // getTable returns null when the table looked available but could not be read or
            // parsed; that case falls back to a fetch, still using the cached-table bytes
            // callback.
            if (tableFuture2 != null) {
              // A completed future is handled right away; otherwise notification waits on it, for
              // example while another thread is still loading the same id.
              if (tableFuture2.isDone()) {
                onTableFutureDone(entry, styleLookup, tableFuture2);
              } else {
                tableFuture2.addListener(
                    () -> onTableFutureDone(entry, styleLookup, tableFuture2), executor);
              }
            } else {
              requestResource(
                  entry.resourceId,
                  _name_,
                  new ResourceListener(
                      resourceId,
                      new CachedTableBytesCallback(this, entry, styleLookup),
                      s3 -> notifyTableLoaded(entry, styleLookup, null, s3),
                      resourceOptions),
                  false,
                  resourceOptions);
            }
          });
      status = FetchStatus.AVAILABLE_IN_CACHE;
    } else {
      // Nothing local has the table, so it is fetched directly.
      requestResource(
          entry.resourceId,
          _name_,
          new ResourceListener(
              resourceId,
              new NetworkTableBytesCallback(this, entry, styleLookup),
              s2 -> notifyTableLoaded(entry, styleLookup, null, s2),
              resourceOptions),
          false,
          resourceOptions);
      // The first fetch reports TO_BE_FETCHED_FROM_NETWORK; once any table notification has
      // happened, fetches report TO_BE_UPDATED_FROM_NETWORK.
      status =
          hasNetworkTable
              ? FetchStatus.TO_BE_UPDATED_FROM_NETWORK
              : FetchStatus.TO_BE_FETCHED_FROM_NETWORK;
    }
    return status;
  }

  /**
   * Requests every supported table of the lookup that is not yet available: the default id for
   * each format with an empty style id, then each style's own ids.
   */
  private final void prefetchMissingTables(int categoryId, MapStyleConfig.StyleType styleType, StyleLookup styleLookup) {
    if (prefetchEnabled && prefetchRequested.get()) {
      synchronized (this.retryCounts) {
        // Any key still in flight stops the round; since each finished load clears its key before
        // notifying, the last completion of a round runs this check again with the map empty.
        if (!this.retryCounts.isEmpty()) {
          return;
        }
      }
      for (Map.Entry<TileFormat, String> entry : styleLookup.resourceIdsByFormat.entrySet()) {
        prefetchTable(categoryId, styleType, styleLookup, entry.getKey(), entry.getValue(), "");
      }
      Iterator<Map.Entry<String, Map<TileFormat, String>>> it =
          styleLookup.resourceIdsByStyle.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<String, Map<TileFormat, String>> component = it.next();
        String next = component.getKey();
        Map<TileFormat, String> innerMap = component.getValue();
        Iterator<Map.Entry<TileFormat, String>> it2 = innerMap.entrySet().iterator();
        while (it2.hasNext()) {
          Map.Entry<TileFormat, String> secondEntry = it2.next();
          prefetchTable(
              categoryId,
              styleType,
              styleLookup,
              secondEntry.getKey(),
              secondEntry.getValue(),
              next);
        }
      }
    }
  }

  /**
   * Null-safe wrapper, so a missing resource id counts as not available.
   */
  private final boolean isTableKeyAvailable(String resourceId, int categoryId, TileFormat tileFormat) {
    return resourceId != null && isTableAvailable(resourceId, categoryId, tileFormat);
  }

  /**
   * The default per-format id may be null, which fetchStyleTables treats as an unresolvable
   * request.
   */
  private final String lookupResourceId(TileFormat format, String styleId, StyleLookup styleLookup) {
    if (hasStyleOverride(format, styleId, styleLookup.resourceIdsByStyle)) {
      return styleLookup.resourceIdsByStyle.get(styleId).get(format);
    }
    return styleLookup.resourceIdsByFormat.get(format);
  }

  /**
   * Source label of each loaded key, disk, offline or network, holding twice as many entries as
   * the table cache.
   */
  private final LruMap<String, String> sourceByKey;

  /**
   * Creates the disk store at most once: initialized is set in a finally block, so after a
   * creation that throws or yields null, every later call returns null and callers carry on
   * without a disk store.
   */
  final class CacheHolder {
    private final DataProvider<TileCache> factory;
    private TileCacheStore cache = null;
    private boolean initialized = false;

    CacheHolder(final DataProvider<TileCache> factory) {
      this.factory = factory;
    }

    /**
     * Synchronized so concurrent first calls cannot create two stores.
     */
    final synchronized TileCacheStore getOrCreateCache() {
      if (this.initialized) {
        return this.cache;
      }
      try {
        TraceScope taskResumed = Tracing.begin("GST - getOrInitializeCache");
        try {
          this.cache = this.factory.get().create(GlobalStyleTables.this.hostOptions, GlobalStyleTables.this.styleParams);
        } catch (Throwable e2) {
          if (taskResumed != null) {
            try {
              taskResumed.close();
            } catch (Throwable e) {
              CacheSuppressionHelper.addSuppressed(e2, e);
            }
          }
          throw e2;
        }
        if (taskResumed != null) {
          taskResumed.close();
        }
      } finally {
        this.initialized = true;
      }
      return this.cache;
    }
  }

  /**
   * Futures for parsed style tables keyed by resource id; a future is inserted before loading
   * starts so concurrent lookups share one load.
   */
  private final LruMap<String, ListenableFuture<StyleTable>> tableCache;
  /**
   * Base size of the memory caches; expandCaches sizes relative to it.
   */
  private final int cacheSize;

  /**
   * Second disk read used after an OutOfMemoryError; an IOException or another OutOfMemoryError
   * gives null, so the caller moves on to the offline source.
   */
  private final StyleTable readTableFromDisk(String str) {
    try {
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      return cache != null ? cache.readTable(str) : null;
    } catch (IOException | OutOfMemoryError unused) {
      return null;
    }
  }

  /**
   * Runs when the disk store is missing or a write fails: prefetching stops and the memory caches
   * grow above their base size, for example a base of 10 gives 12 tables and 11 common entries.
   * Repeated calls resize to the same sizes.
   */
  private final void expandCaches() {
    this.prefetchEnabled = false;
    synchronized (this.tableLock) {
      this.tableCache.resize(this.cacheSize + 2);
    }
    synchronized (this.commonLock) {
      this.commonCache.resize(this.cacheSize + 1);
    }
  }

  /**
   * Returns the shared future for a table, loading it from disk or the offline provider when
   * memory lacks it; null means neither source had it, and the placeholder future has then been
   * failed and removed.
   */
  public ListenableFuture<StyleTable> getTable(String str, int categoryId, TileFormat tileFormat, MapStyleConfig.StyleType styleType) {
    // Unlocked fast path for the common hit.
    ListenableFuture<StyleTable> existing = this.tableCache.get(str);
    if (existing != null) {
      return existing;
    }
    TraceScope _task_ = Tracing.beginLazy(() -> SpanName.join(SpanName.of("GlobalStyleTables.getTable"), SpanName.of("")));
    try {
      StyleTable table = null;
      AbstractFuture<StyleTable> result;
      synchronized (this.tableLock) {
        // Checked again under the lock because another thread may have inserted a future since the
        // first look.
        existing = this.tableCache.get(str);
        if (existing != null) {
          if (_task_ != null) {
            _task_.close();
          }
          return existing;
        }
        // The placeholder is published before any IO, so concurrent callers wait on it instead of
        // reading disk again.
        result = new SettableFuture<>();
        this.tableCache.put(str, result);
      }
      try {
        TileCacheStore cache = this.cacheHolder.getOrCreateCache();
        table = cache != null ? cache.readTable(str) : null;
        if (table != null) {
          this.stats.diskLoads.incrementAndGet();
          this.sourceByKey.put(str, "disk");
        }
      } catch (IOException e) {
        ErrorLog.log(className, e);
        ((CodeCounter) this.eventLogger
            .get()
            .metric(MetricKey.FETCH_ERRORS))
            .increment(FetchErrorType.CACHE_READ_FAILED.code);
      } catch (OutOfMemoryError e) {
        // To free memory every other cached table is dropped, only this placeholder is kept, and
        // the disk read is tried once more.
        synchronized (this.tableLock) {
          this.tableCache.clear();
          this.tableCache.put(str, result);
        }
        table = readTableFromDisk(str);
      }
      if (table == null) {
        try {
          byte[] offlineBytes = null;
          // Both the provider's value and the Optional it holds must be present before asking for
          // bytes.
          if (this.offlineProvider.get() != null && this.offlineProvider.get().isPresent()) {
            offlineBytes = this.offlineProvider.get().get().getResource(str);
          }
          // Null or empty bytes count as missing.
          if (offlineBytes != null && offlineBytes.length != 0) {
            table = StyleTable.parse(offlineBytes, styleType, this.styleParams);
            this.stats.offlineLoads.incrementAndGet();
            this.sourceByKey.put(str, "offline");
            ((Counter) this.eventLogger
                .get()
                .metric(MetricKey.OFFLINE_TABLE_LOADS))
                .increment();
          }
        } catch (IOException e) {
          // A parse failure is logged and counted; the table stays null and the load fails below.
          ErrorLog.log(className, e);
          ((CodeCounter) this.eventLogger
              .get()
              .metric(MetricKey.FETCH_ERRORS))
              .increment(FetchErrorType.PARSE_FAILED.code);
        }
      }
      if (table == null) {
        // Removing the placeholder lets the next call try again, and failing it wakes any caller
        // that obtained it meanwhile.
        synchronized (this.tableLock) {
          ListenableFuture<StyleTable> removed = this.tableCache.remove(str);
        }
        result.setException(new IOException("isTableAvailable returned true but table is unavailable"));
        this.stats.futuresFailed.incrementAndGet();
        if (_task_ != null) {
          _task_.close();
        }
        return null;
      }
      result.set(table);
      this.stats.futuresCompleted.incrementAndGet();
      if (_task_ != null) {
        _task_.close();
      }
      return result;
    } catch (Throwable e2) {
      // Closes the span on a throw and attaches any close failure as suppressed.
      if (_task_ != null) {
        try {
          _task_.close();
        } catch (Throwable e) {
          SuppressionHelper.addSuppressed(e2, e);
        }
      }
      throw e2;
    }
  }

  /**
   * Serves the config from the memory copy when the ids match, otherwise reads it from disk and
   * keeps it only if found; null when there is no disk store, no entry, or an IOException.
   */
  public MapStyleConfig loadTableInfo(int id) {
    MapStyleConfig local = this.cachedTableInfo;
    if (local != null && local.id == id) {
      return local;
    }
    try {
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      if (cache != null) {
        local = cache.readStyleConfig(id);
        if (local != null) {
          this.cachedTableInfo = local;
        }
        return local;
      }
      return null;
    } catch (IOException unused) {
      return null;
    }
  }

  /**
   * Holds tableLock only while the values collection is obtained.
   */
  public final Iterable<ListenableFuture<StyleTable>> getAllTables() {
    synchronized (this.tableLock) {
      return this.tableCache.values();
    }
  }

  /**
   * Same flow as fetchStyleTables for the shared data of styleLookup.styleId, always with default
   * resource options and without a status result; tableLoadRequestId is the id handed back to
   * commonCallback.
   */
  public final void fetchCommonStyleData(
      StyleLookup styleLookup, int tableLoadRequestId, CommonCallback commonCallback) {
    SpanName _name_ = SpanName.of("GlobalStyleTables.fetchCommonStyleData");
    String styleId = styleLookup.styleId;
    this.stats.totalRequested.incrementAndGet();
    synchronized (this.pendingCommonData) {
      this.pendingCommonData.put(
          styleId, new Registration<GlobalStyleTables.CommonCallback>(commonCallback, tableLoadRequestId));
    }
    CommonEntry entry = new CommonEntry(tableLoadRequestId, styleId);
    // False for a null style id, which then goes straight to a fetch.
    if (hasCommonStyleData(styleId)) {
      this.executor.execute(
          () -> {
            ListenableFuture<CommonStyleData> dataFuture2 = getCommonStyleData(styleId, tableLoadRequestId);
            // Null means the data looked available but could not be loaded, so it is fetched
            // instead.
            if (dataFuture2 != null) {
              if (dataFuture2.isDone()) {
                onCommonFutureDone(entry, dataFuture2, styleLookup);
              } else {
                dataFuture2.addListener(
                    () -> onCommonFutureDone(entry, dataFuture2, styleLookup),
                    this.executor);
              }
            } else {
              requestResource(
                  entry.styleId,
                  _name_,
                  new ResourceListener(
                      styleId,
                      new CachedCommonBytesCallback(
                          GlobalStyleTables.this, entry, styleLookup),
                      s1 -> notifyCommonLoaded(entry, styleLookup, null, s1),
                      ResourceOptions.DEFAULT),
                  false,
                  ResourceOptions.DEFAULT);
            }
          });
    } else {
      requestResource(
          entry.styleId,
          _name_,
          new ResourceListener(
              styleId,
              new NetworkCommonBytesCallback(
                  GlobalStyleTables.this, entry, styleLookup),
              s -> notifyCommonLoaded(entry, styleLookup, null, s),
              ResourceOptions.DEFAULT),
          false,
          ResourceOptions.DEFAULT);
    }
  }

  /**
   * Parses fetched common data bytes, completes a future in the cache, writes the raw bytes to
   * disk in the background and notifies waiting callbacks with the data.
   */
  final void processCommonResource(CommonEntry entry, byte[] bytes, StyleLookup styleLookup) {
    TraceScope _task_ = Tracing.begin("GlobalStyleTables.processCommonResource");
    try {
      AbstractFuture<CommonStyleData> result = new SettableFuture<>();
      CommonStyleData data;
      try {
        // The future is inserted before parsing, so lookups made during the parse share it.
        synchronized (this.commonLock) {
          this.commonCache.put(entry.styleId, result);
        }
        data = CommonStyleData.parseFrom(bytes);
      } catch (InvalidProtoException e) {
        // After a parse error the key stops counting as in flight, the entry is removed only if it
        // is still this future since another load may have replaced it, and callbacks get a
        // message starting with Parse Error.
        ErrorLog.log(className, e);
        synchronized (this.retryCounts) {
          this.retryCounts.remove(entry.styleId);
        }
        synchronized (this.commonLock) {
          if (this.commonCache.get(entry.styleId) == result) {
            ListenableFuture<CommonStyleData> unmatchedRemoved = this.commonCache.remove(entry.styleId);
          }
        }
        result.setException(e);
        this.stats.futuresFailed.incrementAndGet();
        notifyCommonLoaded(entry, styleLookup, null, "Parse Error " + e.getMessage());
        if (_task_ != null) {
          _task_.close();
          return;
        }
        return;
      }
      result.set(data);
      this.stats.futuresCompleted.incrementAndGet();
      // The write runs on backgroundExecutor; a false result or an IOException enlarges the
      // caches, as does having no disk store at all.
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      if (cache != null) {
        Runnable r = () -> {
          try {
            if (!cache.writeCommonData(entry.styleId, bytes)) {
              this.expandCaches();
            }
          } catch (IOException e) {
            ((CodeCounter) this.eventLogger.get().metric(MetricKey.FETCH_ERRORS)).increment(FetchErrorType.CACHE_WRITE_FAILED.code);
            this.expandCaches();
          }
        };
        this.backgroundExecutor.execute(r);
      } else {
        expandCaches();
      }
      // The in-flight mark is cleared before notifying, so the prefetch check run by the
      // notification is not blocked by this key.
      synchronized (this.retryCounts) {
        this.retryCounts.remove(entry.styleId);
      }
      notifyCommonLoaded(entry, styleLookup, data, null);
      if (_task_ != null) {
        _task_.close();
      }
    } catch (Throwable e) {
      if (_task_ != null) {
        try {
          _task_.close();
        } catch (Throwable thr2) {
          SuppressionHelper.addSuppressed(e, thr2);
        }
      }
      throw e;
    }
  }

  /**
   * Handles fetched table bytes. If a callback waits for this id, the bytes are parsed, cached and
   * the callbacks notified at once while the disk write runs in the background; if none waits, as
   * after a prefetch, parsing is skipped and notification follows the write.
   */
  protected final void processLegendResource(
      FormattedCacheEntry entry, byte[] bytes, StyleLookup styleLookup) {

    TraceScope _task_ = Tracing.beginLazy(

      () ->
          SpanName.join(
              SpanName.of("GlobalStyleTables.processLegendResource "),
              SpanName.of("")));
    try {
      boolean pending;
      String str = entry.resourceId;
      StyleTable table = null;
      MapStyleConfig.StyleType currentStyleType = entry.styleType;
      // Decided once here; callbacks registered after this check do not change which path is
      // taken.
      synchronized (this.pendingTables) {
        pending = this.pendingTables.containsKey(str);
      }
      if (pending) {
        // Inserted before parsing, so lookups made during the parse share this future.
        AbstractFuture<StyleTable> result = new SettableFuture<>();
        try {
          synchronized (this.tableLock) {
            this.tableCache.put(str, result);
          }
          StyleTable table2 =
              StyleTable.parse(bytes, entry.styleType, this.styleParams);
          result.set(table2);
          this.stats.futuresCompleted.incrementAndGet();
          this.sourceByKey.put(str, "network");
          table = table2;
        } catch (IOException e) {
          // A parse failure clears the in-flight mark, removes the entry only if it is still this
          // future, fails it, and reports a message starting with Parse Error.
          ErrorLog.log(className, e);
          ((CodeCounter) this.eventLogger.get().metric(MetricKey.FETCH_ERRORS)).increment(FetchErrorType.PARSE_FAILED.code);
          synchronized (this.retryCounts) {
            this.retryCounts.remove(str);
          }
          synchronized (this.tableLock) {
            if (this.tableCache.get(str) == result) {
              ListenableFuture<StyleTable> removed = this.tableCache.remove(str);
            }
          }
          result.setException(e);
          this.stats.futuresFailed.incrementAndGet();
          notifyTableLoaded(entry, styleLookup, null, "Parse Error " + e.getMessage());
          if (_task_ != null) {
            _task_.close();
            return;
          }
          return;
        }
      }
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      // Without a disk store the caches are enlarged and callbacks are notified with the parsed
      // table, or with null when nobody waited.
      if (cache == null) {
        expandCaches();
        synchronized (this.retryCounts) {
          this.retryCounts.remove(str);
        }
        notifyTableLoaded(entry, styleLookup, table, null);
      } else {
        Runnable r = () -> {
          try {
            if (!cache.writeTable(entry.resourceId, bytes, currentStyleType)) {
              this.expandCaches();
            }
          } catch (IOException e2) {
            ((CodeCounter) this.eventLogger.get().metric(MetricKey.FETCH_ERRORS)).increment(FetchErrorType.CACHE_WRITE_FAILED.code);
            this.expandCaches();
          }
          // For a table nobody waited for, the in-flight mark is cleared only after the write, so
          // the prefetch check run by the notification can already find a written table through
          // hasTable and does not request it again.
          if (!pending) {
            synchronized (this.retryCounts) {
              this.retryCounts.remove(str);
            }
            notifyTableLoaded(entry, styleLookup, null, null);
          }
        };
        this.backgroundExecutor.execute(r);
        // Waiting callbacks get the parsed table without waiting for the disk write.
        if (pending) {
          synchronized (this.retryCounts) {
            this.retryCounts.remove(str);
          }
          notifyTableLoaded(entry, styleLookup, table, null);
        }
      }
      if (_task_ != null) {
        _task_.close();
      }
    } catch (Throwable th) {
      if (_task_ != null) {
        try {
          _task_.close();
        } catch (Throwable thr2) {
          SuppressionHelper.addSuppressed(th, thr2);
        }
      }
      throw th;
    }
  }

  /**
   * Requests one table when its format is supported and it is not in memory, on disk or offline;
   * the bytes go to the prefetch callback, and errors still reach notifyTableLoaded.
   */
  private final void prefetchTable(int categoryId, MapStyleConfig.StyleType styleType, StyleLookup proposedStyleIds, TileFormat filter, String category, String resultsId) {
    NavigationEngine navigationEngine = this.primaryProvider;
    // A null primaryProvider counts as the option being disabled.
    if (filter.isSupported(navigationEngine == null ? false : navigationEngine.getOptions().isEnabled()) && !isTableAvailable(category, categoryId, filter)) {
      String image = "GlobalStyleTables.prefetchNextMissingStyleTable";
      SpanName _name_ = SpanName.join(SpanName.of(image), SpanName.of(""));
      FormattedCacheEntry entry =
          new FormattedCacheEntry(categoryId, filter, category, styleType, resultsId);
      // Sets the style-override flag under the same condition as fetchStyleTables.
      ProtoMessage.Builder builder = (ResourceOptions.Builder) ResourceOptions.DEFAULT.createBuilder();
      if (hasStyleOverride(filter, resultsId, proposedStyleIds.resourceIdsByStyle)) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        ResourceOptions resourceOptions = (ResourceOptions) builder.instance;
        resourceOptions.bitField0 |= 1;
        resourceOptions.styleOverride = true;
      }
      requestResource(
          entry.resourceId,
          _name_,
          new ResourceListener(
              category,
              new PrefetchTableBytesCallback(this, entry, proposedStyleIds),
              s2 -> notifyTableLoaded(entry, proposedStyleIds, null, s2),
              (ResourceOptions) builder.build()),
          false,
          (ResourceOptions) builder.build());
    }
  }

  /**
   * Starts a resource-manager fetch for resourceId unless one is already in flight. A repeat call
   * with isRetry false returns without fetching, because its callback is already in a pending
   * multimap and is notified when the outstanding fetch finishes.
   */
  private void requestResource(
      String resourceId, final SpanName _name_, final ResourceListener rListener, boolean isRetry, ResourceOptions resourceOptions) {
    ResourceResult rResult;
    int sid;
    synchronized (this.retryCounts) {
      sid = this.requestSequence++;
      Integer retryCount = this.retryCounts.get(resourceId);
      // The count goes 1 on the first request, then 2, 3 and so on, one per retry.
      if (retryCount == null || isRetry) {
        if (retryCount == null) {
          retryCount = 1;
        } else {
          int copy = retryCount + 1;
          retryCount = copy;
        }
        this.retryCounts.put(resourceId, retryCount);
        // The span is ended either in the fetch callback or below when the result is already
        // available.
        Tracing.beginAsync(_name_, sid);
        rResult =
            this.resourceManagerProvider
                .get()
                .fetch(
                    resourceId,
                    null,
                    resource -> {
                      Tracing.endAsync(_name_, sid);
                      rListener.onResourceFetched(resource);
                    },
                    true,
                    resourceOptions);
        ((Counter) this.eventLogger
            .get()
            .metric(MetricKey.RESOURCE_REQUESTS))
            .increment();
      } else {
        return;
      }
    }
    // Still pending: the fetch is watched and counted as a network request, and the listener runs
    // later through the fetch callback.
    if (!rResult.isAvailable()) {
      monitorFetch(rResult, resourceId);
      this.stats.networkRequests.incrementAndGet();
      return;
    }
    // Available at once: the listener runs on this thread after the retryCounts lock is released.
    Tracing.endAsync(_name_, sid);
    rListener.onResourceFetched(rResult);
    this.stats.resourceManagerCacheHits.incrementAndGet();
  }

  /**
   * Attaches a ResourceFetchListener for this key and schedules a one-minute check on executor.
   */
  private final void monitorFetch(final ResourceResult result, final String key) {
    result.addListener(new ResourceFetchListener(this, key));
    // Records a slow fetch if the resource is still pending after a minute.
    FutureUtils.addLogging(
        this.executor.schedule(
            () -> {
              // Counts only if the result is still unavailable and some table or common callback
              // still waits for the key; the metric records a fixed 60000 ms.
              if (!result.isAvailable()) {
                boolean waiting;
                synchronized (this.pendingTables) {
                  waiting = this.pendingTables.containsKey(key);
                }
                if (!waiting) {
                  synchronized (this.pendingCommonData) {
                    waiting = this.pendingCommonData.containsKey(key);
                  }
                }
                if (waiting) {
                  ((DurationMetric) this.eventLogger.get().metric(MetricKey.SLOW_RESOURCE_FETCHES)).record(60000L);
                }
              }
            },
            60L,
            TimeUnit.SECONDS),
        this.executor);
  }

  /**
   * Takes all registrations for the style id under the lock, so each callback runs once, calls
   * them outside the lock, then runs the prefetch check with the entry's request id as category
   * id.
   */
  private final void notifyCommonLoaded(CommonEntry entry, StyleLookup styleLookup, CommonStyleData data, String errorMessage) {
    Collection<Registration<CommonCallback>> notifications;
    synchronized (pendingCommonData) {
      notifications = pendingCommonData.removeAll(entry.styleId);
    }
    Iterator<Registration<CommonCallback>> it = notifications.iterator();
    while (it.hasNext()) {
      Registration<GlobalStyleTables.CommonCallback> registration = it.next();
      CommonCallback callback = registration.value;
      callback.onCommonLoaded(registration.requestId, data, errorMessage);
      this.stats.notified.incrementAndGet();
    }
    prefetchMissingTables(entry.requestId, styleLookup.styleType,
        styleLookup);
  }

  /**
   * Takes all registrations for the resource id under the lock so each runs once, then calls them
   * outside it with the entry's format, style id and resource id.
   */
  protected void notifyTableLoaded(FormattedCacheEntry entry, StyleLookup styleLookup, StyleTable styleTable, String errorMessage) {
    Collection<Registration<TableCallback>> notifications;
    synchronized (this.pendingTables) {
      notifications = this.pendingTables.removeAll(entry.resourceId);
    }
    Iterator<Registration<GlobalStyleTables.TableCallback>> it = notifications.iterator();
    while (it.hasNext()) {
      Registration<GlobalStyleTables.TableCallback> registration = it.next();
      TableCallback callback = registration.value;
      callback.onTableLoaded(registration.requestId, entry.tileFormat, styleTable, errorMessage, entry.styleId, entry.resourceId);
      this.stats.notified.incrementAndGet();
    }
    // Set whatever the source or outcome of the load.
    this.hasNetworkTable = true;
    MapStyleConfig.StyleType currentStyleType = entry.styleType;
    // Without a style type there is nothing to prefetch with.
    if (currentStyleType == null) {
      return;
    }
    prefetchMissingTables(entry.requestId, currentStyleType, styleLookup);
  }

  /**
   * Mirrors getTable for common style data: shared placeholder future, disk, then offline; read
   * and parse errors are logged without a fetch-error metric.
   */
  public ListenableFuture<CommonStyleData> getCommonStyleData(String str, int categoryId) {
    ListenableFuture<CommonStyleData> existing = this.commonCache.get(str);
    if (existing != null) {
      return existing;
    }
    CommonStyleData data = null;
    AbstractFuture<CommonStyleData> result;
    synchronized (this.commonLock) {
      // Checked again under the lock because another thread may have inserted a future since the
      // first look.
      existing = this.commonCache.get(str);
      if (existing != null) {
        return existing;
      }
      result = new SettableFuture<>();
      this.commonCache.put(str, result);
    }
    try {
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      data = cache != null ? cache.readCommonData(str) : null;
      if (data != null) {
        this.stats.diskLoads.incrementAndGet();
        this.sourceByKey.put(str, "disk");
      }
    } catch (IOException e) {
      ErrorLog.log(className, e);
    } catch (OutOfMemoryError e) {
      // Frees memory by dropping every other cached entry, keeps this placeholder, and retries the
      // disk read once.
      synchronized (this.commonLock) {
        this.commonCache.clear();
        this.commonCache.put(str, result);
      }
      data = readCommonFromDisk(str);
    }
    if (data == null && this.offlineProvider.get() != null && this.offlineProvider.get().isPresent()) {
      try {
        byte[] offlineBytes = this.offlineProvider.get().get().getResource(str);
        // Empty bytes count as missing.
        if (offlineBytes.length != 0) {
          data = CommonStyleData.parseFrom(offlineBytes);
          if (data != null) {
            this.stats.offlineLoads.incrementAndGet();
            this.sourceByKey.put(str, "offline");
          }
        }
      } catch (IOException e) {
        ErrorLog.log(className, e);
      }
    }
    if (data == null) {
      // Removing the placeholder lets the next call try again; failing it wakes any caller that
      // obtained it.
      synchronized (this.commonLock) {
        ListenableFuture<CommonStyleData> removed = this.commonCache.remove(str);
      }
      result.setException(new IOException("isCommonStyleDataAvailable returned true but data is unavailable"));
      this.stats.futuresFailed.incrementAndGet();
      return null;
    }
    result.set(data);
    this.stats.futuresCompleted.incrementAndGet();
    return result;
  }

  private final CommonStyleData readCommonFromDisk(String str) {
    try {
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      return cache != null ? cache.readCommonData(str) : null;
    } catch (IOException | OutOfMemoryError unused) {
      return null;
    }
  }

  /**
   * Callers pass a completed future, so get does not block; a failed future becomes an error
   * string from the exception's toString.
   */
  protected final void onCommonFutureDone(final CommonEntry entry, final ListenableFuture<CommonStyleData> styleDataFuture, final StyleLookup styleLookup) {
    try {
      notifyCommonLoaded(entry, styleLookup, styleDataFuture.get(), null);
    } catch (ExecutionException | InterruptedException e) {
      notifyCommonLoaded(entry, styleLookup, null, e.toString());
    }
  }

  /**
   * Same as onCommonFutureDone for style tables.
   */
  final void onTableFutureDone(final FormattedCacheEntry entry, final StyleLookup styleLookup, final ListenableFuture<StyleTable> tableFuture) {
    try {
      notifyTableLoaded(entry, styleLookup, tableFuture.get(), null);
    } catch (ExecutionException | InterruptedException e) {
      notifyTableLoaded(entry, styleLookup, null, e.toString());
    }
  }

  /**
   * True only when filter, the style id, is non-empty and the map has an inner map for it
   * containing the format; an empty style id or a style without an entry for this format falls
   * back to the default per-format ids.
   */
  private static final boolean hasStyleOverride(TileFormat tileFormat, String filter, Map<String, Map<TileFormat, String>> other) {
    return !Objects.equals(filter, "") && other != null && other.containsKey(filter) && other.get(filter).containsKey(tileFormat);
  }

  /**
   * Enables prefetching from now on and runs a first check right away.
   */
  public final void prefetchStyleTables(int categoryId, MapStyleConfig.StyleType styleType, StyleLookup proposedStyleIds) {
    this.prefetchRequested.set(true);
    prefetchMissingTables(categoryId, styleType, proposedStyleIds);
  }

  /**
   * Presence only, looked up with peek.
   */
  private final boolean isCommonCached(String str) {
    return this.commonCache.peek(str) != null;
  }

  private final boolean isTableCached(String str) {
    return this.tableCache.peek(str) != null;
  }

  /**
   * Null-safe wrapper around the availability check.
   */
  private final boolean hasCommonStyleData(String str) {
    return str != null && isCommonStyleDataAvailable(str);
  }

  /**
   * Updates the memory copy first, so loadTableInfo returns it even when the disk write fails; an
   * IOException is ignored.
   */
  public void storeTableInfo(int tableLoadRequestId, MapStyleConfig info) {
    this.cachedTableInfo = info;
    try {
      TileCacheStore cache = this.cacheHolder.getOrCreateCache();
      if (cache != null) {
        cache.writeStyleConfig(tableLoadRequestId, info.toByteArray());
      }
    } catch (IOException unused) {
    }
  }

  /**
   * Checks memory, then disk, then the offline provider, which is asked without a category or
   * format.
   */
  public final boolean isCommonStyleDataAvailable(String str) {
    if (isCommonCached(str)) {
      return true;
    }
    TileCacheStore cache = this.cacheHolder.getOrCreateCache();
    if (cache != null && cache.hasCommonData(str)) {
      return true;
    }
    if (this.offlineProvider.get() == null || !this.offlineProvider.get().isPresent()) {
      return false;
    }
    return this.offlineProvider.get().get().hasResource(str, null, null);
  }

  /**
   * Checks memory, then disk, then the offline provider, which is asked with category i and the
   * format.
   */
  public final boolean isTableAvailable(String str, int i, TileFormat tileFormat) {
    if (isTableCached(str)) {
      return true;
    }
    TileCacheStore cache = this.cacheHolder.getOrCreateCache();
    if (cache != null && cache.hasTable(str)) {
      return true;
    }
    if (this.offlineProvider.get() != null && this.offlineProvider.get().isPresent()) {
      return this.offlineProvider.get().get().hasResource(str, Integer.valueOf(i), tileFormat);
    }
    return false;
  }

  /**
   * Schedules another attempt on executor and returns true, or returns false when nobody waits for
   * the key any more, it has no in-flight count, or its count already exceeds maxRetries; false
   * makes the listener report the error.
   */
  private boolean scheduleRetry(final String key, final ResourceOptions resourceOptions, final ResourceListener resourceListener) {
    boolean pending;
    synchronized (this.pendingTables) {
      pending = this.pendingTables.containsKey(key);
    }
    if (!pending) {
      synchronized (this.pendingCommonData) {
        pending = this.pendingCommonData.containsKey(key);
      }
    }
    if (!pending) {
      return false;
    }
    Integer retryCount;
    synchronized (this.retryCounts) {
      retryCount = this.retryCounts.get(key);
      if (retryCount == null || retryCount.intValue() > this.maxRetries.get().intValue()) {
        return false;
      }
    }
    // Exponential backoff, capped at 20 seconds.
    final int delaySeconds = Math.min(1 << retryCount.intValue() - 1, 20);
    FutureUtils.addLogging(
        this.executor.schedule(
            () -> {
              // isRetry true makes requestResource bump the count instead of skipping the key, and
              // the same listener receives the new result.
              requestResource(key, SpanName.of("GlobalStyleTablesFetcher.scheduleRetryIfNecessary"), resourceListener, true, resourceOptions);
            },
            delaySeconds,
            TimeUnit.SECONDS),
        this.executor);
    return true;
  }


  /**
   * Turns a fetch result into bytes for the load callback or an error report, deciding on retries;
   * scheduleRetry is given this same instance, so a retry reports to the same callbacks.
   */
  private class ResourceListener implements ResourceResult.Listener {
    private BytesCallback bytesCallback;
    private ErrorCallback errorCallback;
    private final ResourceOptions resourceOptions;
    private String key;


    public ResourceListener(
        String key,
        BytesCallback bytesCallback,
        ErrorCallback errorCallback,
        ResourceOptions resourceOptions) {
      this.key = key;
      this.bytesCallback = bytesCallback;
      this.errorCallback = errorCallback;
      this.resourceOptions = resourceOptions;
    }

    @Override
    public void onResourceFetched(ResourceResult result) {
      // Ends up true only when a retry was scheduled, in which case the error callback is held
      // back.
      boolean failed = true;
      String error;
      FetchErrorType errorType;
      if (result.isAvailable()) {
        GlobalStyleTables.this.stats.networkReceived.incrementAndGet();
        // Bytes are handled on executor; a null byte array invokes no callback.
        GlobalStyleTables.this.executor.execute(
                () -> {
                  TraceScope _task_ = Tracing.begin("GlobalStyleTables.handleResource");
                  try {
                    byte[] bytes = result.bytes;
                    if (bytes != null) {
                      bytesCallback.onBytes(bytes);
                    }
                  } catch (Throwable e) {
                    if (_task_ != null) {
                      try {
                        _task_.close();
                      } catch (Throwable thr) {
                        ResourceSuppressionHelper.addSuppressed(e, thr);
                      }
                    }
                    throw e;
                  }
                  if (_task_ != null) {
                    _task_.close();
                  }
                });

        GlobalStyleTables.this.failureStreak = 1;
        return;
      }
      // Every failure, retried or not, is counted here and in the fetch-error metric by status.
      GlobalStyleTables.this.stats.networkFailed.incrementAndGet();
      switch (result.getStatus()) {
        // Status 0 is reported without a retry.
        case 0:
          error = "Resource unavailable";
          errorType = FetchErrorType.RESOURCE_UNAVAILABLE;
          failed = false;
          break;
        // Statuses 1 and 2 are retried while scheduleRetry allows it.
        case 1:
          failed = GlobalStyleTables.this.scheduleRetry(this.key, this.resourceOptions, this);
          error = "Resource server error";
          errorType = FetchErrorType.RESOURCE_SERVER_ERROR;
          break;
        case 2:
          error = "Resource failed";
          errorType = FetchErrorType.RESOURCE_FAILED;
          failed = GlobalStyleTables.this.scheduleRetry(this.key, this.resourceOptions, this);
          break;
        // Any other status is reported without a retry.
        default:
          failed = false;
          error = "Resource fetching error";
          errorType = FetchErrorType.RESOURCE_OTHER;
          break;
      }
      // With no retry pending the in-flight mark is dropped before reporting, so a later request
      // can fetch the key again and prefetch rounds are no longer blocked by it.
      if (!failed) {
        synchronized (GlobalStyleTables.this.retryCounts) {
          GlobalStyleTables.this.retryCounts.remove(this.key);
        }
        GlobalStyleTables.this.executor.execute(() -> errorCallback.onError(error));
      }
      ((CodeCounter) GlobalStyleTables.this
          .eventLogger
          .get()
          .metric(MetricKey.FETCH_ERRORS))
          .increment(errorType.code);
    }
  }
}
