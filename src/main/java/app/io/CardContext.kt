/*
 * Caches XML strings on disk, keyed by URL. put hashes the URL with Md5Utils into a cache key and
 * hands a StringCacheWriter to XmlDiskCache, which opens a DiskLruCache lazily and writes the
 * entry under a per-key lock from KeyLocker. getFile hashes the URL the same way and returns the
 * cached file, or null. KeyLocker counts the threads using each key, keeps one ReentrantLock per
 * key and recycles those entries through a small pool. Failures in put and getFile are logged, not
 * thrown.
 */
package app.io

import android.content.Context
import utils.AppLog
import utils.Md5Utils
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.util.ArrayDeque
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CardContext(context: Context) {

    private val xmlDiskCache =
        XmlDiskCache(context, "card_xml_disk_cache", DISK_CACHE_SIZE);

    /**
     * Any exception from writing is caught and logged here, including non-IO exceptions thrown by
     * the writer, so callers never see a failed write.
     */
    fun put(url: String, xml: String) {
        try {
            xmlDiskCache.writeEntry(
                hashKey(url),
                StringCacheWriter(xml)
            )
        } catch (e: Exception) {
            AppLog.logErrorThrowable("diskcache error", e)
        }
    }

    /**
     * put and getFile must derive the key the same way, or stored entries are never found again.
     */
    private fun hashKey(url: String): String {
        return Md5Utils.digestHex(url)
    }

    /**
     * Returns null when no entry exists for the URL or the cache can't be opened.
     */
    fun getFile(url: String): File? {
        return xmlDiskCache.getFile(hashKey(url))
    }

    class StringCacheWriter(private val data: String) : FileWriteCheck {
        /**
         * PrintWriter swallows IO errors itself, so success is read from checkError after close. A
         * FileNotFoundException returns false once the finally block has run with ps still null.
         */
        override fun write(file: File): Boolean {
            var ps: PrintWriter? = null
            try {
                ps = PrintWriter(FileOutputStream(file))
                ps.write(data)
            } catch (e: FileNotFoundException) {
                AppLog.logErrorThrowable(
                    "Failed to find file to write to disk cache",
                    e
                )
                return false
            } finally {
                try {
                    ps?.close()
                } catch (ignored: IOException) {
                }
            }
            return ps?.checkError() == false
        }
    }

    class XmlDiskCache(
        context: Context,
        diskCacheName: String,
        private val maxSize: Int
    ) {
        private val cacheDir: File
        private val context: Context
        private val keyLocks = KeyLocker()
        private var lruCache: DiskLruCache? = null
        private val logTag = "XMLDiskCache"
        /**
         * Synchronized so two threads can't both see null and open the cache twice. It opens with
         * app version 1, one value per entry and maxSize bytes (1048576 from DISK_CACHE_SIZE).
         */
        @Synchronized
        private fun openCache(): DiskLruCache {
            if (lruCache == null) {
                lruCache = DiskLruCache.open(cacheDir, 1, 1, maxSize.toLong())
            }
            return lruCache!!
        }

        fun getFile(key: String): File? {
            try {
                // openCache can throw IOException when the directory is unusable; the catch below
                // turns that into null.
                val cacheSnapshot = openCache()[key]
                return cacheSnapshot?.getFile(0)
            } catch (e: IOException) {
                AppLog.logErrorWithThrowable(logTag, "Unable to get from disk cache", e)
            }

            return null
        }

        fun writeEntry(
            key: String,
            writer: FileWriteCheck
        ) {
            // Locking the key first makes writers of the same URL run one at a time. edit can
            // still return null for a key that already has an open edit, and then nothing is
            // written.
            keyLocks.lock(key)
            try {
                val disk = openCache()
                val diskEditor = disk.edit(key)
                val file: File
                try {
                    if (diskEditor != null) {
                        try {
                            file = diskEditor.getFile(0)
                            // Value 0 of the entry is the file the writer fills, and the entry is
                            // committed only when the writer returns true.
                            if (writer.write(file)) {
                                diskEditor.commit()
                            }
                        } finally {
                            // After a commit this does nothing. Otherwise it aborts, so a writer
                            // that returns false or throws leaves no half-written entry or open
                            // editor.
                            diskEditor.abortUnlessCommitted()
                        }
                    }
                } catch (e: IOException) {
                    AppLog.logErrorWithThrowable(logTag, "Unable to put to disk cache", e)
                }
            } catch (e: IOException) {
                AppLog.logErrorWithThrowable(logTag, "Unable to put to disk cache", e)
            } finally {
                // In finally so the key's count in KeyLocker drops even when the writer throws.
                keyLocks.unlock(key)
            }
        }

        init {
            this.context = context
            // logTag is declared above this block, so it is already set when the warning below
            // uses it.
            val cachedDir = File(context.cacheDir, diskCacheName)
            // mkdirs returns false when the directory already exists, so the warning fires only
            // when the path is missing or not a directory afterwards. cacheDir is assigned either
            // way.
            if (!cachedDir.mkdirs() && (!cachedDir.exists() || !cachedDir.isDirectory)) {
                AppLog.logWarningTagged(logTag, "cacheDirectory not exist $cachedDir")
            }
            cacheDir = cachedDir
        }
    }

    class KeyLocker {

        private val lockEntries: MutableMap<String, LockEntry> = hashMapOf()
        private val entryPool = LockEntryPool()

        /**
         * The map and count change under the KeyLocker monitor, but blocking on the entry's lock
         * happens outside it, so a thread waiting on one key does not hold up other keys. Each
         * lock needs one unlock from the same thread.
         */
        fun lock(key: String) {
            val entry: LockEntry
            synchronized(this) {
                entry = lockEntries[key] ?: entryPool.acquire().also { lockEntries[key] = it }
                entry.interestedThreads++
            }
            entry.lock.lock()
        }

        /**
         * Example: two threads lock "a", so the count is 2. The first unlock leaves 1 and keeps
         * the entry. The second leaves 0, removes the entry and returns it to the pool, then
         * releases its lock.
         */
        fun unlock(key: String) {
            val entry: LockEntry
            synchronized(this) {
                // 不应该先创建
                val heldEntry = lockEntries[key]
                if (heldEntry == null || heldEntry.interestedThreads <= 0) {
                    throw IllegalArgumentException(
                        "Cannot release a lock that is not held, key: $key, "
                                + "interestedThreads: ${heldEntry?.interestedThreads ?: 0}"
                    )
                }
                entry = heldEntry
                entry.interestedThreads--
                if (entry.interestedThreads == 0) {
                    val removedEntry = lockEntries.remove(key)
                    if (removedEntry != entry) {
                        throw IllegalStateException(
                            "Removed the wrong lock, expected to remove: "
                                    + "$entry, but actually removed: $removedEntry, key: $key"
                        )
                    }
                    entryPool.release(removedEntry)
                }
            }
            entry.lock.unlock()
        }

        private class LockEntryPool {
            private val pool = ArrayDeque<LockEntry>()
            fun acquire(): LockEntry {
                return synchronized(pool) { pool.poll() } ?: LockEntry()
            }

            fun release(writeLock: LockEntry) {
                synchronized(pool) {
                    // Caps the pool at maxPoolSize (10). Entries released beyond that are dropped,
                    // and acquire creates new ones when the pool is empty.
                    if (pool.size < maxPoolSize) {
                        pool.offer(writeLock)
                    }
                }
            }

            companion object {
                private var maxPoolSize = 10
            }
        }

        private class LockEntry {
            val lock: Lock = ReentrantLock()
            /**
             * Counts threads holding or waiting for this key. The entry stays in the map while
             * this count is above zero.
             */
            var interestedThreads = 0
        }
    }

    companion object {
        private const val DISK_CACHE_SIZE = 1024 * 1024
    }
}
