package com.didi.sdk.ms.common.utils;

import app.services.ServiceLocator;

/**
 * Picks the implementation of a mobile-services interface for one kind of services ("GMS",
 * "HMS"): the first one registered under that alias, or null when the build has none.
 */
public final class ServiceUtil {

    private ServiceUtil() {
    }

    public static <T> T getServiceImp(Class<T> service, String msType) {
        return ServiceLocator.ofAlias(service, msType).getFirst();
    }
}
