package app.meter.utils;

import com.didichuxing.mas.sdk.quality.collect.ditest.agent.android.KeyValueStore;

public class DailyLimiter {
    private KeyValueStore store;
    public DailyLimiter(KeyValueStore store) {
        this.store = store;
    }

    // Counts calls per key and day; true once the count before this call exceeds max.
    public boolean isOverDailyLimit(String key, long max) {
        // Appends the day number since the epoch in UTC, so each UTC day starts a new count.
        String realKey = key + System.currentTimeMillis() / (1000L * 60 * 60 * 24);
        long count = this.store.getLong(realKey);
        this.store.putLong(realKey, count + (long)1);
        // With max 3, the first four calls of a day return false and the fifth returns true.
        return count > max;
    }
}
