/*
 * An empty marker event type with no fields or methods of its own.
 */
package com.didi.payment.base.anti;

public class AccessBlockEvent {
}
