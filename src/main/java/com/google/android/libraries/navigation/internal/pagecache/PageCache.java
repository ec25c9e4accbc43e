/*
 * Holds the latest TimingRecord in a ConstantProvider and exposes that provider's future as a
 * CallbackEvent for observers. Until the first addPage, the provider holds
 * TimingRecord.DEFAULT_INSTANCE. Each addPage first records a count of 1 under
 * ClientParameterMetrics.serverResetSignalReceivedCount, then hands the page to the provider. The
 * method is synchronized, so the metric and the store happen together for each call.
 */
package com.google.android.libraries.navigation.internal.pagecache;

import com.google.android.libraries.navigation.internal.dataprovider.DataProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.ClientParameterMetrics;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.timing.TimingRecord;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.observable.ConstantProvider;

public class PageCache {

    PageCache(DataProvider<MetricsRecorder> dataProvider) {
        source = dataProvider;
    }

    /**
     * Returns the {@link CallbackEvent} for the cached {@link TimingRecord}.
     */
    public final CallbackEvent<TimingRecord> getPages() {
        return pages.future;
    }

    /**
     * Records the delivery and stores the given {@code page}.
     */
    public synchronized void addPage(TimingRecord page) {
        // The recorder is fetched from the DataProvider on every call rather than held, so it is
        // first resolved when the first page arrives.
        source.get().recordLong(ClientParameterMetrics.serverResetSignalReceivedCount, 1L);

        pages.setValue(page);
    }

    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ii/d");

    /**
     * Public so PageStoreAccess can read its future directly.
     */
    public final ConstantProvider<TimingRecord> pages = new ConstantProvider<>(TimingRecord.DEFAULT_INSTANCE);

    private final DataProvider<MetricsRecorder> source;
}
