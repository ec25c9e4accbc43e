/*
 * Holds one cache entry: key, byte size, payload and creation time fixed at construction, plus
 * mutable last-used and last-synced times and free-text tag and description.
 */
package app.cache2;

public class CachedItem {
    public final String key;
    public final long sizeBytes;
    public final Object payload;

    public final long createdAt;
    public long lastUsed;

    public long lastSynced;

    public String tag;
    public String description;

    public static final int startTime = ((int) System.currentTimeMillis());

    public CachedItem(Object payload, String key, long createdAt, long sizeBytes) {
        this.payload = payload;
        this.key = key;
        this.createdAt = createdAt;
        this.sizeBytes = sizeBytes;
    }
}
