/*
 * Marker with no elements for parameters and local variables; SOURCE retention drops it at compile
 * time, so it has no runtime effect.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface TaskStatus {
}
