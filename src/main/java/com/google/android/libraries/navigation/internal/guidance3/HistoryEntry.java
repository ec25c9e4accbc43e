/*
 * Immutable pair of a LatLng token and the long timestamp it was recorded with, held as the
 * tracker's current entry.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.style.LatLng;

final class HistoryEntry {
    HistoryEntry(LatLng tokenId, long lastUpdated) {
        this.token = tokenId;
        this.timestamp = lastUpdated;
    }

    public final LatLng token;
    public final long timestamp;
}
