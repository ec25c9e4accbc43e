/*
 * Callback pair for entering and leaving QR code processing; the PinMarker passed to onEnter may
 * be null.
 */
package com.didiglobal.scan.delegate;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

import pin.ui.PinMarker;

@Keep
public interface QRCodeProcessDelegate {

    void onEnter(@Nullable PinMarker mode);

    void onLeave();
}
