/*
 * Records which account names have been seen for each config package, in a message read from and
 * written to a URI built from the context with the segments "phenotype" and "all_accounts.pb".
 * syncAccountFlag gets a handle for that URI through one process-wide client and passes it a
 * CameraHelper-to-CameraHelper function that runs on the g() executor. The function adds the
 * account to the package's FlagOverrides entry and returns the rebuilt whole message. The client
 * is built on first use under a lock and shared by all later callers. pendingSyncs only collects
 * suppliers keyed by a string pair, and the first registration for a key wins.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.aak.ar_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.yk.q_2;
import com.google.android.libraries.navigation.internal.zd.ah_2;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AccountFlagsSyncer
{
    /**
     * Suppliers keyed by a string pair; putIfAbsent in registerPending keeps the first supplier
     * stored for a key and ignores later ones.
     */
    private static final ConcurrentMap<ar_2<String, String>, cc_2<bb_2<Void>>> pendingSyncs;
    private static final com.google.android.libraries.navigation.internal.zf.b_2<CameraHelper> accountsLazy;
    private static final Object lock;
    /**
     * Volatile so the unlocked first read in getClient sees either null or a fully built client.
     */
    private static volatile com.google.android.libraries.navigation.internal.zd.s_2 client;
    
    private static Uri allAccountsUri(final Context context) {
        return com.google.android.libraries.navigation.internal.yx.i_2.a(context).b("phenotype").c("all_accounts.pb").a();
    }
    
    /**
     * Double-checked locking: only the first caller's g() and d() values configure the builder,
     * and every later call returns that same client even when it passes a different context.
     */
    private static com.google.android.libraries.navigation.internal.zd.s_2 getClient(final q_2 phenotypeContext) {
        com.google.android.libraries.navigation.internal.zd.s_2 client;
        if ((client = AccountFlagsSyncer.client) == null) {
            synchronized (AccountFlagsSyncer.lock) {
                client = AccountFlagsSyncer.client;
                if (client == null) {
                    final com.google.android.libraries.navigation.internal.zd.t_2 clientBuilder = new com.google.android.libraries.navigation.internal.zd.t_2();
                    clientBuilder.a = phenotypeContext.g();
                    clientBuilder.b = phenotypeContext.d();
                    client = (AccountFlagsSyncer.client = clientBuilder.a(ah_2.a).a());
                }
            }
        }
        return client;
    }
    
    /**
     * Always targets the all-accounts URI, with DEFAULT_INSTANCE, the shared accountsLazy holder
     * and a false flag as options; nothing is read until the handle's a(...) is called.
     */
    private static com.google.android.libraries.navigation.internal.zd.n_2<CameraHelper> fetchAllAccounts(final q_2 phenotypeContext) {
        return getClient(phenotypeContext).a(com.google.android.libraries.navigation.internal.zd.q_2.h().a(allAccountsUri(phenotypeContext.a)).a(CameraHelper.DEFAULT_INSTANCE).a(AccountFlagsSyncer.accountsLazy).a(false).a());
    }
    
    /**
     * Example: stored entry for "pkg" has values ["a"]; syncing ("pkg", "b") yields values
     * ["a","b"] and name "b", and syncing ("pkg", "b") again leaves values unchanged because of
     * the contains check. A package with no entry starts from FlagOverrides.DEFAULT_INSTANCE.
     */
    static bb_2<Void> syncAccountFlag(final q_2 phenotypeContext, final String packageName, final String accountName) {
        return fetchAllAccounts(phenotypeContext).a((ae<CameraHelper, CameraHelper>) (accounts -> {
            // The null checks run inside the function, so a null packageName or accountName is
            // only detected when the update runs, not when syncAccountFlag is called.
            if (packageName == null) {
                throw new NullPointerException();
            }
            ap_2 flagOverrides;
            if (accounts.accountsByPackage.containsKey(packageName)) {
                flagOverrides = (FlagOverrides)accounts.accountsByPackage.get(packageName);
            }
            else {
                flagOverrides = FlagOverrides.DEFAULT_INSTANCE;
            }
            // The builder is seeded from the existing entry, so the changes below go into
            // builder.b and not directly into the message held by accounts.
            final FlagOverrides.Builder builder = (FlagOverrides.Builder)((ap_2.b_2)flagOverrides.a(ap_2.g_2.e, null)).a(flagOverrides);
            if (!Collections.unmodifiableList(((FlagOverrides)builder.b).values).contains(accountName)) {
                builder.addValues(accountName);
            }
            final CameraHelper.Builder accountsBuilder = (CameraHelper.Builder)((ap_2.b_2)accounts.a(ap_2.g_2.e, null)).a(accounts);
            // Same guard as in FlagOverrides.Builder.addValues; it must run before the fields of
            // builder.b are written directly below.
            if (!builder.b.y()) {
                builder.o();
            }
            final FlagOverrides updated = (FlagOverrides)builder.b;
            if (accountName == null) {
                throw new NullPointerException();
            }
            // The low bit of bitField is set together with name.
            updated.bitField |= 0x1;
            updated.name = accountName;
            // The rebuilt entry is handed to putAccounts under packageName, and the resulting
            // whole message is what the update returns.
            return (CameraHelper)accountsBuilder.putAccounts(packageName, (FlagOverrides)builder.m()).m();
        }), phenotypeContext.g());
    }
    
    static void registerPending(final ar_2<String, String> key, final cc_2<bb_2<Void>> supplier) {
        AccountFlagsSyncer.pendingSyncs.putIfAbsent(key, supplier);
    }
    
    static {
        pendingSyncs = new ConcurrentHashMap<ar_2<String, String>, cc_2<bb_2<Void>>>();
        accountsLazy = new com.google.android.libraries.navigation.internal.zf.b_2<CameraHelper>(CameraHelper.DEFAULT_INSTANCE);
        lock = new Object();
    }
}
