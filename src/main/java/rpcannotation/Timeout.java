package rpcannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Time limits of the calls, in milliseconds; 0 keeps the default. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Timeout {
    long connectTimeout() default 0;

    long readTimeout() default 0;

    long writeTimeout() default 0;
}
