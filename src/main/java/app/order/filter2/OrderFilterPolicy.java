/*
 * Annotation kept at run time that attaches an OrderFilteringPolicy value to a type, so the value
 * can be read by reflection.
 */
package app.order.filter2;

import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OrderFilterPolicy {
    OrderFilteringPolicy value();
}
