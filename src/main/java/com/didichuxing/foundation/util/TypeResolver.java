package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Knows the type T that a subclass names, as in {@code new StringDeserializer()} (a subclass of
 * {@code HeaderDeserializer<String>}), or the type handed to its constructor.
 */
public abstract class TypeResolver<T> {

    private final Type type;

    protected TypeResolver() {
        this.type = resolveType(this);
    }

    protected TypeResolver(Type type) {
        this.type = type != null ? type : resolveType(this);
    }

    public Type getType() {
        return type;
    }

    /**
     * The first type argument that the object's class, or the nearest generic class or interface
     * above it, gives; Object when none is given.
     */
    public static Type resolveType(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof java.lang.reflect.TypeVariable)) {
                    return argument;
                }
            }
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) face).getActualTypeArguments()[0];
                    if (!(argument instanceof java.lang.reflect.TypeVariable)) {
                        return argument;
                    }
                }
            }
        }
        return Object.class;
    }

    /** Same as resolveType: the type argument that the object's class gives. */
    public static Type getGenericType(Object object) {
        return resolveType(object);
    }

    /** The class of a type: itself, or the raw class of a parameterized type; Object otherwise. */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }
}
