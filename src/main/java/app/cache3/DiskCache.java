/*
 * Encrypted key/value store built on a DiskLruCache given a 2 MB size, in a named directory under
 * the app's files directory. Every public method is synchronized and first opens the store,
 * creating the directory if the constructor found none. write encrypts value bytes in place before
 * storing. read decrypts and returns null on any failure.
 */
package app.cache3;

import android.content.Context;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import keychain.KeyChainProvider;
import storage.CacheValue;
import storage.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class DiskCache {
    public static class DiskEntry extends CacheValue {
    }

    /**
     * Set once diskLru exists; constructors set it only if the directory already exists.
     */
    private boolean initialized;

    private DiskLruCache diskLru;
    private Crypto crypto;
    private File cacheDir;

    public DiskCache(Context context, String cacheDirName, SystemNativeCryptoLibrary cryptoLibrary) {
        crypto = new Crypto(new KeyChainProvider(context), cryptoLibrary);
        cacheDir = new File(context.getFilesDir().getAbsolutePath(), cacheDirName);
        if (cacheDir.exists()) {
            initialized = true;
            this.diskLru = new DiskLruCache(cacheDir, 2 * 1024 * 1024);//2M
            compact();
        }
    }

    /**
     * Same as the other constructor, but builds its own native crypto library instance.
     */
    public DiskCache(Context context, String cacheDirName) {
        crypto = new Crypto(new KeyChainProvider(context), new SystemNativeCryptoLibrary());
        cacheDir = new File(context.getFilesDir().getAbsolutePath(), cacheDirName);
        if (cacheDir.exists()) {
            initialized = true;
            this.diskLru = new DiskLruCache(cacheDir, 2 * 1024 * 1024);//2M
            compact();
        }
    }

    private void createDiskCache() {
        initialized = true;
        cacheDir.mkdirs();
        this.diskLru = new DiskLruCache(cacheDir, 2 * 1024 * 1024);//2M
        compact();
    }

    private void ensureOpen() {
        if (!initialized) {
            createDiskCache();
        }
    }

    public synchronized CacheValue read(String key) {
        // Runs before the null check, so even a null-key read creates the directory.
        ensureOpen();
        if (key == null) {
            return null;
        }
        if (!crypto.isAvailable()) {
            return null;
        }

        CacheValue entry = diskLru.get(key);
        // Entries of one byte or less are treated as missing and are not decrypted.
        if (entry == null || entry.bytes == null || entry.bytes.length <= 1) {
            return null;
        }
        try {
            // The plaintext replaces the ciphertext in the returned entry; any decrypt error,
            // including a missing native library, yields null.
            entry.bytes = crypto.decrypt(entry.bytes, new Entity(""));
        } catch (KeyChainException e) {
            e.printStackTrace();
            return null;
        } catch (CryptoInitializationException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
        return entry;
    }

    public synchronized void compact() {
        ensureOpen();
        diskLru.trim();
    }

    public synchronized void write(String key, CacheValue value) {
        ensureOpen();
        if (key == null || value == null) {
            return;
        }
        if (!crypto.isAvailable()) {
            return;
        }
        try {
            // The caller's object is changed: its bytes now hold ciphertext. Any failure is
            // printed and nothing is stored.
            value.bytes = crypto.encrypt(value.bytes, new Entity(""));
            diskLru.put(key, value);
        } catch (KeyChainException e) {
            e.printStackTrace();
        } catch (CryptoInitializationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public synchronized void remove(String key) {
        ensureOpen();
        diskLru.remove(key);
    }
}
