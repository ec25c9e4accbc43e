/*
 * Status callback that completes a task with a result fixed when it is built, handing the received
 * status, that result and the task to TaskCompletion.setResultOrException.
 * GoogleLocationManagerClient builds it for callback registration and unregistration.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.api.Status2;
import com.google.android.libraries.navigation.internal.common.BaseStatusCallback;
import com.google.android.libraries.navigation.internal.common.TaskCompletion;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

final class ObjectResultCallbackWithBase extends BaseStatusCallback {

  private final Object result;
  private final TaskSource callback;

  @Override // com.google.android.libraries.navigation.internal.common.BaseStatusCallback
  public final void onStatusResult(Status2 status) {
    TaskCompletion.setResultOrException(status, result, callback);
  }

  ObjectResultCallbackWithBase(Object obj, TaskSource taskSource) {
    result = obj;
    callback = taskSource;
  }
}
