/*
 * Stores byte arrays as files in one directory and tracks them by file name in an LRU cache capped
 * by entry count. When an entry leaves that cache without being replaced, its file is deleted, so
 * expiry, eviction, removal and read errors all clean up disk. create makes the directory and,
 * given a filter, loads the matching files already there, oldest first. get serves bytes only for
 * entries younger than maxAgeMillis. Every disk operation runs inside a StrictMode disk-access
 * permit that is restored in a finally block, and the instance methods are synchronized.
 */
package com.google.android.libraries.navigation.internal.common2;

import android.os.StrictMode;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.base.Clock;
import com.google.android.libraries.navigation.internal.base.Log2;
import com.google.android.libraries.navigation.internal.base.ObjectsUtil;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.StrictModeUtil;
import com.google.android.libraries.navigation.internal.files.FileBytes;
import com.google.android.libraries.navigation.internal.compat.Closeables;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class DiskCache {
    private static final String TAG = "";
    @NonNull
    private final File cacheDir;
    /**
     * Keyed by file name. Every way an entry leaves goes through this cache, so the file is
     * deleted in entryRemoved.
     */
    private final FileLruCache lruCache;
    @NonNull
    private final long maxAgeMillis;
    @NonNull
    private final Clock clock;
    @NonNull
    private final StrictModeUtil strictModeUtil;
    @NonNull
    private final FileFactory fileFactory;
    @NonNull
    private final IoUtils ioUtils;

    @VisibleForTesting
    static final class CacheEntry {
        @NonNull
        public final File file;
        @NonNull
        public final String fileName;
        public final long lastModified;

        private CacheEntry(@NonNull File file, @NonNull String filename, long lastModified) {
            this.file = Preconditions.checkNotNull(file, "file");
            this.fileName = Preconditions.checkNotNull(filename, "filename");
            this.lastModified = lastModified;
        }

        public static CacheEntry of(@NonNull File file) {
            Preconditions.checkNotNull(file, "file");
            // File.lastModified returns 0 if the file is missing or cannot be read, so such an
            // entry looks very old.
            return new CacheEntry(file, file.getName(), file.lastModified());
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CacheEntry)) {
                return false;
            }
            CacheEntry cacheEntry = (CacheEntry) obj;
            return ObjectsUtil.equal(this.file, cacheEntry.file) && ObjectsUtil.equal(this.fileName, cacheEntry.fileName) && ObjectsUtil.equal(this.lastModified, cacheEntry.lastModified);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            Object[] fields = {this.file};
            return Arrays.hashCode(fields);
        }

        @Override // java.lang.Object
        public final String toString() {
            return String.format("DiskCacheEntry[%s@%s]", this.fileName, Long.valueOf(this.lastModified));
        }
    }

    @VisibleForTesting
    static final class EntryComparator implements Comparator {
        public static final EntryComparator INSTANCE = new EntryComparator();

        // Orders oldest first; entries of equal age are ordered by file name.
        private static int compareByAge(@Nullable CacheEntry left, @Nullable CacheEntry right) {
            if (left == null && right == null) {
                return 0;
            }
            if (left == null) {
                return -1;
            }
            if (right == null) {
                return 1;
            }
            long leftTime = left.lastModified;
            long rightTime = right.lastModified;
            if (leftTime < rightTime) {
                return -1;
            }
            if (leftTime > rightTime) {
                return 1;
            }
            return left.fileName.compareTo(right.fileName);
        }

        @Override // java.util.Comparator
        public final int compare(@Nullable Object left, @Nullable Object right) {
            // The casts are unchecked, so any argument that is neither a CacheEntry nor null
            // throws ClassCastException.
            return compareByAge((CacheEntry) left, (CacheEntry) right);
        }
    }

    @VisibleForTesting
    static final class FileFactory {
        public static final FileFactory INSTANCE = new FileFactory();

        private FileFactory() {
        }

        public static File newFile(File parent, String child) {
            return new File(parent, child);
        }

        /**
         * Creates the file or truncates an existing one, so put overwrites the old content rather
         * than appending to it.
         */
        public static FileOutputStream newOutputStream(File file) throws FileNotFoundException {
            return new FileOutputStream(file);
        }
    }

    @VisibleForTesting
    static final class FileLruCache extends LruCache {
        public FileLruCache(int maxSize) {
            super(maxSize);
        }

        // Deletes the backing file once an entry leaves the cache without a replacement.
        private static void deleteEvictedFile(CacheEntry oldValue, CacheEntry newValue) {
            if (oldValue == null || newValue != null) {
                return;
            }
            oldValue.file.delete();
        }

        @Override // android.util.LruCache
        public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
            String filename = (String) key;
            deleteEvictedFile((CacheEntry) oldValue, (CacheEntry) newValue);
        }
    }

    @VisibleForTesting
    static final class IoUtils {
        public static final IoUtils INSTANCE = new IoUtils();

        private IoUtils() {
        }

        public static void close(@Nullable Closeable closeable) {
            Closeables.closeQuietly(closeable);
        }

        public static byte[] readBytes(File file) throws IOException {
            return FileBytes.readAllBytes(file);
        }
    }

    @VisibleForTesting
    private DiskCache(@NonNull File cacheDirFile, @NonNull FileLruCache lruCache, long maxAgeMillis, @NonNull Clock clock, @NonNull StrictModeUtil strictModeUtil, @NonNull FileFactory fileFactory, @NonNull IoUtils ioUtilsHelper) {
        this.cacheDir = Preconditions.checkNotNull(cacheDirFile, "cacheDirFile");
        this.lruCache = Preconditions.checkNotNull(lruCache, "lruCache");
        this.maxAgeMillis = maxAgeMillis;
        this.clock = Preconditions.checkNotNull(clock, "clock");
        this.strictModeUtil = Preconditions.checkNotNull(strictModeUtil, "strictModeUtil");
        this.fileFactory = Preconditions.checkNotNull(fileFactory, "fileFactory");
        this.ioUtils = Preconditions.checkNotNull(ioUtilsHelper, "ioUtilsHelper");
    }

    @Nullable
    public static DiskCache create(@NonNull String cacheDirPath, int maxEntries, long maxAgeMillis, @Nullable FileFilter filter) {
        Preconditions.checkNotNull(cacheDirPath, "cacheDirPath");
        StrictModeUtil strictModeUtil = StrictModeUtil.INSTANCE;
        StrictMode.ThreadPolicy policy = strictModeUtil.permitDiskAccess();
        try {
            File file = new File(cacheDirPath);
            file.mkdirs();
            if (file.exists() && file.isDirectory()) {
                DiskCache diskCache = new DiskCache(file, new FileLruCache(maxEntries), maxAgeMillis, Clock.INSTANCE, strictModeUtil, FileFactory.INSTANCE, IoUtils.INSTANCE);
                if (filter != null) {
                    diskCache.loadFromDisk(filter);
                }
                return diskCache;
            }
            Log2.isLoggable(TAG, 6);
        } finally {
            // Restores the thread's previous StrictMode policy on every path, including the early
            // return.
            StrictModeUtil.restore(policy);
        }
        return null;
    }

    /**
     * Only called from create, before the instance is handed out. Each matching file becomes an
     * entry keyed by its name.
     */
    private final synchronized void loadFromDisk(@NonNull FileFilter fileFilter) {
        Preconditions.checkNotNull(fileFilter, "filter");
        Log2.isLoggable(TAG, 4);
        StrictMode.ThreadPolicy policy = this.strictModeUtil.permitDiskAccess();
        try {
            File[] listFiles = this.cacheDir.listFiles(fileFilter);
            // listFiles returns null if the directory cannot be read, and then nothing is loaded.
            if (listFiles != null) {
                if (listFiles.length != 0) {
                    Log2.isLoggable(TAG, 4);
                    int length = listFiles.length;
                    CacheEntry[] entries = new CacheEntry[length];
                    for (int i = 0; i < listFiles.length; i++) {
                        entries[i] = CacheEntry.of(listFiles[i]);
                    }
                    // Insert oldest first so the newest files are the most recently used.
                    Arrays.sort(entries, EntryComparator.INSTANCE);
                    // If there are more files than entries allowed, the oldest are evicted as
                    // newer ones go in. For example, with maxEntries 2 and files a, b and c
                    // modified at times 1, 2 and 3, inserting c evicts a and deletes a's file.
                    for (int j = 0; j < length; j++) {
                        CacheEntry cacheEntry = entries[j];
                        this.lruCache.put(cacheEntry.fileName, cacheEntry);
                    }
                    if (Log2.isLoggable(TAG, 4)) {
                        this.lruCache.size();
                        this.lruCache.maxSize();
                    }
                }
            }
        } finally {
            StrictModeUtil.restore(policy);
        }
    }

    @Nullable
    public final synchronized byte[] get(@NonNull String filename) {
        Preconditions.checkNotNull(filename, "filename");
        Log2.isLoggable(TAG, 2);
        StrictMode.ThreadPolicy policy = this.strictModeUtil.permitDiskAccess();
        try {
            // A hit also makes this the most recently used entry.
            CacheEntry cacheEntry = (CacheEntry) this.lruCache.get(filename);
            if (cacheEntry == null) {
                Log2.isLoggable(TAG, 2);
                return null;
            } else if (Clock.currentTimeMillis() - cacheEntry.lastModified > this.maxAgeMillis) {
                Log2.isLoggable(TAG, 3);
                // Removing through the cache also deletes the expired file, via entryRemoved.
                this.lruCache.remove(filename);
                return null;
            } else {
                byte[] readBytes = IoUtils.readBytes(cacheEntry.file);
                if (readBytes == null) {
                    Log2.isLoggable(TAG, 6);
                    this.lruCache.remove(filename);
                    return null;
                }
                Log2.isLoggable(TAG, 3);
                return readBytes;
            }
        } catch (IOException e) {
            Log2.isLoggable(TAG, 6);
            this.lruCache.remove(filename);
            return null;
        } finally {
            StrictModeUtil.restore(policy);
        }
    }

    public final synchronized void put(@NonNull String filename, @NonNull byte[] fileBytes) {
        Preconditions.checkNotNull(filename, "filename");
        Preconditions.checkNotNull(fileBytes, "fileBytes");
        if (Log2.isLoggable(TAG, 3)) {
            int length = fileBytes.length;
        }
        FileOutputStream fileOutputStream = null;
        StrictMode.ThreadPolicy policy = this.strictModeUtil.permitDiskAccess();
        try {
            // The file name is used directly as a child path of the cache directory.
            File newFile = FileFactory.newFile(this.cacheDir, filename);
            fileOutputStream = FileFactory.newOutputStream(newFile);
            fileOutputStream.write(fileBytes);
            // The entry is recorded only after the write succeeds, and its timestamp is read from
            // the written file. Putting an existing name replaces the entry without deleting the
            // file.
            this.lruCache.put(filename, CacheEntry.of(newFile));
        } catch (IOException e) {
            Log2.isLoggable(TAG, 6);
            // Drops any earlier entry for this name, which deletes the file at this path through
            // entryRemoved.
            this.lruCache.remove(filename);
        } finally {
            if (fileOutputStream != null) {
                IoUtils.close(fileOutputStream);
            }
            StrictModeUtil.restore(policy);
        }
    }

    public final synchronized void remove(@NonNull String filename) {
        Preconditions.checkNotNull(filename, "filename");
        Log2.isLoggable(TAG, 3);
        StrictMode.ThreadPolicy policy = this.strictModeUtil.permitDiskAccess();
        try {
            // When an entry exists, its file is deleted as well. An unknown name is a no-op.
            this.lruCache.remove(filename);
            Log2.isLoggable(TAG, 3);
        } finally {
            StrictModeUtil.restore(policy);
        }
    }
}
