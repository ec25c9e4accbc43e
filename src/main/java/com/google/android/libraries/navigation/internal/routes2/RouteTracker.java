/*
 * Keeps a RecoveryStepList of steps keyed by their level and writes it back to ClientSettings
 * after each update. In the main process, the constructor reads the ROUTES and SELECTED_ROUTES
 * proto values and merges them. Outside the main process both reads are skipped and routes starts
 * as DEFAULT_INSTANCE. update merges an incoming list into routes. It then stores the whole list
 * under ROUTES, gated by isReady, and the active steps under SELECTED_ROUTES.
 */
package com.google.android.libraries.navigation.internal.routes2;

import com.google.android.libraries.navigation.internal.actions.PreferenceValues;
import com.google.android.libraries.navigation.internal.actions.RecoveryStepList;
import com.google.android.libraries.navigation.internal.dataprovider.DataProvider;
import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RouteTracker {
    private final DataProvider<ClientSettings> cacheSupplier;
    private final DataProvider<CacheSettings> configSupplier;
    private final ProcessInfoFetcher featureEnabled;
    public final RecoveryStepList mergedRoutes;
    /**
     * Consulted only by isReady, and only while CacheSettings.enableMetrics is set.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Not final because each update replaces it with a newly built merged list.
     */
    public RecoveryStepList routes;

    RouteTracker(DataProvider<ClientSettings> dataProvider, DataProvider<CacheSettings> dataProvider2, ProcessInfoFetcher processInfoFetcher) {
        this.cacheSupplier = dataProvider;
        this.configSupplier = dataProvider2;
        this.featureEnabled = processInfoFetcher;
        RecoveryStepList recoveryStepList2 = null;
        // Settings are read only in the main process; the parser comes from DEFAULT_INSTANCE's
        // GET_PARSER dynamic method.
        if (processInfoFetcher.isMainProcess()) {
            recoveryStepList2 = (RecoveryStepList) dataProvider.get().getProtoValue(ConfigKeys.ROUTES, (Parser2) RecoveryStepList.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.ProtoField2.GET_PARSER, null), null);
        }
        RecoveryStepList recoveryStepList;
        if (!processInfoFetcher.isMainProcess()) {
            recoveryStepList = null;
        } else {
            recoveryStepList = (RecoveryStepList) dataProvider.get().getProtoValue(ConfigKeys.SELECTED_ROUTES, (Parser2) RecoveryStepList.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.ProtoField2.GET_PARSER, null), null);
        }
        // When both lists are present, ROUTES is passed first, so SELECTED_ROUTES wins timestamp
        // ties. When only one is present it is used unchanged, and when neither is present
        // mergedRoutes is null.
        this.mergedRoutes = ((recoveryStepList2 == null || recoveryStepList == null) ? recoveryStepList2 == null ? recoveryStepList : recoveryStepList2 : mergeRoutes(recoveryStepList2, recoveryStepList));
        // The working list starts from mergedRoutes. It
        // falls back to an empty DEFAULT_INSTANCE when that value is absent.
        this.routes = this.mergedRoutes == null ? RecoveryStepList.DEFAULT_INSTANCE : this.mergedRoutes;
    }

    // For ids present in both lists, the entry with the later timestamp wins.
    private static RecoveryStepList mergeRoutes(RecoveryStepList recoveryStepList, RecoveryStepList recoveryStepList2) {
        // Both lists are keyed by level, so level acts as the step id for matching.
        ImmutableMap<Integer, PreferenceValues> indexById = indexById(recoveryStepList);
        ImmutableMap<Integer, PreferenceValues> indexById2 = indexById(recoveryStepList2);
        RecoveryStepList.Builder builder = (RecoveryStepList.Builder) RecoveryStepList.DEFAULT_INSTANCE.newBuilder();
        Iterator iterator = indexById.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!indexById2.containsKey(entry.getKey())) {
                builder.addSteps((PreferenceValues) entry.getValue());
            } else {
                PreferenceValues preferenceValues = (PreferenceValues) indexById2.get(entry.getKey());
                // The comparison uses >=, so a tie goes to the second list. For example, first
                // {1:ts100, 2:ts50} and second {2:ts50, 3:ts10} give level 1 from the first list,
                // level 2 from the second list, and then level 3.
                if (preferenceValues.timestampMs >= ((PreferenceValues) entry.getValue()).timestampMs) {
                    builder.addSteps(preferenceValues);
                } else {
                    builder.addSteps((PreferenceValues) entry.getValue());
                }
            }
        }
        // This second pass adds only the ids missing from the first list, so they come after every
        // id from the first list and nothing is added twice.
        Iterator iterator2 = indexById2.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) iterator2.next();
            if (!indexById.containsKey(entry2.getKey())) {
                builder.addSteps((PreferenceValues) entry2.getValue());
            }
        }
        return (RecoveryStepList) builder.build();
    }

    private static ImmutableMap<Integer, PreferenceValues> indexById(RecoveryStepList recoveryStepList) {
        return FluentIterable.from(recoveryStepList.steps).uniqueIndex(EntryCountExtractor.INSTANCE);
    }

    /**
     * With enableMetrics off, the tracker always counts as ready; with it on, the result follows
     * the ready flag.
     */
    private final boolean isReady() {
        if (((CacheSettings) this.configSupplier.get()).enableMetrics) {
            return this.ready.get();
        }
        return true;
    }

    private final void persistSelected() {
        if (this.featureEnabled.isMainProcess()) {
            RecoveryStepList.Builder builder = (RecoveryStepList.Builder) RecoveryStepList.DEFAULT_INSTANCE.newBuilder();
            for (PreferenceValues preferenceValues : this.routes.steps) {
                if (preferenceValues.active) {
                    builder.addSteps(preferenceValues);
                }
            }
            // The size is checked on the builder's instance before building. If no step is active,
            // null is stored under SELECTED_ROUTES instead of an empty list.
            this.cacheSupplier.get().setProtoValue(ConfigKeys.SELECTED_ROUTES, ((RecoveryStepList) builder.instance).steps.size() == 0 ? null : (ProtoMessage) builder.build());
        }
    }

    private final void persistRoutes() {
        // Both checks must pass. While not ready, the full list is not written, but update still
        // calls persistSelected.
        if (this.featureEnabled.isMainProcess() && isReady()) {
            this.cacheSupplier.get().setProtoValue(ConfigKeys.ROUTES, this.routes);
        }
    }

    /**
     * Synchronized so that the merge into routes and both writes form one step per call. The
     * incoming list is the second merge argument, so its step replaces the current one on equal
     * timestamps. Outside the main process, routes still changes in memory but nothing is written.
     */
    public final synchronized void update(RecoveryStepList recoveryStepList) {
        this.routes = mergeRoutes(this.routes, recoveryStepList);
        persistRoutes();
        persistSelected();
    }
}
