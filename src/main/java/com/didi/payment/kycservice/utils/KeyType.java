/*
 * Source-only marker for parameters, locals and type uses; it holds no values and is discarded at
 * compile time.
 */
package com.didi.payment.kycservice.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
public @interface KeyType {
}
