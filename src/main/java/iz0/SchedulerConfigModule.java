/*
 * Module method that returns the library's default SchedulerConfig for the given TimeFormatter;
 * SchedulerConfigFactory calls it.
 */
package iz0;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import mz0.TimeFormatter;

public abstract class SchedulerConfigModule {
    static SchedulerConfig provideSchedulerConfig(TimeFormatter timeFormatter) {
        return SchedulerConfig.getDefault(timeFormatter);
    }
}
