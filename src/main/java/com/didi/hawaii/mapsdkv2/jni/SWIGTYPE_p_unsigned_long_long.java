/*
 * Opaque holder of a native address with no accessors. The constructor ignores its ownership flag,
 * nothing frees the address, and getCPtr maps null to 0.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_unsigned_long_long {
    private transient long swigCPtr;

    protected static long getCPtr(SWIGTYPE_p_unsigned_long_long swigTYPE_p_unsigned_long_long) {
        return swigTYPE_p_unsigned_long_long == null ? 0L : swigTYPE_p_unsigned_long_long.swigCPtr;
    }

    protected SWIGTYPE_p_unsigned_long_long(long cPtr, boolean isOwn) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_unsigned_long_long() {
        swigCPtr = 0L;
    }
}
