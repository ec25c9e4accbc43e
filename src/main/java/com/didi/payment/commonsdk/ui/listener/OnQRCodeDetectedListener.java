/*
 * Callback that receives the data of a detected QR code.
 */
package com.didi.payment.commonsdk.ui.listener;

import com.didi.payment.commonsdk.net.PixQrCodeQueryResp;

public interface OnQRCodeDetectedListener {
    void onQRCodeDetected(PixQrCodeQueryResp.QRCodeData qrCodeData);
}
