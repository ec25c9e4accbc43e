/*
 * An empty final class with no fields or methods, so an instance carries nothing but its type.
 */
package com.didi.payment.kycservice.common;

public final class PageFinishEvent {
}
