/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): who moves a collection from one page to the next; the guide controller is it. */
package com.didi.safety.onesdk.business;

public interface PageNavigator {

    /** The page at the given step is done: the next card's page follows. */
    void goNext(int step);
}
