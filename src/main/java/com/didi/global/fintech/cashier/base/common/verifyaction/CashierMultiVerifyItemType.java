/*
 * Marks parameters, local variables and type uses; SOURCE retention means the compiler drops it,
 * so it only documents code and changes no behavior.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
public @interface CashierMultiVerifyItemType {
}
