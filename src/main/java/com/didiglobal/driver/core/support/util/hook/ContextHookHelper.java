/*
 * Wraps platform SharedPreferences lookups so that preference files can be served from MMKV
 * instead of platform XML files. getSharedPreferences sends a fixed set of names straight to raw
 * MMKV instances. Other names go through getMigratedPreferences, which uses the MMKV path when the
 * toggle read by isMmkvEnabled is on; otherwise it returns the file from OriginalPreferences. When
 * MMKV is used for a name the first time, the old file's entries are imported once and a per-name
 * flag is then set in migrationStore. MmkvSharedPreferences makes MMKV look like SharedPreferences
 * by storing each key with an "@Type" suffix. Its MmkvEditor buffers changes until commit and then
 * notifies listeners on the main thread.
 */
package com.didiglobal.driver.core.support.util.hook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.util.HandlerUtils;
import com.tencent.mmkv.MMKV;
import app.core.log.DriverLogger;
import prefs.OriginalPreferences;
import app.login2.LoginPreferenceMigrator;
import omega.KeyValueStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.WeakHashMap;

public class ContextHookHelper {

    private static final String LOG_TAG = "l";

    /**
     * Shared MMKV instance "sp_migrated". It holds the "mmkv_enable" toggle and one boolean per
     * preference name that has already been imported. isMmkvEnabled or setMmkvEnabled creates it
     * lazily.
     */
    static MMKV migrationStore;
    /**
     * Cached toggle value. It is null until the first isMmkvEnabled call, and that call reads and
     * keeps it.
     */
    static Boolean mmkvEnabled;

    /**
     * 返回等价的 MMKV 实例，如果未用到 MMKV，则和原SP一致
     */
    public static SharedPreferences getMigratedPreferences(Context context, String name, int mode) {
        // isMmkvEnabled also creates migrationStore, so migrationStore is non-null inside this
        // branch.
        boolean toggle = isMmkvEnabled();
        if (toggle) {
            // 如果用了 MMKV，直接返回
            if (migrationStore.getBoolean(name, false)) {
                // The flag is true only after a completed import, so later calls skip the copy and
                // open the MMKV data directly.
                return openMmkv(name);
            }
            // 全量导入 SP
            SharedPreferences spImpl = OriginalPreferences.getSharedPreferences(context, name, mode);
            MmkvSharedPreferences sp = openMmkv(name);
            // The import runs before the per-name flag is written. If it throws, the flag stays
            // false and the next call imports again from the platform file.
            sp.importFrom(spImpl);
            // 最后再打开 Mmkv 开关
            migrationStore.putBoolean(name, true);
            return sp;
        }
        // With the toggle off, the MMKV copy and its flag are left as they are and the original
        // file is used.
        return OriginalPreferences.getSharedPreferences(context, name, mode);
    }

    private static MmkvSharedPreferences openMmkv(String name) {
        MMKV BTInstance = LoginPreferenceMigrator.INSTANCE.openMmkv(name);
        return new MmkvSharedPreferences(BTInstance, name);
    }

    /**
     * Returns null only when context is null. If the lookup throws or yields null, the method
     * falls back to the platform Context.getSharedPreferences so that callers still get a usable
     * instance.
     */
    public static SharedPreferences getSharedPreferences(Context context, String preferencesName, int mode) {
        if (context == null) {
            return null;
        }

        SharedPreferences sharedPreferences = null;
        Throwable throwable = null;
        try {
            // These names get the raw MMKV object, which itself implements SharedPreferences.
            // Their keys are stored without the "@Type" suffix and do not depend on the toggle or
            // the import step.
            switch (preferencesName) {
                case "fragment_unify_login":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("fragment_unify_login");
                    break;
                case "sp_elvlish_language":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("sp_elvlish_language");
                    break;
                case "home_preferences":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("home_preferences");
                    break;
                case "login_pref":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("login_pref");
                    break;
                case "driverInfo":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("driverInfo");
                    break;
                case "settings":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("settings");
                    break;
                case "economy_local_config":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("economy_local_config");
                    break;
                case "im_config_preferences":
                    sharedPreferences = LoginPreferenceMigrator.INSTANCE.openMmkv("im_config_preferences");
                    break;
                default:
                    sharedPreferences = getMigratedPreferences(context, preferencesName, mode);
                    break;
            }
        } catch (Throwable t) {
            // Any Throwable, Errors included, is logged and swallowed here, and the null result
            // then triggers the fallback below.
            throwable = t;
            DriverLogger.getInstance().logWithException(LOG_TAG, "hook getSharedPreferences has error", t);
        }

        // Reports the name and the exception text, or the text "null" when nothing was thrown, to
        // KeyValueStore before falling back.
        if (sharedPreferences == null) {
            Map<String, Object> params = new HashMap<>(4);
            params.put("name", preferencesName);
            params.put("e", throwable != null ? throwable.toString() : "null");
            KeyValueStore.trackEvent("ibt_gd_hook_sp_may_null_bt", params);
            sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        }
        return sharedPreferences;
    }

