/*
 * Empty serializable type with no fields or methods.
 */
package com.didi.unifiedPay.sdk.model;

import java.io.Serializable;

public final class ThreeDsResult implements Serializable {
}
