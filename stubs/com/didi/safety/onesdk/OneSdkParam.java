/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): what a caller hands in to start a collection. */
package com.didi.safety.onesdk;

import java.util.List;

public class OneSdkParam {
    public BIZ_TYPE bizType;
    public int bizCode;
    public String oneId;
    public String token;
    public List<String> cardArray;
    public boolean oneIdDemote;
    public String host;
    public String locale;
}
