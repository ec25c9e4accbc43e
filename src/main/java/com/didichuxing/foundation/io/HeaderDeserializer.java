package com.didichuxing.foundation.io;

import com.didichuxing.foundation.util.TypeResolver;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * Base implementation of {@link Deserializer}.
 */
public abstract class HeaderDeserializer<T> extends TypeResolver<T> implements Deserializer<T> {

    /**
     * Headers.
     */
    protected final Map<String, String> headers;

    /**
     * Ctor.
     */
    protected HeaderDeserializer() {
        // The no-argument form leaves the target type to TypeResolver and starts with an empty,
        // read-only header map.
        this.headers = Collections.emptyMap();
    }

    /**
     * Ctor.
     *
     * @param type target type
     */
    protected HeaderDeserializer(Type type) {
        this(type, Collections.emptyMap());
    }

    /**
     * Ctor.
     *
     * @param type    target type
     * @param headers headers
     */
    protected HeaderDeserializer(Type type, Map<String, String> headers) {
        super(type);
        // The map is wrapped read-only, so subclasses cannot change it; changes the caller makes
        // to the passed map may still show through.
        this.headers = Collections.unmodifiableMap(headers);
    }
}
