/*
 * Callback that ListenerRegistration invokes with the client, the listener key, whether the
 * registration is still active and the task to complete.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.common.ListenerKey;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

interface RegistrationNotifier<ListenerT> {
    void register(GoogleLocationManagerClient client, ListenerKey<ListenerT> listener, boolean active, TaskSource<Boolean> taskSource) throws RemoteException;
}
