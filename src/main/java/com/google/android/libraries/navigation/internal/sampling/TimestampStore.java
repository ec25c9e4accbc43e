/*
 * Records when a key was last seen, as clock milliseconds in SharedPreferences, and answers
 * whether that moment falls within a given window before now. Calls return false while the user is
 * locked under direct boot, and isWithin must run on a background thread. A missing key is
 * represented by -1, which isWithin treats as not seen.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.directboot.DirectBoot;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class TimestampStore {
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/yh/c");
    private final Context context;
    private final Clock clock;
    private final Provider<SharedPreferences> prefsProvider;

    TimestampStore(
            Context context, Clock clock, Provider<SharedPreferences> prefsProvider) {
        this.context = context;
        this.clock = clock;
        this.prefsProvider = prefsProvider;
    }

    public final boolean isWithin(String key, long windowDurationMillis) {
        ThreadChecks.ensureBackgroundThread();
        if (!DirectBoot.isUserUnlocked(context)) {
            return false;
        }
        // readTimestamp repeats the unlock check and returns -1 for a missing key, which leads to
        // false below.
        long timestamp = readTimestamp(key);
        long currentTime = this.clock.currentTimeMillis();
        // A stored time in the future means the clock went back; drop it.
        if (currentTime < timestamp) {
            this.prefsProvider.a().edit().remove(key).commit();
            timestamp = -1;
        }
        if (timestamp == -1) {
            return false;
        }
        // The bound is inclusive: a stored 1000 with a window of 500 gives true up to a current
        // time of 1500 and false at 1501.
        return currentTime <= timestamp + windowDurationMillis;
    }

    public final boolean markSeen(String key) {
        if (DirectBoot.isUserUnlocked(context)) {
            // Overwrites any earlier time with the current clock reading; commit reports whether
            // the write was stored.
            return this.prefsProvider.a().edit().putLong(key, this.clock.currentTimeMillis()).commit();
        }
        return false;
    }

    private final long readTimestamp(String key) {
        if (DirectBoot.isUserUnlocked(context)) {
            return this.prefsProvider.a().getLong(key, -1L);
        }
        return -1L;
    }
}
