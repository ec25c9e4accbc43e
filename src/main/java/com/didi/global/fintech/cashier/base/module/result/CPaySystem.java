/*
 * Source-only marker for parameters, locals and type uses; the compiler discards it, so it
 * documents values without changing behavior.
 */
package com.didi.global.fintech.cashier.base.module.result;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
public @interface CPaySystem {
}