    /**
     * 默认打开Preferences
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        if (context == null) {
            return null;
        }

        // Builds the package name plus "_preferences"; for package a.b the name is
        // "a.b_preferences". The result goes through the same routing as any other name.
        String defaultPreferenceName = context.getPackageName() + "_preferences";
        SharedPreferences preferences = getSharedPreferences(context, defaultPreferenceName, Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Apolo开关判断
     */
    public static synchronized boolean isMmkvEnabled() {
        // The toggle is read once and cached. Later changes to "mmkv_enable" are not seen until
        // mmkvEnabled is null again.
        if (mmkvEnabled == null) {
            if (migrationStore == null) {
                migrationStore = LoginPreferenceMigrator.INSTANCE.openMmkv("sp_migrated");
            }
            mmkvEnabled = migrationStore.getBoolean("mmkv_enable", false);
            new StringBuilder().append("apollo toggle: ").append(mmkvEnabled);
        }
        return mmkvEnabled;
    }

    /**
     * Writes the persisted toggle but leaves the cached mmkvEnabled unchanged, so isMmkvEnabled
     * keeps returning the earlier value while this class's static state lives.
     */
    public static synchronized void setMmkvEnabled(boolean value) {
        if (migrationStore == null) {
            migrationStore = LoginPreferenceMigrator.INSTANCE.openMmkv("sp_migrated");
        }
        migrationStore.putBoolean("mmkv_enable", value);
        new StringBuilder().append("set toggle: ").append(mmkvEnabled);
    }

    /**
     * SharedPreferences view over one MMKV instance. The key "k" holding an Integer is stored as
     * "k@Integer". Reads use the type of the getter called, so getLong("k", 7) looks up "k@Long"
     * and returns 7 if only "k@Integer" exists.
     */
    public static class MmkvSharedPreferences implements SharedPreferences {

        public final MMKV mmkv;
        public final String preferencesName;
        private final Object lock = new Object();
        /**
         * Weak keys mean a registered listener stays registered only while something else still
         * references it. Values are only the PRESENT marker.
         */
        private final WeakHashMap<OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap<>();

        public MmkvSharedPreferences(MMKV mmkv, String name) {
            this.mmkv = mmkv;
            this.preferencesName = name;
        }

        /**
         * Copies every entry of sp through this wrapper's editor, so each value lands under its
         * typed key and any registered listeners are notified.
         */
        public void importFrom(@NonNull SharedPreferences sp) {
            Map<String, ?> entries = sp.getAll();
            // An empty or null source means nothing is written and no editor is created.
            if (entries == null || entries.size() <= 0) {
                return;
            }
            Editor BTEditor = edit();
            Iterator<? extends Entry<String, ?>> iterator = entries.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, ?> entry = iterator.next();
                String k = entry.getKey();
                Object v = entry.getValue();
                // Null keys or values are skipped. Values of types not in the chain below are
                // dropped without error.
                if (k == null || v == null) {
                    continue;
                }
                if (v instanceof Boolean) {
                    BTEditor.putBoolean(k, (Boolean) v);
                } else if (v instanceof Integer) {
                    BTEditor.putInt(k, (Integer) v);
                } else if (v instanceof Long) {
                    BTEditor.putLong(k, (Long) v);
                } else if (v instanceof Float) {
                    BTEditor.putFloat(k, (Float) v);
                } else if (v instanceof String) {
                    BTEditor.putString(k, (String) v);
                } else if (v instanceof Set) {
                    BTEditor.putStringSet(k, (Set<String>) v);
                }
            }
            // apply here calls commit, so the import is written synchronously before this method
            // returns.
            BTEditor.apply();
        }

        @Override
        public boolean contains(String key) {
            synchronized (lock) {
                String[] keys = mmkv.allKeys();
                if (keys == null) {
                    return false;
                }
                // A key exists if any stored key starts with "key@", whatever type suffix follows
                // it.
                key += "@";
                int i = 0, l = keys.length;
                while (i < l) {
                    String k = keys[i];
                    if (k != null) {
                        if (k.startsWith(key)) {
                            return true;
                        }
                    }
                    i++;
                }
                return false;
            }
        }

        @Override
        public Editor edit() {
            synchronized (lock) {
                return new MmkvEditor();
            }
        }

