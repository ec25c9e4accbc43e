/*
 * Source-only marker for parameters and locals; unlike the other markers here, it can't be placed
 * on type uses.
 */
package com.didi.payment.kycservice.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface PollType {
}
