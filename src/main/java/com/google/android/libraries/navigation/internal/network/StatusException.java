/*
 * An exception that carries a DeviceCapability so fromThrowable can find it in a cause chain; its
 * message is the status's toString.
 */
package com.google.android.libraries.navigation.internal.network;

public final class StatusException extends Exception {
    public final DeviceCapability status;

    public StatusException(DeviceCapability status) {
        super(status.toString());
        this.status = status;
    }
}
