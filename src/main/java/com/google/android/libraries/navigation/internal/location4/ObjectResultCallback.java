/*
 * Fused location callback that completes a task with a fixed result, handing the status of each
 * location result, that result and the task to TaskCompletion.setResultOrException. Flush
 * completion is ignored.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.common.TaskCompletion;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

final class ObjectResultCallback extends FusedLocationCallbackStub {

    private final Object result;
    private final TaskSource callback;

    @Override
    public final void onFlushComplete() { }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        TaskCompletion.setResultOrException(locationResult.status, result, callback);
    }

    ObjectResultCallback(Object obj, TaskSource taskSource) {
        result = obj;
        callback = taskSource;
    }
}
