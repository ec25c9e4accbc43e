/*
 * Opaque holder of a native address with no accessors; the ownership flag is ignored and getCPtr
 * maps null to 0.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_uint64_t {
    private transient long swigCPtr;

    protected static long getCPtr(SWIGTYPE_p_uint64_t swigTYPE_p_uint64_t) {
        return swigTYPE_p_uint64_t == null ? 0L : swigTYPE_p_uint64_t.swigCPtr;
    }

    protected SWIGTYPE_p_uint64_t(long cPtr, boolean isOwn) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_uint64_t() {
        swigCPtr = 0L;
    }
}
