package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Turns an object of the source type S into one of the target type T. Implementations are served
 * through the service registry, and a user picks the one it needs by the two types that the
 * implementation names, as in {@code Converter<RpcInterceptor<HttpRequest, HttpResponse2>,
 * Interceptor>}.
 */
public abstract class Converter<S, T> {

    private final Type sourceType;
    private final Type targetType;

    protected Converter() {
        Type[] arguments = typeArguments(getClass());
        sourceType = arguments[0];
        targetType = arguments[1];
    }

    public abstract T convert(S source, Object... args);

    /** The source type the implementation names; Object when it names none. */
    public Type getSourceType() {
        return sourceType;
    }

    /** The target type the implementation names; Object when it names none. */
    public Type getTargetType() {
        return targetType;
    }

    private static Type[] typeArguments(Class<?> type) {
        for (Class<?> c = type; c != null && c != Converter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == Converter.class) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments().clone();
                for (int i = 0; i < arguments.length; i++) {
                    if (arguments[i] instanceof TypeVariable) {
                        arguments[i] = Object.class;
                    }
                }
                return arguments;
            }
        }
        return new Type[]{Object.class, Object.class};
    }
}
