/*
 * Completion callback for one offline backend task. On success it records the result in the
 * service's metrics, then passes it to the listener together with the originating request. On
 * failure it records a zero for the operation's metric, maps the throwable to a status, and passes
 * that status to the listener. An Error is also rethrown on the scheduler's executor through
 * OfflineSearchService.reportError.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.il.k_2;
import com.google.android.libraries.navigation.internal.il.p_2;

import java.util.concurrent.CancellationException;

/** Directs results and errors from the offline backend to the provided callback. */
final class OfflineResultCallback implements aq_2 {

    /** Provided callback. */
    private final com.google.android.libraries.navigation.internal.il.f resultListener;

    /** Originating request. */
    private final k_2 request;

    /** Operation name for logging. */
    private final String operationName;

    /** Scheduler whose executor is used for error posting. */
    private final com.google.android.libraries.navigation.internal.wq.e_2 executor;

    /** Service instance with which the request originated. */
    private final OfflineSearchService service;

    OfflineResultCallback(OfflineSearchService service,
                          com.google.android.libraries.navigation.internal.il.f resultListener,
                          k_2 request, String name,
                          com.google.android.libraries.navigation.internal.wq.e_2 executor) {
        this.service = service;
        this.resultListener = resultListener;
        this.request = request;
        this.operationName = name;
        this.executor = executor;
    }

    @Override
    public void a(Throwable throwable) {
        // Only these five names record a failure metric; any other name goes straight to the
        // status mapping. OfflineSearchService passes "getDirections", which records c_2.a with 0.
        switch (operationName) {
            case "search":
                service.metrics.a(com.google.android.libraries.navigation.internal.gi.c_2.d, 0);
                break;
            case "suggest":
                service.metrics.a(com.google.android.libraries.navigation.internal.gi.c_2.e, 0);
                break;
            case "placeDetails":
                service.metrics.a(com.google.android.libraries.navigation.internal.gi.c_2.c, 0);
                break;
            case "locationDetails":
                service.metrics.a(com.google.android.libraries.navigation.internal.gi.c_2.b, 0);
                break;
            case "getDirections":
                service.metrics.a(com.google.android.libraries.navigation.internal.gi.c_2.a, 0);
                break;
        }
        // Cancellations and OfflineException, whose cause is an r_2 built from the status, go
        // through p_2.a to recover a status. The scheduler's c_2 type and every other throwable
        // map to p_2.i with the throwable attached.
        if (throwable instanceof CancellationException || throwable instanceof OfflineException) {
            resultListener.a(request, p_2.a(throwable));
        } else if (throwable instanceof com.google.android.libraries.navigation.internal.wq.e_2.c_2) {
            resultListener.a(request, p_2.i.b(throwable));
        } else {
            // Only Error subclasses are rethrown; ordinary exceptions are logged and delivered as
            // p_2.i.
            if (throwable instanceof Error) {
                OfflineSearchService.reportError(throwable, executor.a);
            }
            com.google.android.libraries.navigation.internal.jm.m_2.b(
                "Unexpected Throwable from offline backend", throwable);
            resultListener.a(request, p_2.i.b(throwable));
        }
    }

    @Override
    public void a(Object result) {
        deliver((cj_2) result);
    }

    private void deliver(cj_2 result) {
        // Metrics are recorded before the listener sees the result.
        service.metrics.a(result);
        resultListener.a(request, result);
    }
}
