/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the kinds of collection a caller asks for. */
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    TYPE_FACE,
    TYPE_OCR,
    TYPE_CAR_FACE,
    TYPE_GLOBAL_OCR,
    TYPE_MASK
}
