/*
 * Loads one package's flag values from a SnapshotStore and keeps them current in the background.
 * loadFlags reads the snapshot on the calling thread, then queues work on the g() executor. With
 * no server token and commitToServer off, it queues a full fetch through processResult. Otherwise
 * it stores the token for refreshValue, logs the snapshot and starts an AccountFlagsSyncer update
 * for a non-empty account. processResult fetches and stores configurations, then passes the new
 * flag map to flagCache. It counts an update when the cache reports one, and otherwise asks the
 * context's BackgroundKiller, if any, to act.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import android.os.StrictMode;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.ax_2;
import com.google.android.libraries.navigation.internal.abn.b_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.g_2;
import com.google.android.libraries.navigation.internal.abn.r_2;
import com.google.android.libraries.navigation.internal.yk.q_2;
import com.google.android.libraries.navigation.internal.yl.c_2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class FlagFetcher extends TimeProvider<Object>
{
    private final SnapshotStore valueSource;
    /**
     * Volatile because loadFlags writes it on the calling thread while refreshValue reads it on
     * the executor; refreshValue relies on loadFlags having set it first.
     */
    private volatile String cachedValue;
    
    FlagFetcher(final q_2 phenotypeContext, final String packageName, final String accountName, final boolean autoSubscribe, final boolean directBootAware, final boolean perAccount, final boolean allowRestart, final Set<String> flagNames) {
        super(phenotypeContext, packageName, accountName, autoSubscribe, perAccount, allowRestart, flagNames);
        this.valueSource = new SnapshotStore(phenotypeContext, packageName, accountName, directBootAware);
    }

    @Override
    protected final Map loadValues() {
        return this.loadFlags();
    }
    
    private final ef_2<String, Object> loadFlags() {
        // Disk writes are allowed only around readSnapshot, and the previous thread policy is
        // restored right after.
        final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        final Snapshot snapshot = this.valueSource.readSnapshot();
        StrictMode.setThreadPolicy(threadPolicy);
        this.phenotypeContext.b.c();
        // No server token and no commit means the snapshot has nothing usable, so a full fetch is
        // queued and kw_2.b is returned instead of the snapshot's flags.
        if (!this.commitToServer && snapshot.serverToken().isEmpty()) {
            this.phenotypeContext.g().execute(this::processResult);
            return (ef_2<String, Object>) (ef_2) kw_2.b;
        }
        this.cachedValue = snapshot.serverToken();
        this.phenotypeContext.g().execute(this::refreshValue);
        // accountScoped picks the logSnapshot overload that also records accountName.
        if (this.accountScoped) {
            PickUpTipsHandler.getInstance().logSnapshot(snapshot.version(), this.configKeys, this.accountName, this.packageName);
        }
        else {
            PickUpTipsHandler.getInstance().logSnapshot(snapshot.version(), this.configKeys, this.packageName);
        }
        this.phenotypeContext.g().execute(() -> {
            // An empty account name means no per-account record is synced.
            if (this.accountName.equals("")) {
                return;
            }
            else {
                final bb_2<Void> syncFuture = AccountFlagsSyncer.syncAccountFlag(this.phenotypeContext, this.packageName, this.accountName);
                syncFuture.addListener(() -> {
                    try {
                        // The listener only reads the sync result; any failure is caught and
                        // dropped.
                        ap_2.a((Future) syncFuture);
                    }
                    catch (Exception ex) {}
                    return;
                }, this.phenotypeContext.g());
                return;
            }
        });
        return snapshot.flags();
    }
    
    @Override
    protected final bb_2<Void> refreshValue() {
        final bb_2<Void> future;
        // With an empty token, ax_2.a is returned at once and b() is never called.
        if (this.cachedValue.isEmpty()) {
            future = (bb_2<Void>) ax_2.a;
        }
        else {
            future = b_2.a(this.phenotypeContext.b().a(this.cachedValue), c_2.class, (r_2<c_2, Object>) (exception -> {
                // Only error code 29501 triggers a full fetch; the handler returns
                // ap_2.a(exception) for every caught c_2.
                if (exception.a == 29501) {
                    this.processResult();
                }
                return ap_2.a(exception);
            }), this.phenotypeContext.g());
        }
        return future;
    }
    
    @Override
    protected final void processResult() {
        // The fetch is keyed by getServerToken(), and storeConfigurations is chained on its
        // result.
        final bb_2 fetchFuture = this.valueSource.fetchConfigurations(this.getServerToken());
        g_2.a(fetchFuture, (r_2<PhenotypeConfigurations.Configurations, ?>) this.valueSource::storeConfigurations, this.phenotypeContext.g()).addListener(() -> {
            try {
                // The listener waits for the store step but reads configurations from fetchFuture
                // itself.
                final PhenotypeConfigurations.Configurations configurations = (PhenotypeConfigurations.Configurations) ap_2.a((Future) fetchFuture);
                // When updateFlags reports a change, the counter goes up, and with commitToServer
                // the new serverToken is passed to b().a with all errors mapped to null.
                if (this.flagCache.updateFlags(SnapshotStore.toFlagMap(configurations), this.commitToServer)) {
                    this.updateCounter.increment();
                    if (this.commitToServer) {
                        b_2.a(this.phenotypeContext.b().a(configurations.serverToken), Throwable.class, (ae<Throwable, Void>) (error -> null), this.phenotypeContext.g());
                    }
                }
                else {
                    // c() may return null, in which case a non-updating fetch causes no kill
                    // check.
                    final BackgroundKiller killer = this.phenotypeContext.c();
                    if (killer != null) {
                        killer.killIfBackgrounded();
                    }
                }
            }
            catch (ExecutionException | CancellationException ex) {}
            return;
        }, this.phenotypeContext.g());
    }
}
