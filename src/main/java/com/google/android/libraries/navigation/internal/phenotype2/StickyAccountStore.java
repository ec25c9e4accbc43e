/*
 * Reads a per-key account name from the "PhenotypeStickyAccount" shared preferences and keeps a
 * process-wide map of ConfigCallback providers. A missing key gives an empty string. Only the
 * first provider registered for a key is kept.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import android.content.Context;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class StickyAccountStore
{
    private static final ConcurrentMap<String, ConfigCallback> providers;
    
    public static String getStickyAccount(final Context context, final String s) {
        // Mode 0 is the private mode, and "" is the default when no account is stored for s.
        return ContextHookHelper.getSharedPreferences(context, "PhenotypeStickyAccount", 0).getString(s, "");
    }
    
    public static void registerProvider(final String s, final ConfigCallback configCallback) {
        // putIfAbsent keeps the first provider for s, and later ones are ignored.
        StickyAccountStore.providers.putIfAbsent(s, configCallback);
    }
    
    static {
        providers = new ConcurrentHashMap<String, ConfigCallback>();
    }
}
