/*
 * Keeps a directory of files named "<key>_<timestamp>" within byte and file-count limits. create
 * schedules a scan that counts the existing files and maps each parsable key to the timestamp in
 * its name, and put also runs the scan first. put moves a file in under a fresh name, deletes the
 * key's previous file and schedules trimCache, which deletes the least recently modified
 * unreferenced files. acquire and release count references by absolute path, and touch advances
 * the modification time of a fresh entry.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.ob.Clock;

import java.io.File;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

class FileCache {
    private static final Logger2 LOG = Logger2.create("com/google/android/libraries/navigation/internal/ux/d");
    private final Clock clock;
    private final Executor executor;
    private final NavState flags;
    /**
     * Time budget in milliseconds for a time-limited evict, measured with elapsedRealtime. It is
     * not the expiry age, which comes from getMaxAgeMillis.
     */
    private long maxAgeMillis = 1000;
    private final long maxBytes;
    private final int maxCount;
    /**
     * Maps each key to the timestamp parsed from its file name or written into it, from which
     * lookupFile rebuilds the current file name.
     */
    private final Map<String, Long> entrySizes = new HashMap();
    /**
     * Reference counts keyed by absolute file path. evict skips any file that has an entry here.
     */
    private final Map<String, Integer> refCounts = new HashMap();
    private final File directory;
    /**
     * fileCount and totalBytes start at -1 to mean not yet scanned. scanDirectory resets them to 0
     * and sums, so its listing runs once.
     */
    private int fileCount;
    private long totalBytes;
    /**
     * The eviction targets are half the limits, for example 50 MB for a maxBytes of 100 MB, so a
     * trim leaves the cache well below the limits rather than just under them.
     */
    private final long targetBytes;
    private final int targetCount;

    /**
     * Captures lastModified at construction so that sorting compares fixed values even if a file's
     * time changes. Entries sort oldest first.
     */
    private static final class FileEntry implements Comparable {
        public final File file;
        private final long lastModified;

        FileEntry(File file) {
            this.file = file;
            this.lastModified = file.lastModified();
        }

        private final int compareByModified(FileEntry fileEntry) {
            long mine = this.lastModified;
            long other = fileEntry.lastModified;
            if (mine < other) {
                return -1;
            }
            if (mine == other) {
                return 0;
            }
            return 1;
        }

        @Override // java.lang.Comparable
        public final int compareTo(Object obj) {
            return compareByModified((FileEntry) obj);
        }
    }

    private FileCache(Executor executor, Clock clock, NavState flags, String path, long maxBytes, int maxCount) {
        this.executor = executor;
        this.clock = clock;
        this.flags = flags;
        this.directory = new File(path);
        this.maxBytes = maxBytes;
        this.targetBytes = maxBytes >> 1;
        this.maxCount = maxCount;
        this.targetCount = maxCount >> 1;
        this.fileCount = -1;
        this.totalBytes = -1L;
    }

    static FileCache create(Executor executor, Clock clock, NavState flags, String path, long maxBytes, int maxCount) {
        final FileCache fileCache = new FileCache(executor, clock, flags, path, maxBytes, maxCount);
        executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                fileCache.scanDirectory();
            }
        });
        return fileCache;
    }

    private final long getMaxAgeMillis() {
        return TimeUnit.DAYS.toMillis(this.flags.getCacheSettings().expiryDays);
    }

    private final long currentTimeMillis() {
        return this.clock.currentTimeMillis();
    }

    private synchronized void scanDirectory() {
        if (this.fileCount < 0 || this.totalBytes < 0) {
            this.fileCount = 0;
            this.totalBytes = 0L;
            // A null listing leaves both counts at 0, so the scan is not retried.
            File[] listFiles = this.directory.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isFile()) {
                        updateStats(1, file.length());
                        // Every regular file is counted, but only names that parse are indexed. If
                        // two files share a key, the one listed later wins.
                        addEntry(file.getName());
                    }
                }
            }
        }
    }

    private final String lookupFile(String str) {
        if (str == null) {
            return null;
        }
        Long l = this.entrySizes.get(str);
        if (l == null) {
            return null;
        }
        return buildName(str, l.longValue());
    }

    private static String parseKey(String str) {
        Map.Entry<String, Long> parseEntry = parseEntry(str);
        if (parseEntry == null) {
            return null;
        }
        return parseEntry.getKey();
    }

    private final String getFilePath(String str) {
        if (str != null && this.directory.exists()) {
            return this.directory.getAbsolutePath() + File.separator + str;
        }
        return null;
    }

    // File names have the form "<key>_<timestamp>".
    private static Map.Entry<String, Long> parseEntry(String str) {
        // Exactly one underscore is accepted: "abc_42" parses to ("abc", 42), while "a_b_5" splits
        // into three parts and returns null, as does a non-numeric suffix.
        String[] split = str.split("_");
        if (split.length != 2) {
            return null;
        }
        try {
            long parseLong = Long.parseLong(split[1]);
            return new AbstractMap.SimpleImmutableEntry(split[0], Long.valueOf(parseLong));
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    private final synchronized void addEntry(String str) {
        Map.Entry<String, Long> parseEntry = parseEntry(str);
        if (parseEntry != null) {
            this.entrySizes.put(parseEntry.getKey(), parseEntry.getValue());
        }
    }

    private final void removeEntry(String str) {
        String parseKey = parseKey(str);
        if (parseKey != null) {
            this.entrySizes.remove(parseKey);
        }
    }

    synchronized void release(String str) {
        if (str == null) {
            return;
        }
        // A count of 1 removes the key instead of storing 0, so containsKey in evict means at
        // least one holder remains.
        Integer num = this.refCounts.get(str);
        if (num == null) {
            this.refCounts.remove(str);
        } else if (num.intValue() == 1) {
            this.refCounts.remove(str);
        } else if (num.intValue() > 1) {
            this.refCounts.put(str, Integer.valueOf(num.intValue() - 1));
        }
    }

    private static String buildName(String key, long timestamp) {
        return key + "_" + timestamp;
    }

    final synchronized String getPath(String str) {
        return getFilePath(lookupFile(str));
    }

    synchronized void acquire(String str) {
        if (str == null) {
            return;
        }
        Integer num = this.refCounts.get(str);
        this.refCounts.put(str, num == null ? 1 : Integer.valueOf(num.intValue() + 1));
    }

    final synchronized void trimCache() {
        // Runs only when a limit is exceeded, then evicts down to the half-size targets with the
        // time budget on.
        if (this.totalBytes > this.maxBytes || this.fileCount > this.maxCount) {
            evict(this.targetBytes, this.targetCount, true);
        }
    }

    // Deletes the oldest unreferenced files until both limits are met or, if time limited, the time budget runs out.
    private void evict(long byteLimit, int countLimit, boolean timeLimited) {
        File[] listFiles = this.directory.listFiles();
        if (listFiles == null) {
            return;
        }
        int length = listFiles.length;
        FileEntry[] fileEntryArr = new FileEntry[length];
        for (int i = 0; i < listFiles.length; i++) {
            fileEntryArr[i] = new FileEntry(listFiles[i]);
        }
        Arrays.sort(fileEntryArr);
        long startTime = this.clock.elapsedRealtime();
        for (int i = 0; i < length; i++) {
            File file = fileEntryArr[i].file;
            if (file.isFile()) {
                if (this.refCounts.containsKey(file.getAbsolutePath())) {
                    file.getAbsolutePath();
                    this.refCounts.get(file.getAbsolutePath());
                } else {
                    // When a delete fails, the counts stay unchanged and the loop moves on to the
                    // next file.
                    if (deleteFile(file)) {
                        file.getName();
                    } else {
                        file.getName();
                    }
                    // Stops as soon as both counts are at or under the requested limits.
                    if (this.totalBytes <= byteLimit && this.fileCount <= countLimit) {
                        return;
                    }
                    // Once the time budget has passed, stops as soon as the counts are back under
                    // the hard limits, even if they are still above the targets. Without the
                    // budget the loop goes on until the targets are met or the list ends.
                    if (timeLimited && this.clock.elapsedRealtime() - startTime > this.maxAgeMillis && this.totalBytes <= this.maxBytes && this.fileCount <= this.maxCount) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the key's file exists, is non-empty and has a name timestamp no older
     * than expiryDays. For example, with 30 days an entry written 31 days ago returns false. On
     * success the modification time becomes now, which moves the file to the end of the eviction
     * order.
     */
    final synchronized boolean touch(String str) {
        String path = getPath(str);
        if (path == null) {
            return false;
        }
        try {
            // The path stays referenced until the finally block releases it, including on the
            // early returns.
            acquire(path);
            File file = new File(path);
            if (!file.exists() || file.length() == 0) {
                return false;
            }
            Long l = this.entrySizes.get(str);
            if (l != null && l.longValue() < this.clock.currentTimeMillis() - getMaxAgeMillis()) {
                return false;
            }
            file.setLastModified(currentTimeMillis());
            return true;
        } finally {
            release(path);
        }
    }

    private synchronized void updateStats(int countDelta, long bytesDelta) {
        this.fileCount += countDelta;
        this.totalBytes += bytesDelta;
    }

    private final boolean deleteFile(File file) {
        // The length is read before deleting because a deleted file reports 0, and the byte total
        // would then not shrink.
        long length = file.length();
        if (!file.delete()) {
            return false;
        }
        updateStats(-1, -length);
        removeEntry(file.getName());
        return true;
    }

    /**
     * Moves the given file into the cache under key str. Returns false if the directory is missing
     * or the rename fails.
     */
    synchronized boolean put(File file, String str) {
        scanDirectory();
        long currentTimeMillis = currentTimeMillis();
        String filePath = getFilePath(buildName(str, currentTimeMillis));
        if (filePath == null) {
            return false;
        }
        try {
            acquire(filePath);
            String path = getPath(str);
            // Any older file for the key is deleted and its size subtracted first. The count drops
            // here and rises again after the rename.
            if (this.entrySizes.get(str) != null && path != null) {
                File file2 = new File(path);
                updateStats(-1, -file2.length());
                file2.delete();
            }
            File file3 = new File(filePath);
            // If the rename fails, the old file is already gone, so the key's entry is dropped and
            // lookups return null.
            if (!file.renameTo(file3)) {
                file.getAbsolutePath();
                this.entrySizes.remove(str);
                return false;
            }
            this.entrySizes.put(str, Long.valueOf(currentTimeMillis));
            file3.setLastModified(currentTimeMillis);
            updateStats(1, file3.length());
            this.executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    FileCache.this.trimCache();
                }
            });
            return true;
        } finally {
            release(filePath);
        }
    }
}
