/*
 * A contract with one query that reports whether the implementing object needs to be finished.
 */
package com.didi.payment.base.anti;

public interface IAccessBlock {
    boolean isNeedFinish();
}
