package routing;

import com.didi.drouter.loader.host.ServiceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceConfigurationError;

import app.services.ServiceLocator;

/**
 * The router's service side: the implementations of one service type, those that the service
 * registry lists (app.services.ServiceRegistry, told apart by AutoRegistered's alias) and those that
 * the router's service table lists (the classes marked with drouter's Service, told apart by its
 * alias). filter and its other names pick the implementations of one alias; without one, all are
 * taken. Each lookup makes new instances, registry ones first.
 */
public final class RouterWrapper<T> {

    private final Class<T> type;
    private String alias;

    public RouterWrapper(Class<T> type) {
        this.type = type;
    }

    public RouterWrapper<T> filter(String alias) {
        this.alias = alias;
        return this;
    }

    /** Same as filter. */
    public RouterWrapper<T> withTag(String tag) {
        return filter(tag);
    }

    /** Same as filter. */
    public RouterWrapper<T> withPath(String path) {
        return filter(path);
    }

    /** Same as filter. */
    public RouterWrapper<T> withName(String name) {
        return filter(name);
    }

    /** All the implementations, or an empty list. */
    public List<T> getServices() {
        List<T> services = new ArrayList<T>();
        for (T service : ServiceLocator.ofAlias(type, alias)) {
            services.add(service);
        }
        for (Class<? extends T> impl : ServiceLoader.getImplementations(type, alias)) {
            try {
                services.add(impl.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new ServiceConfigurationError("Provider " + impl.getName() + " could not be initialized", e);
            }
        }
        return services;
    }

    /** The first implementation, or null when there is none. */
    public T get() {
        List<T> services = getServices();
        return services.isEmpty() ? null : services.get(0);
    }

    /** Same as get. */
    public T getService() {
        return get();
    }

    /** Same as get. */
    public T invoke() {
        return get();
    }

    /** Same as get. */
    public T create() {
        return get();
    }

    /** Same as get. */
    public T build() {
        return get();
    }

    /** Same as get. */
    public T getApplication() {
        return get();
    }
}
