/*
 * Fans each push event out to a shared, thread-safe list of listeners. The list is filled from the
 * ServiceLocator when the singleton is first requested and can be changed at runtime with add and
 * remove.
 */
package com.didi.sdk.push;

import app.services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * push事件监听中心
 */
class PushEventDispatcher {

    private final List<PushEventListener> listeners = new ArrayList<>();

    public void dispatch(MessageOptions messageOptions) {
        // copy一份防止外部修改
        List<PushEventListener> copyList;
        synchronized (listeners) {
            // Listeners run on the caller's thread outside the lock, so one may add or remove
            // listeners during dispatch. An exception from a listener stops the remaining ones.
            copyList = new ArrayList<PushEventListener>(listeners);
        }
        for (PushEventListener listener : copyList) {
            listener.onEvent(messageOptions);
        }
    }

    public void addListener(PushEventListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            // Duplicates are kept, so a listener added twice gets each event twice.
            listeners.add(listener);
        }
    }

    public void removeListener(PushEventListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private PushEventDispatcher() {
        for (PushEventListener listener : ServiceLocator.of(PushEventListener.class)) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    public static PushEventDispatcher getInstance() {
        return PushEventDispatcher.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static PushEventDispatcher instance = new PushEventDispatcher();
    }
}
