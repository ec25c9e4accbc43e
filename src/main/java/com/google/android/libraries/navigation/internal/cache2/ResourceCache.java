/*
 * Keeps two maps, each in an atomic reference. One maps page ids to ResourceEntry values and the
 * other maps resource or indexed type codes back to their type-index key, and refresh rebuilds
 * both from the config source and the resource source. getPage reads the entry map, and whenever
 * that map reports isEmpty it first runs ensureLoaded. ensureLoaded refreshes and registers a
 * CacheRefreshListener at most once, so later nav-state events call refresh again. While the
 * resource source's future is pending, each rebuild also schedules a second rebuild on the
 * executor for when that future completes.
 */
package com.google.android.libraries.navigation.internal.cache2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.collect.dr_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ew_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.entries.ResourceEntry;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.notifications.NotificationCategoryMap;
import com.google.android.libraries.navigation.internal.prefetch.PrefetchState;
import com.google.android.libraries.navigation.internal.resources.ResourceSource;
import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Caches the resource entries per page and the id mapping, refreshing them on state updates. */
public final class ResourceCache {

  private final ConfigSource configSource;
  private final ResourceSource resourceSource;
  private final NavStateSupplier updateSource;
  private final Executor executor;
  private final cc_2<AtomicBoolean> loadingFlag;
  private final AtomicReference<ef_2<Integer, ResourceEntry>> entriesRef;
  private final AtomicReference<ef_2<Integer, Integer>> sourceIdMapRef;

  ResourceCache(ConfigSource configSource,
                ResourceSource resourceSource,
                PrefetchState prefetchSource,
                NavStateSupplier updateSource,
                Executor scheduledExecutor) {
    ef_2 empty = kw_2.b;
    entriesRef = new AtomicReference<>(empty);
    sourceIdMapRef = new AtomicReference<>(empty);
    this.configSource = configSource;
    this.resourceSource = resourceSource;
    this.updateSource = updateSource;
    executor = scheduledExecutor;
    // The supplier sets the flag to true only if prefetch is not complete when it runs.
    // ensureLoaded reads this flag, so the refresh listener is registered at most once, and never
    // if prefetch had already completed.
    loadingFlag = cf_2.a(() -> new AtomicBoolean(!prefetchSource.isComplete()));
  }

  private ef_2<Integer, ResourceEntry> getEntries() {
    ef_2<Integer, ResourceEntry> entries = entriesRef.get();
    // A map that reports isEmpty triggers a refresh on the calling thread, so the first getPage
    // call does the loading. If the rebuilt map is still empty, every later call refreshes again.
    if (entries.isEmpty()) {
      ensureLoaded();
      entries = entriesRef.get();
    }
    return entries;
  }

  private AtomicBoolean getLoadingFlag() {
    return loadingFlag.a();
  }

  private void ensureLoaded() {
    refresh();
    // getAndSet means only the one caller that sees true registers the listener; concurrent and
    // later callers all see false.
    if (getLoadingFlag().getAndSet(false)) {
      // Registration runs on the executor rather than the caller's thread, and the listener's
      // callbacks are delivered on that same executor.
      executor.execute(() ->
          updateSource.getStateHolder().addCallback(
              new CacheRefreshListener(this),
              executor));
    }
  }

  @SuppressWarnings("unchecked")
  private void refreshEntries() {
    ef_2<Integer, NotificationCategoryMap> pages =
        (ef_2<Integer, NotificationCategoryMap>) as_2.b(configSource.getPages()).a((ef_2) kw_2.b);
    // Entries are built at once from whatever the resource source holds now. If its future is
    // still pending, a listener rebuilds from the same pages when it completes, so first an early
    // map and then a final map get published.
    entriesRef.set(buildEntries(pages, resourceSource.getEntryMap()));
    if (!resourceSource.getFuture().isDone()) {
      resourceSource.getFuture().addListener(
          ContextPropagation.wrap(
              () -> entriesRef.set(buildEntries(pages, resourceSource.getEntryMap()))),
          executor);
    }
  }

  public NotificationCategoryMap getPage(int pageId) {
    ResourceEntry entry = getEntries().get(pageId);
    // Returns null when the entry map has no entry for pageId.
    return entry != null
        ? entry.getValue()
        : null;
  }

  /**
   * The entries are rebuilt before the id map, and each is published through its own reference. A
   * reader may therefore briefly see a new entry map next to the old id map.
   */
  public void refresh() {
    refreshEntries();
    refreshIdMap();
  }

  private void refreshIdMap() {
    sourceIdMapRef.set(buildIdMap(resourceSource.getIdMap()));
    if (!resourceSource.getFuture().isDone()) {
      resourceSource.getFuture().addListener(
          ContextPropagation.wrap(
              () -> sourceIdMapRef.set(buildIdMap(resourceSource.getIdMap()))),
          executor);
    }
  }

  /**
   * Adds an entry only for page keys that the given map lacks and whose page value is non-null,
   * taking its three flags from the config source; entries already in the map win. Example: pages
   * {1, 2} with the map already holding 1 leaves 1 unchanged and adds a new entry for 2. The
   * entries are written into the given HashMap itself before it is wrapped.
   */
  private ef_2<Integer, ResourceEntry> buildEntries(
      ef_2<Integer, NotificationCategoryMap> pages,
      HashMap<Integer, ResourceEntry> map) {
    for (Integer pageKey : pages.keySet()) {
      if (!map.containsKey(pageKey)) {
        NotificationCategoryMap source = pages.get(pageKey);
        if (source != null) {
          ResourceEntry entry = ResourceEntry.create(source,
              configSource.isIncluded(pageKey),
              configSource.isNavigationType(pageKey),
              configSource.isAllowed(pageKey));
          map.put(pageKey, entry);
        }
      }
    }
    return ef_2.a(map);
  }

  /**
   * Walks the type-index keys followed by the input's keys and maps each id back to its key.
   * Example: index 5 → [10, 11] with no input for 5 gives {10=5, 11=5}, while input {5=99} gives
   * only {99=5}. A later key that shares an id overwrites the earlier mapping.
   */
  private ef_2<Integer, Integer> buildIdMap(HashMap<Integer, Integer> input) {
    es_2<Integer, Integer> typeIndex = configSource.getTypeIndex();
    dr_2<Integer> keys = new ew_2<Integer>()
        .a(typeIndex.q())
        .a(input.keySet())
        .a();

    HashMap<Integer, Integer> idMap = new HashMap<>();
    for (Integer notificationType : keys) {
      dr_2<Integer> typeList = typeIndex.a(notificationType);
      // An id given by the resource source replaces the indexed types of this key.
      Integer code = input.get(notificationType);
      if (code != null) {
        idMap.put(code, notificationType);
        continue;
      }

      for (Integer type : typeList) {
        idMap.put(type, notificationType);
      }
    }

    return ef_2.a(idMap);
  }
}
