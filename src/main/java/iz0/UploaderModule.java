/*
 * Builds the uploader as a CameraHelper from the context, event store and scheduler config. The
 * TimeFormatter parameter is accepted but not used.
 */
package iz0;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import jz0.CameraHelper;
import jz0.EventBus2;

import kz0.EventParamsFactory;

import mz0.TimeFormatter;

public abstract class UploaderModule {
    static EventBus2 provideUploader(Context context, EventParamsFactory eventParamsFactory, SchedulerConfig schedulerConfig, TimeFormatter timeFormatter) {
        return new CameraHelper(context, eventParamsFactory, schedulerConfig);
    }
}
