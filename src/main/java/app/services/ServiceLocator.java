/*
 * Builds an ordered set of provider instances for one service type when constructed. It takes the
 * implementation classes from ServiceRegistry and, if an alias is given, keeps only those whose
 * AutoRegistered annotation carries that alias. Each kept class is instantiated during
 * construction, and any failure aborts it with ServiceConfigurationError. Iteration and the
 * first-provider accessors then read that fixed set, and the many static and instance aliases only
 * delegate to of, ofAlias and getFirst.
 */
package app.services;

import android.content.Context;

import java.util.Collections;
import java.util.Iterator;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.Set;

import registry.AutoRegistered;

public final class ServiceLocator<S> implements Iterable<S> {

    private final Class<S> serviceClass;
    /**
     * Filled only by loadProviders in the constructor; LinkedHashSet keeps the registry's order
     * and drops an instance equal to one already added.
     */
    private final Set<S> providers = new LinkedHashSet<S>();
    /**
     * Null disables filtering; otherwise only classes annotated with exactly this alias are
     * loaded.
     */
    private final String alias;

    // 构造函数私有化
    private ServiceLocator(Class<S> cls) {
        this(cls, null);
    }

    /**
     * With no alias the registry's set is returned as is; with alias "pay", only classes annotated
     * alias = "pay" survive, and unannotated classes are dropped.
     */
    private Set<Class<? extends S>> filterByAlias() {
        Set<Class<? extends S>> servicesClasses = ServiceRegistry.getImplementations(serviceClass);

        if (alias == null) {
            return servicesClasses;
        }

        Set<Class<? extends S>> filteredClasses = new LinkedHashSet<Class<? extends S>>();
        // The loop variable shadows the field, so getAnnotation below is read from each
        // implementation class, not from the service type.
        for (Class<? extends S> serviceClass : servicesClasses) {
            AutoRegistered autoRegistered = serviceClass.getAnnotation(AutoRegistered.class);
            if (autoRegistered != null) {
                String registeredAlias = autoRegistered.alias();

                // Case-sensitive exact match.
                if (alias.equals(registeredAlias)) {
                    filteredClasses.add(serviceClass);
                }
            }
        }

        return filteredClasses;
    }

    private void loadProviders() {

        Iterator<Class<? extends S>> servicesClasses = filterByAlias().iterator();

        while (servicesClasses.hasNext()) {

            Class<? extends S> serviceClass = servicesClasses.next();

            try {
                // Catching Throwable wraps even errors, so one provider that cannot be built fails
                // the whole locator, naming its class.
                S service = (S) ServiceRegistry.instantiate(serviceClass);
                providers.add(service);
            } catch (Throwable throwable) {
                throw new ServiceConfigurationError("Provider " + serviceClass.getName() + " could not be initialized", throwable);
            }
        }
    }

    /**
     * Returns the first provider in registry order, or null when none were found or all were
     * filtered out.
     */
    public S getFirst() {
        Iterator<S> services = this.iterator();
        if (services.hasNext()) {
            return services.next();
        }
        return null;
    }

    /**
     * Providers load eagerly here, so creating a locator instantiates every matching class each
     * time.
     */
    public ServiceLocator(Class<S> serviceClass, String alias) {
        this.serviceClass = serviceClass;
        this.alias = alias;

        loadProviders();
    }

    // 静态构造函数
    public final static <S> ServiceLocator<S> of(Class<S> cls) {
        return new ServiceLocator<S>(cls);
    }

    public final static <S> ServiceLocator<S> ofAlias(Class<S> cls, String alias) {
        return new ServiceLocator<S>(cls, alias);
    }

    // Other names its callers use for of, ofAlias and getFirst.

    public static <S> ServiceLocator<S> load(Class<S> cls) {
        return of(cls);
    }

    /**
     * The context is not used; this behaves exactly like load(cls).
     */
    public static <S> ServiceLocator<S> load(Class<S> cls, Context context) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> lookup(Class<S> cls) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> locate(Class<S> cls) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> getService(Class<S> cls) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> get(Class<S> cls) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> getProvider(Class<S> cls) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> loadServices(Class<S> cls) {
        return of(cls);
    }

    public static <S> ServiceLocator<S> loadByKey(Class<S> cls, String alias) {
        return ofAlias(cls, alias);
    }

    /** Every provider, in the registry's order. */
    public static <S> List<S> getServices(Class<S> cls) {
        // Goes through of, so every call builds fresh provider instances.
        List<S> services = new ArrayList<S>();
        for (S service : of(cls)) {
            services.add(service);
        }
        return services;
    }

    public S get() {
        return getFirst();
    }

    public S getOrNull() {
        return getFirst();
    }

    public S first() {
        return getFirst();
    }

    public S provide() {
        return getFirst();
    }

    public S resolve() {
        return getFirst();
    }

    @Override
    public Iterator<S> iterator() {
        // The unmodifiable view means callers cannot remove providers through this iterator.
        return Collections.unmodifiableSet(providers).iterator();
    }
}
