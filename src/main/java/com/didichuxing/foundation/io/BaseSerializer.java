package com.didichuxing.foundation.io;

import com.didichuxing.foundation.util.TypeResolver;

import java.lang.reflect.Type;

/**
 * <p/>
 * Base implementation of {@link Serializer}.
 */
public abstract class BaseSerializer<T> extends TypeResolver<T> implements Serializer<T> {

    /**
     * Ctor.
     */
    protected BaseSerializer() {
    }

    /**
     * Ctor.
     *
     * @param type target type
     */
    protected BaseSerializer(Type type) {
        // The target type is handed to TypeResolver; the no-argument constructor leaves type
        // resolution to it.
        super(type);
    }
}
