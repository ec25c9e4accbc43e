package rpcannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The thread the ResponseCallback parameter is told on. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface CallbackThread {
    com.didichuxing.foundation.rpc.annotation.ThreadType value() default com.didichuxing.foundation.rpc.annotation.ThreadType.MAIN;
}
