/*
 * Opaque holder of a native address with no accessors; the ownership flag is ignored and nothing
 * frees the address.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p__DDMapRect {
    private transient long swigCPtr;

    protected static long getCPtr(SWIGTYPE_p__DDMapRect proobj) {
        return proobj == null ? 0L : proobj.swigCPtr;
    }

    protected SWIGTYPE_p__DDMapRect(long cPtr, boolean isOwn) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p__DDMapRect() {
        swigCPtr = 0L;
    }
}
