/*
 * Source-only marker for parameters, locals and type uses; it carries no values and the compiler
 * discards it.
 */
package com.didi.payment.kycservice.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
public @interface FaceStatus {
}
