/*
 * Stand-in for the navigation engine's swig wrapper LongList (a native list of unsigned 64-bit
 * link ids), over the NaviBusinessJNI stand-in; only the members the code calls.
 */
package com.fenrano.navigation.jni.swig;

import java.math.BigInteger;

public class LongList {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected LongList(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public LongList() {
        this(NaviBusinessJNI.new_LongList(), true);
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NaviBusinessJNI.delete_LongList(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public long size() {
        return NaviBusinessJNI.LongList_size(swigCPtr, this);
    }

    public BigInteger get(int i) {
        return NaviBusinessJNI.LongList_get(swigCPtr, this, i);
    }
}
