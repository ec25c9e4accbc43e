package com.didichuxing.omega.sdk.analysis;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import omegaevent.OmegaEvent;

/** Hands each analytics event that the store tracks to the listeners added. */
public final class OmegaEventHub {

    public interface Listener {
        void onEvent(OmegaEvent event);
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private OmegaEventHub() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void dispatch(OmegaEvent event) {
        for (Listener listener : LISTENERS) {
            listener.onEvent(event);
        }
    }
}
