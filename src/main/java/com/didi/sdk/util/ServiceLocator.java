package com.didi.sdk.util;

/**
 * The first registered provider of a service, as {@link app.services.ServiceLocator} finds it;
 * null when none is registered.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <S> S get(Class<S> cls) {
        return app.services.ServiceLocator.of(cls).getFirst();
    }
}
