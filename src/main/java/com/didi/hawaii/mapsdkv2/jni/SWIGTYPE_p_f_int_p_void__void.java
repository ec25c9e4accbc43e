/*
 * Opaque holder of a native address with no accessors. The constructor ignores its ownership flag,
 * nothing frees the address, and getCPtr maps null to 0.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_int_p_void__void {
    private transient long swigCPtr;

    protected static long getCPtr(SWIGTYPE_p_f_int_p_void__void sliswigTYPE_p_f_int_p_void__void) {
        return sliswigTYPE_p_f_int_p_void__void == null ? 0L : sliswigTYPE_p_f_int_p_void__void.swigCPtr;
    }

    protected SWIGTYPE_p_f_int_p_void__void(long cPtr, boolean isOwn) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_f_int_p_void__void() {
        swigCPtr = 0L;
    }
}
