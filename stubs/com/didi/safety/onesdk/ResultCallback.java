/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the caller's callback for a collection's result. */
package com.didi.safety.onesdk;

public interface ResultCallback {
    void onResult(CollectResult result);
}