        /**
         * Rebuilds the user-facing map by splitting each stored key at its last "@" and reading
         * the value with the getter matching the suffix. Stored keys with no "@" or an unknown
         * suffix are left out.
         */
        @Override
        public Map<String, ?> getAll() {
            synchronized (lock) {
                String[] keys = mmkv.allKeys();
                if (keys == null) {
                    return new HashMap<String, Object>();
                }
                Map<String, Object> map = new HashMap<String, Object>(keys.length);
                int i = 0, l = keys.length;
                while (i < l) {
                    String storedKey = keys[i];
                    // Using the last "@" keeps user keys that contain "@" intact: "a@b@String"
                    // yields user key "a@b".
                    int separatorIndex = storedKey.lastIndexOf("@");
                    if (separatorIndex == -1) {
                        i++;
                        continue;
                    }
                    String userKey = storedKey.substring(0, separatorIndex);
                    String typeName = storedKey.substring(separatorIndex + 1);
                    switch (typeName) {
                        case "String":
                            map.put(userKey, mmkv.getString(storedKey, null));
                            break;
                        case "Boolean":
                            map.put(userKey, mmkv.getBoolean(storedKey, false));
                            break;
                        case "Integer":
                            map.put(userKey, mmkv.getInt(storedKey, 0));
                            break;
                        case "Long":
                            map.put(userKey, mmkv.getLong(storedKey, 0));
                            break;
                        case "Float":
                            map.put(userKey, mmkv.getFloat(storedKey, 0));
                            break;
                        case "Set":
                            map.put(userKey, mmkv.getStringSet(storedKey, null));
                            break;
                    }
                    i++;
                }
                return map;
            }
        }

        /**
         * Every typed getter follows the same pattern: append the simple class name of the
         * requested type and read that exact MMKV key.
         */
        @Override
        public boolean getBoolean(String key, boolean defValue) {
            synchronized (lock) {
                key = toMmkvKey(key, Boolean.class);
                return mmkv.getBoolean(key, defValue);
            }
        }

        @Override
        public float getFloat(String key, float defValue) {
            synchronized (lock) {
                key = toMmkvKey(key, Float.class);
                return mmkv.getFloat(key, defValue);
            }
        }

        @Override
        public int getInt(String key, int defValue) {
            synchronized (lock) {
                key = toMmkvKey(key, Integer.class);
                return mmkv.getInt(key, defValue);
            }
        }

        @Override
        public long getLong(String key, long defValue) {
            synchronized (lock) {
                key = toMmkvKey(key, Long.class);
                return mmkv.getLong(key, defValue);
            }
        }

        @Override
        public @Nullable
        String getString(String key, @Nullable String defValue) {
            synchronized (lock) {
                key = toMmkvKey(key, String.class);
                return mmkv.getString(key, defValue);
            }
        }

