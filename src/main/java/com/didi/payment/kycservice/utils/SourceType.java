/*
 * Source-only marker annotation with no members, usable on parameters, locals and type uses; the
 * compiler discards it, so reflection never sees it.
 */
package com.didi.payment.kycservice.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
public @interface SourceType {
}
