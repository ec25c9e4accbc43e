/*
 * Lazily caches, for each class, the first implementation the ServiceLocator yields, held in a
 * process-wide singleton.
 */
package com.didi.sdk.push;

import app.services.ServiceLocator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ServiceRegistry {

    private static ServiceRegistry instance = new ServiceRegistry();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return instance;
    }

    private Map<Class, Object> services = new ConcurrentHashMap<>();

    public <S> S getService(Class<S> klass) {
        Object value = services.get(klass);
        // If none is found, nothing is cached and null is returned, so later calls search again.
        // Callers racing here may each do the lookup, and the later put wins.
        if (value == null) {
            Iterator iterator = ServiceLocator.of(klass).iterator();
            while (iterator.hasNext()) {
                value = iterator.next();
                services.put(klass, value);
                break;
            }

        }
        return (S) value;
    }
}
