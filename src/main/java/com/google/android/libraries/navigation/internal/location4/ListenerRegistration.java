/*
 * Tracks one listener registration: its current wrapper, an active flag, a dispatcher used for
 * removal and a notifier. As a RemoteCall, accept snapshots the key and active flag under the
 * lock, releases the wrapper, then hands both to the notifier outside the lock; a null key
 * completes the task with FALSE instead. deactivate clears the active flag and asks the dispatcher
 * to remove the key.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.os.RemoteException;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.common.ListenerKey;
import com.google.android.libraries.navigation.internal.common.ListenerWrapper;
import com.google.android.libraries.navigation.internal.common.RemoteCall;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

final class ListenerRegistration<ListenerT> implements RemoteCall, ListenerHolder<ListenerT> {
    private final RegistrationNotifier<ListenerT> notifier;
    private final LocationServicesClient dispatcher;
    @GuardedBy("this")
    private ListenerWrapper<ListenerT> listenerRegistration;
    @GuardedBy("this")
    private boolean isActive;

    /**
     * Starts active; the parameters are raw types, so nothing here checks that the wrapper and
     * notifier use ListenerT.
     */
    ListenerRegistration(LocationServicesClient dispatcher, ListenerWrapper listenerRegistration, RegistrationNotifier notifier) {
        this.dispatcher = dispatcher;
        this.isActive = true;
        this.listenerRegistration = listenerRegistration;
        this.notifier = notifier;
    }

    @Override // com.google.android.libraries.navigation.internal.location4.ListenerHolder
    public final synchronized ListenerWrapper<ListenerT> getListenerRegistration() {
        return this.listenerRegistration;
    }

    @Override // com.google.android.libraries.navigation.internal.location4.ListenerHolder
    public final void deactivate() {
        ListenerKey<ListenerT> registration;
        synchronized (this) {
            this.isActive = false;
            registration = this.listenerRegistration.registration;
        }
        if (registration != null) {
            this.dispatcher.removeRegistration(registration, 2441);
        }
    }

    private void notifyRegistration(final GoogleLocationManagerClient client, final TaskSource<Boolean> taskSource) throws RemoteException {
        final boolean isActive;
        ListenerKey<ListenerT> registration;
        synchronized (this) {
            registration = this.listenerRegistration.registration;
            isActive = this.isActive;
            // Released even when the key turns out null, so the wrapper is given up on every
            // accept call.
            this.listenerRegistration.release();
        }
        if (registration == null) {
            taskSource.setResult(Boolean.FALSE);
            return;
        }
        this.notifier.register(client, registration, isActive, taskSource);
    }

    @Override // com.google.android.libraries.navigation.internal.common.RemoteCall
    public final void accept(Object client, Object taskSource) throws RemoteException {
        notifyRegistration((GoogleLocationManagerClient) client, (TaskSource) taskSource);
    }

    @Override // com.google.android.libraries.navigation.internal.location4.ListenerHolder
    public final synchronized void setListenerRegistration(final ListenerWrapper<ListenerT> wrapper) {
        if (this.listenerRegistration != wrapper) {
            this.listenerRegistration.release();
            this.listenerRegistration = wrapper;
        }
    }
}
