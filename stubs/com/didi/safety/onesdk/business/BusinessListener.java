/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): a business flow's listener, which OneSdkManager keeps while a collection runs. */
package com.didi.safety.onesdk.business;

public interface BusinessListener {
}
