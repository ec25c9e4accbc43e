/*
 * Stores boolean flags in one private SharedPreferences file. Writes share a single editor under a
 * lock and commit synchronously, while reads go straight to the preferences and default to false.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PreferenceStore {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final Lock lock = new ReentrantLock();

    private String storageKey;

    public PreferenceStore(Context context) {
        // This must run before prefixedKey on the next line; for package a.b the file is named
        // a.b_ui_componentsa.b.
        storageKey = context.getPackageName() + "_ui_components";
        prefs = ContextHookHelper.getSharedPreferences(context, prefixedKey(context.getPackageName()), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setFlag(String key, boolean val) {
        // The lock keeps each put and commit pair together on the shared editor.
        lock.lock();
        try {
            editor.putBoolean(key, val);
            editor.commit();
        } finally {
            lock.unlock();
        }
    }

    private String prefixedKey(String key) {
        return storageKey + key;
    }

    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }
}
