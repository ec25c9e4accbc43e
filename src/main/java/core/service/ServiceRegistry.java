/*
 * Process-wide singleton, created eagerly and reached through getInstance. Its loadServices asks
 * ServiceLocator for the implementations of a service type and returns an iterator over them.
 */
package core.service;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.services.ServiceLocator;

public class ServiceRegistry {

    private static ServiceRegistry instance = new ServiceRegistry();

    private Map<Class, Object> services = new ConcurrentHashMap<>();


    private ServiceRegistry() {
    }


    public <S> Iterator<S> loadServices(Class<S> serviceClass) {
        return ServiceLocator.of(serviceClass).iterator();
    }

    public static ServiceRegistry getInstance() {
        return instance;
    }

}
