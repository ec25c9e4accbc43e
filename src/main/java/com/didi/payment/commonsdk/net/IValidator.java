/*
 * Contract letting a response payload report whether its contents are usable.
 */
package com.didi.payment.commonsdk.net;

public interface IValidator {
    boolean valid();
}
