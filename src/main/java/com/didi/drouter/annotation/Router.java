package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a page, handler or interceptor target of a route. The route table
 * (com.didi.drouter.loader.host.RouterLoader) holds the same values; this annotation only names them
 * beside the class.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String scheme() default "";

    String host() default "";

    String path() default "";

    /** The whole route in one, scheme://host/path, instead of the three parts. */
    String uri() default "";

    /** Interceptors that get the request, in order, before the target. */
    Class<?>[] interceptor() default {};

    /** A held handler request is finished by RouterHelper.release, not when handle returns. */
    boolean hold() default false;
}
