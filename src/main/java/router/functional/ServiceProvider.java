/*
 * Fluent wrapper over one PassPointConverter built for a given class. create rejects a null class
 * and builds the converter. The with methods set path or param on that same converter and return
 * this, so settings stay on the provider for later invoke and invokeAll calls, which pass their
 * params straight to the converter.
 */
package router.functional;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Builder that forwards calls to the DRouter function implementations of a class.
 */
public class ServiceProvider<T> {
    private final PassPointConverter<T> delegate;

    private ServiceProvider(Class<T> clazz) {
        delegate = new PassPointConverter<T>(clazz);
    }

    @NonNull
    public static <T> ServiceProvider<T> create(Class<T> clazz) {
        // A null class fails at once with a RuntimeException, before any converter is built.
        if (clazz == null) {
            throw new RuntimeException("DRouter function class can't be null");
        }

        return new ServiceProvider<T>(clazz);
    }

    @NonNull
    public List<T> invokeAll(Object... params) {
        return delegate.invokeAll(params);
    }

    public T invoke(Object... params) {
        return delegate.invoke(params);
    }

    public ServiceProvider<T> withPath(String path) {
        delegate.setPath(path);
        return this;
    }

    public ServiceProvider<T> withParam(Object param) {
        delegate.setParam(param);
        return this;
    }

    /**
     * The alias goes through setPath, the same setter withPath uses.
     */
    public ServiceProvider<T> withAlias(String alias) {
        delegate.setPath(alias);
        return this;
    }
}
