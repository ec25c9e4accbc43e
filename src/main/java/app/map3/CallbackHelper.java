/*
 * Static helpers that take an EtaListener with ETA, EDA or route values. Each body is empty, so a
 * call changes nothing and never touches the listener.
 */
package app.map3;

import app.traffic.model2.NavEventInfo;

/**
 * Default no-op implementations for {@link EtaListener}.
 */
public final class CallbackHelper {

    public static void applyEdaUpdate(EtaListener listener, int eda, int totalRemain) {
    }

    public static void applyEtaUpdate(EtaListener listener, int eta, int totalRemain) {
    }

    public static void applyRouteUpdate(EtaListener listener, NavEventInfo navEventInfo) {
    }

}
