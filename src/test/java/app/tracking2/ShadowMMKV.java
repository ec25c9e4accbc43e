package app.tracking2;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test helper: MMKV's stores in memory, for the code that reads or writes MMKV (its native
 * library is not on this host). Every test has it (robolectric.properties); each test (each new
 * application) starts with empty stores, as with the platform's preferences.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, Long> HANDLES = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    @RealObject
    private MMKV realObject;

    /** The application of the test that last used the stores. */
    private static Object owner;

    @Implementation
    protected static MMKV mmkvWithID(String mmapId) {
        long handle = HANDLES.computeIfAbsent(mmapId, id -> (long) HANDLES.size() + 1);
        STORES.computeIfAbsent(handle, h -> new HashMap<>());
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, handle));
    }

    /**
     * Called with STORES held; a new test's application empties them (the handles stay valid). The
     * application is looked up before the lock: while the main thread creates it, Robolectric holds
     * its own lock, and the application's start reads MMKV too.
     */
    private Map<String, Object> store(Object application) {
        if (application != null && application != owner) {
            owner = application;
            STORES.values().forEach(Map::clear);
        }
        return STORES.get((Long) ReflectionHelpers.getField(realObject, "nativeHandle"));
    }

    /**
     * The test's application. Another thread (a request an earlier test sent) reads it without
     * Robolectric's lock, which the main thread holds while it creates the next application, whose
     * start may wait on a lock that thread holds (the service registry's); before it stands, that
     * thread keeps the stores as they are.
     */
    private static Object application() {
        return Looper.getMainLooper().isCurrentThread()
                ? RuntimeEnvironment.getApplication() : RuntimeEnvironment.application;
    }

    private boolean put(String key, Object value) {
        Object application = application();
        synchronized (STORES) {
            store(application).put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object application = application();
        synchronized (STORES) {
            Object value = store(application).get(key);
            return value == null ? defaultValue : (T) value;
        }
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        put(key, value);
        return realObject;
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        put(key, value);
        return realObject;
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        put(key, value);
        return realObject;
    }

    @Implementation
    protected int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        put(key, value);
        return realObject;
    }

    @Implementation
    protected long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean encode(String key, Parcelable value) {
        return put(key, value);
    }

    @Implementation
    protected <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return tClass.cast(get(key, null));
    }
}
