/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): one log event of a collection. */
package com.didi.safety.onesdk.report;

public class OnesdkLogBean {
    public String eventid;
    public long client_timestamp;
}
