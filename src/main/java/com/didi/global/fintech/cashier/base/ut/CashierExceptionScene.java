/*
 * Annotation kept only in source and allowed on any declaration; it never reaches the bytecode.
 */
package com.didi.global.fintech.cashier.base.ut;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CashierExceptionScene {
}
