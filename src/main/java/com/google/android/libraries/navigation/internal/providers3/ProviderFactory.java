/*
 * Builds the RequestSender as a RerouteHandler from the scheduler and the formatter, with the
 * formatter wrapped in a Supplier via Suppliers.of. Each call constructs a new handler.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.directions4.RequestSender;
import com.google.android.libraries.navigation.internal.offline.RerouteHandler;
import com.google.android.libraries.navigation.internal.wq.TaskScheduler;

import shared.TimeFormatter;

public class ProviderFactory {
    static RequestSender create(final TaskScheduler taskScheduler, final TimeFormatter timeFormatter) {
        return new RerouteHandler(taskScheduler, Suppliers.of(timeFormatter));
    }
}
