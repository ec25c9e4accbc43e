/*
 * Method annotation kept at runtime that lists the action names under which script can call a
 * bridge method.
 */
package app.jsbridge2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JsBridgeMethod {
    String[] value();
}
