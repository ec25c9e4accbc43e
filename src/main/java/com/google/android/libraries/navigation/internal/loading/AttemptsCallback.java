/*
 * Takes the result of an asynchronous attempts lookup: a successful value goes to the fetcher's
 * latency metrics, and a failure is only logged because attempts are expected to exist.
 */
package com.google.android.libraries.navigation.internal.loading;

import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.network.RequestAttempt;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.List;

final class AttemptsCallback implements aq_2 {
    private final DirectionsFetcherImpl target;

    AttemptsCallback(DirectionsFetcherImpl directionsFetcherImpl) {
        this.target = directionsFetcherImpl;
    }

    @Override
    public final void a(Throwable th) {
        // The failure stops here: nothing is rethrown and no metrics are recorded for it.
        Logger.logError(th, "Expected attempts to exist");
    }

    @Override
    public final void a(Object obj) {
        deliver((List) obj);
    }

    private void deliver(List<RequestAttempt> list) {
        this.target.recordLatencyMetrics(list);
    }
}
