/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): a business flow's listener, which OneSdkManager keeps while a collection runs; it takes the collection's result, and a card's upload answers through UploadCallback. */
package com.didi.safety.onesdk.business;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.SdkError;

import java.util.Map;

public interface BusinessListener {

    void onCollectFinish(CollectResult result);

    interface UploadCallback {
        void onSuccess(Map<String, Object> request);

        void onFailure(SdkError error);
    }
}
