/*
 * Message type pairing a CrashLoopDetails and a Segment2 with an int status, reached through the
 * index-switched method a. The static block fixes one default instance that both Builder and case
 * 5 rely on, and case 6 creates the parser once per class.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.routing.SegmentProtos.Segment2;

public final class CrashLoopInfo extends com.google.android.libraries.navigation.internal.agt.ap_2<CrashLoopInfo, CrashLoopInfo.Builder> implements cl_2
{
    public static final CrashLoopInfo defaultInstance;
    private static volatile ct_2<CrashLoopInfo> parser;
    public CrashLoopDetails details;
    private byte memoizedIsInitialized;
    public Segment2 origin;
    public int status;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopInfo.class, defaultInstance = new CrashLoopInfo());
    }
    
    private CrashLoopInfo() {
        super();
        // 2 differs from the 0 and 1 that case 1 stores, so case 0 can show that case 1 has not
        // yet run.
        this.memoizedIsInitialized = 2;
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                // Any non-null argument stores 1 and null stores 0; this case always returns null.
                this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 2: {
                // Three entries go with the default instance into ap_2.a, and none of them is a
                // verifier object.
                final Object[] objects = { "", "", "" };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopInfo.defaultInstance, "", objects);
            }
            case 3: {
                return new CrashLoopInfo();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return CrashLoopInfo.defaultInstance;
            }
            case 6: {
                // A reader that sees a non-null volatile value returns without locking; only the
                // first callers contend for the class lock, and the recheck stops a second parser
                // from replacing the first.
                ct_2 localParser = CrashLoopInfo.parser;
                if (localParser == null) {
                    synchronized (CrashLoopInfo.class) {
                        localParser = CrashLoopInfo.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(CrashLoopInfo.defaultInstance);
                            CrashLoopInfo.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<CrashLoopInfo, Builder> implements cl_2
    {
        Builder() {
            super(CrashLoopInfo.defaultInstance);
        }
    }
}