        @Override
        public @Nullable
        Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
            synchronized (lock) {
                key = toMmkvKey(key, Set.class);
                return mmkv.getStringSet(key, defValues);
            }
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            synchronized (lock) {
                // Registering the same listener twice keeps a single entry, because it is a map
                // key.
                listeners.put(listener, PRESENT);
            }
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            synchronized (lock) {
                listeners.remove(listener);
            }
        }

        String toMmkvKey(String originKey, Class type) {
            return originKey + "@" + type.getSimpleName();
        }

        private static final Object PRESENT = new Object();

        /**
         * Buffers puts and removals in pending and writes them to MMKV only on commit or apply.
         * The editor's own lock guards its buffer, and the outer lock guards the listener map.
         */
        public final class MmkvEditor implements Editor {

            private final Object lock = new Object();
            /**
             * Maps each user key to its new value. The editor itself as a value, or null, marks
             * the key for removal.
             */
            private final Map<String, Object> pending = new HashMap<>();
            /**
             * Set by clear(). commit wipes MMKV before writing pending changes, so edits made in
             * the same editor survive the clear.
             */
            private boolean cleared = false;

            @Override
            public MmkvEditor clear() {
                synchronized (lock) {
                    cleared = true;
                    return this;
                }
            }

            @Override
            public boolean commit() {
                synchronized (lock) {
                    boolean cr = false;
                    // The clear runs first and is reported later as cr, which makes listeners get
                    // a null-key call before the per-key calls.
                    if (cleared) {
                        mmkv.clearAll();
                        cleared = false;
                        cr = true;
                    }
                    boolean nl;
                    List<String> nm = null;
                    Set<OnSharedPreferenceChangeListener> nn = null;
                    // Copies the listener set under the outer lock so that listeners can register
                    // or unregister while MMKV is written without touching the set being iterated.
                    synchronized (MmkvSharedPreferences.this.lock) {
                        nl = listeners.size() > 0;
                        if (nl) {
                            nm = new ArrayList<>();
                            nn = new HashSet<>(listeners.keySet());
                        }
                    }
                    Iterator<Entry<String, Object>> iterator = pending.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Entry<String, Object> entry = iterator.next();
                        String key = entry.getKey();
                        Object o = entry.getValue();
                        // 删除
                        if (o == this || o == null) {
                            // Removal deletes every stored variant of the key, for example both
                            // "k@Integer" and "k@String", because the type being removed is not
                            // known.
                            String[] keys = mmkv.allKeys();
                            if (keys != null) {
                                String prefix = key + "@";
                                int i = 0, l = keys.length;
                                while (i < l) {
                                    String k = keys[i];
                                    if (k != null) {
                                        if (k.startsWith(prefix)) {
                                            mmkv.remove(k);
                                        }
                                    }
                                    i++;
                                }
                            }
                        }
                        // 新增
                        else {
                            // Each value is written under the suffix of its runtime type, the same
                            // scheme the getters and getAll use.
                            if (o instanceof Boolean) {
                                mmkv.putBoolean(toMmkvKey(key, Boolean.class), (Boolean) o);
                            } else if (o instanceof Integer) {
                                mmkv.putInt(toMmkvKey(key, Integer.class), (Integer) o);
                            } else if (o instanceof Long) {
                                mmkv.putLong(toMmkvKey(key, Long.class), (Long) o);
                            } else if (o instanceof Float) {
                                mmkv.putFloat(toMmkvKey(key, Float.class), (Float) o);
                            } else if (o instanceof String) {
                                mmkv.putString(toMmkvKey(key, String.class), (String) o);
                            } else if (o instanceof Set) {
                                mmkv.putStringSet(toMmkvKey(key, Set.class), (Set<String>) o);
                            }
                        }
                        // Every pending key is recorded for notification, whether it was written,
                        // removed or unchanged.
                        if (nl) {
                            nm.add(key);
                        }
                    }
                    // Emptying pending lets the same editor be reused for a new batch after
                    // commit.
                    pending.clear();
                    if (nl) {
                        // Runs only when at least one listener was registered at the moment of the
                        // snapshot.
                        notifyListeners(nm, nn, cr);
                    }
                    return true;
                }
            }

            /**
             * Returns without calling anyone when there are no changed keys, so a clear()
             * committed with no pending keys produces no callback.
             */
            private void notifyListeners(List<String> keys, Set<OnSharedPreferenceChangeListener> listeners, boolean cleared) {
                if (listeners == null || listeners.isEmpty()) {
                    return;
                }
                if (keys == null || keys.isEmpty()) {
                    return;
                }
                // Off the main thread, the same call is reposted to the main thread. Listeners are
                // therefore always invoked there, possibly after commit has returned.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // The clear callback passes the raw mmkv object and a null key, before the
                    // per-key callbacks.
                    if (cleared) {
                        Iterator<OnSharedPreferenceChangeListener> iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            OnSharedPreferenceChangeListener listener = iterator.next();
                            if (listener == null) {
                                continue;
                            }
                            listener.onSharedPreferenceChanged(mmkv, null);
                        }
                    }
                    // Keys are reported from last to first in pending's iteration order. HashMap
                    // order is unspecified, so no insertion order is kept.
                    int i = keys.size() - 1;
                    while (i >= 0) {
                        String key = keys.get(i);
                        Iterator<OnSharedPreferenceChangeListener> iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            OnSharedPreferenceChangeListener listener = iterator.next();
                            if (listener == null) {
                                continue;
                            }
                            listener.onSharedPreferenceChanged(MmkvSharedPreferences.this, key);
                        }
                        i--;
                    }
                } else {
                    HandlerUtils.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyListeners(keys, listeners, cleared);
                        }
                    });
                }
            }

            @Override
            public void apply() {
                // Delegates to commit, so apply writes to MMKV on the calling thread instead of in
                // the background.
                commit();
            }

            @Override
            public MmkvEditor putBoolean(String key, boolean value) {
                synchronized (lock) {
                    // A later put for the same key within the same editor replaces the earlier
                    // one, whatever its type.
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public MmkvEditor putFloat(String key, float value) {
                synchronized (lock) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public MmkvEditor putInt(String key, int value) {
                synchronized (lock) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public MmkvEditor putLong(String key, long value) {
                synchronized (lock) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public MmkvEditor putString(String key, @Nullable String value) {
                synchronized (lock) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public MmkvEditor putStringSet(String key, @Nullable Set<String> values) {
                synchronized (lock) {
                    // The set is copied, so changes the caller makes to it after this call do not
                    // affect what is committed. A null set marks the key for removal.
                    pending.put(key, values == null ? null : new HashSet<String>(values));
                    return this;
                }
            }

            @Override
            public MmkvEditor remove(String key) {
                synchronized (lock) {
                    // Stores the editor itself as a marker value, which commit treats as a request
                    // to delete the key's typed entries.
                    pending.put(key, this);
                    return this;
                }
            }
        }
    }
}
