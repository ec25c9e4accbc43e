/*
 * Message type holding a list of CrashLoopRecord values; every new instance starts on the same
 * static list object cx_2.a, and its case 2 entries name CrashLoopRecord.class. The remaining
 * cases follow the shared pattern: constant 1 for case 0, no-op case 1, fresh instance, Builder,
 * default instance and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class CrashLoopRecords extends com.google.android.libraries.navigation.internal.agt.ap_2<CrashLoopRecords, CrashLoopRecords.Builder> implements cl_2
{
    public static final CrashLoopRecords defaultInstance;
    private static volatile ct_2<CrashLoopRecords> parser;
    public bk_2<CrashLoopRecord> crashLoops;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopRecords.class, defaultInstance = new CrashLoopRecords());
    }
    
    private CrashLoopRecords() {
        super();
        // cx_2.a is cast through the raw bk_2 type to reach bk_2<CrashLoopRecord>, an unchecked
        // cast; all fresh instances, the default included, hold that one static reference until
        // the field is reassigned.
        this.crashLoops = (bk_2<CrashLoopRecord>)(bk_2)cx_2.a;
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The second entry gives ap_2.a the element type of crashLoops as a Class object.
                final Object[] objects = { "", CrashLoopRecord.class };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopRecords.defaultInstance, "", objects);
            }
            case 3: {
                return new CrashLoopRecords();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return CrashLoopRecords.defaultInstance;
            }
            case 6: {
                // Returns without locking once the volatile field is set; the recheck inside the
                // lock keeps one parser per class.
                ct_2 localParser = CrashLoopRecords.parser;
                if (localParser == null) {
                    synchronized (CrashLoopRecords.class) {
                        localParser = CrashLoopRecords.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(CrashLoopRecords.defaultInstance);
                            CrashLoopRecords.parser = localParser;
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
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<CrashLoopRecords, Builder> implements cl_2
    {
        Builder() {
            super(CrashLoopRecords.defaultInstance);
        }
    }
}
