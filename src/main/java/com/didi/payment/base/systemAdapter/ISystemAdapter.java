/*
 * Declares no members, so any class can implement it as a marker type.
 */
package com.didi.payment.base.systemAdapter;

public interface ISystemAdapter {
}
