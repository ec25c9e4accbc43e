/*
 * Runtime-visible annotation for types, carrying one required string value.
 */
package com.didiglobal.api.hybrid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface HybridTag {
    String value();
}
