/*
 * Declares an empty final class with no fields or methods.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter;

public final class DeviceParametersKt {
}
