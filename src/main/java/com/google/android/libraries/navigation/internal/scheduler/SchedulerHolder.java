/*
 * Service interface with one accessor, getScheduler, whose declared return type is
 * DistanceFormatter.
 */
package com.google.android.libraries.navigation.internal.scheduler;

import com.google.android.libraries.navigation.internal.service.ServiceBase;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;

public interface SchedulerHolder extends ServiceBase {
    DistanceFormatter getScheduler();
}
