/*
 * Two-level cache: a small in-memory LRU in front of an encrypted disk store kept in a named
 * directory under the app's files directory. Puts update memory at once and write to disk on a
 * background pool. Loads try memory first, then decrypt from disk and refill memory. The disk
 * store is built lazily by the first call that passes a Context, so evictions before that only
 * clear memory.
 */
package app.cache3;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util9.ByteConverter;
import app.util9.ParcelCodec;
import store.AbstractStore;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import storage.CacheValue;
import constants.ConstantHolder;
import constants.ConstantListener;

import java.util.Objects;

public abstract class BaseCache extends AbstractStore {
    /**
     * Loaded once for all instances when the class initializes; a load failure is only printed, so
     * the class still loads.
     */
    private static SystemNativeCryptoLibrary cryptoLibrary = new SystemNativeCryptoLibrary();

    static {
        try {
            cryptoLibrary.ensureCryptoLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only when a disk store is first built. It just selects whether the shared library
     * instance goes to DiskCache, which encrypts in either case.
     */
    public static boolean encryptionEnabled = false;

    /**
     * volatile so the unlocked check in ensureDiskCache sees a fully built store.
     */
    private volatile DiskCache diskCache;

    private MemoryCache memoryCache;

    private String cacheDirName;

    private Object lock = new Object();

    public BaseCache(@NonNull String cacheDirName) {
        checkCacheDirName(cacheDirName);
        this.cacheDirName = cacheDirName;
        this.memoryCache = new MemoryCache();
    }

    /**
     * One fixed name skips the check; any other name needs a registered listener, or
     * requireNonNull throws. With prefixes {"biz_"}, "biz_user" passes and "user" throws
     * IllegalArgumentException.
     */
    private static void checkCacheDirName(String name) {
        if ("com.didi.sdk.login.c.j".equals(name)) {
            return;
        }
        ConstantListener listener = ConstantHolder.getInstance().getListener();
        Objects.requireNonNull(listener, "ConstantListener not set, please call ConstantHolder.getInstance().setConstantListener");
        String[] prefixes = listener.getPrefixes();
        boolean match = false;
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                match = true;
                break;
            }
        }
        if (!match) {
            throw new IllegalArgumentException("cacheDirName not start with business id!");
        }
    }

    private void ensureDiskCache(Context context) {
        if (this.diskCache != null) {
            return;
        }

        synchronized (lock) {
            if (this.diskCache == null) {
                DiskCache created;
                if (encryptionEnabled) {
                    created = new DiskCache(context, cacheDirName, cryptoLibrary);
                } else {
                    created = new DiskCache(context, cacheDirName);
                }
                // Compacted before assignment, so no thread sees the store untrimmed.
                created.compact();
                this.diskCache = created;
            }
        }
    }

    public void evict(String key) {
        removeFromMemory(key);
        removeFromDisk(key);
    }

    /**
     * Memory hits return the object as it was put (Long, String or Parcelable). Disk hits return
     * decrypted bytes, which are then cached, so later loads of that key return the byte array.
     * Returns null when neither level has the key.
     */
    public Object load(Context context, String key) {
        Object object = getFromMemory(key);
        if (object != null) {
            return object;
        }
        DiskCache.DiskEntry entry = readEntry(context, key);
        if (entry != null && entry.bytes != null) {
            object = entry.bytes;
        }
        if (!memoryCache.contains2(key) && object != null) {
            putInMemory(key, object);
        }
        return object;
    }

    /**
     * Values found in memory are re-encoded to bytes without touching disk; only misses decrypt
     * from disk. Null bytes mean not found.
     */
    protected DiskCache.DiskEntry readEntry(Context context, String key) {
        ensureDiskCache(context);
        if (diskCache == null) {
            return new DiskCache.DiskEntry();
        }
        DiskCache.DiskEntry diskEntry = new DiskCache.DiskEntry();
        Object object = getFromMemory(key);
        if (object instanceof Long) {
            diskEntry.bytes = ByteConverter.toBytes((Long) object);
            return diskEntry;
        }

        if (object instanceof String) {
            diskEntry.bytes = ((String) object).getBytes();
            return diskEntry;
        }

        if (object instanceof Parcelable) {
            diskEntry.bytes = ParcelCodec.toBytes((Parcelable) object);
            return diskEntry;
        }
        CacheValue entry = this.diskCache.read(key);
        if (entry != null) {
            diskEntry.bytes = entry.bytes;
        }
        return diskEntry;
    }

    /**
     * Memory changes at once; the disk copy lands later on a pool thread. A null key is ignored.
     */
    public void putLong(Context context, String key, long value) {
        if (key == null) {
            return;
        }
        putInMemory(key, value);
        DiskCache.DiskEntry entry = new DiskCache.DiskEntry();
        entry.bytes = ByteConverter.toBytes(value);
        writeAsync(context, key, entry);
    }

    public void putString(final Context context, final String key, String value) {
        if (key == null || value == null) {
            return;
        }
        putInMemory(key, value);
        DiskCache.DiskEntry entry = new DiskCache.DiskEntry();
        entry.bytes = value.getBytes();
        writeAsync(context, key, entry);
    }

    /**
     * The store is created on the caller's thread before posting, so the task reads an assigned
     * field.
     */
    protected void writeAsync(Context context, final String key, final DiskCache.DiskEntry value) {
        ensureDiskCache(context);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                diskCache.write(key, value);
            }
        });
    }

    /**
     * No-op until some Context-taking call has opened the store.
     */
    protected void removeFromDisk(String key) {
        if (diskCache != null) {
            diskCache.remove(key);
        }
    }

    protected Object getFromMemory(String key) {
        return memoryCache.get(key);
    }

    protected void putInMemory(String key, Object value) {
        putInMemoryWithTtl(key, value, -2);
    }

    protected void putInMemoryWithTtl(String key, Object value, long ttl) {
        this.memoryCache.put(key, value, ttl);
    }

    protected void removeFromMemory(String key) {
        memoryCache.remove(key);
    }

}
