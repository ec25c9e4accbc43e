/*
 * Message type with three int fields whose case 2 entries include the CrashLoopTypeVerifier.
 * Unlike the types that keep a memoized byte, its case 0 reports a constant 1 and case 1 ignores
 * its argument. The nested CrashLoopType maps the numbers 0 to 6 to constants, and its getVerifier
 * returns the shared singleton that accepts exactly those numbers.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class CrashLoopRecord extends com.google.android.libraries.navigation.internal.agt.ap_2<CrashLoopRecord, CrashLoopRecord.Builder> implements cl_2
{
    public static final CrashLoopRecord defaultInstance;
    public int crashes;
    private static volatile ct_2<CrashLoopRecord> parser;
    public int startups;
    public int timestamp;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopRecord.class, defaultInstance = new CrashLoopRecord());
    }
    
    private CrashLoopRecord() {
        super();
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                // No memoized state is kept, so every call answers 1 whatever the argument.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The verifier is the fourth entry; CrashLoopTypeVerifier accepts a number only
                // when forNumber finds a constant for it.
                final Object[] objects = { "", "", "", CrashLoopType.getVerifier() };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopRecord.defaultInstance, "", objects);
            }
            case 3: {
                return new CrashLoopRecord();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return CrashLoopRecord.defaultInstance;
            }
            case 6: {
                ct_2 localParser = CrashLoopRecord.parser;
                if (localParser == null) {
                    synchronized (CrashLoopRecord.class) {
                        localParser = CrashLoopRecord.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(CrashLoopRecord.defaultInstance);
                            CrashLoopRecord.parser = localParser;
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
    
    public enum CrashLoopType implements com.google.android.libraries.navigation.internal.agt.aw_2
    {
        UNKNOWN_CRASH_LOOP_TYPE(0), 
        UNSUCCESSFUL_STARTUP(1), 
        JAVA_CRASH(2), 
        NATIVE_CRASH(3), 
        JAVA_FG_CRASH(4), 
        JAVA_BG_CRASH(5), 
        ANR(6);
        
        public final int number;
        
        private CrashLoopType(final int number) {
            this.number = number;
        }
        
        /**
         * The default branch comes first in the source, but a switch matches by value, so 0 to 6
         * still map to their constants and any other number, such as 7 or -1, yields null.
         */
        public static CrashLoopType forNumber(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 6: {
                    return CrashLoopType.ANR;
                }
                case 5: {
                    return CrashLoopType.JAVA_BG_CRASH;
                }
                case 4: {
                    return CrashLoopType.JAVA_FG_CRASH;
                }
                case 3: {
                    return CrashLoopType.NATIVE_CRASH;
                }
                case 2: {
                    return CrashLoopType.JAVA_CRASH;
                }
                case 1: {
                    return CrashLoopType.UNSUCCESSFUL_STARTUP;
                }
                case 0: {
                    return CrashLoopType.UNKNOWN_CRASH_LOOP_TYPE;
                }
            }
        }
        
        /**
         * Returns the same CrashLoopTypeVerifier instance on every call.
         */
        public static com.google.android.libraries.navigation.internal.agt.ay_2 getVerifier() {
            return CrashLoopTypeVerifier.instance;
        }
        
        @Override
        public final int a() {
            // Gives the fixed number, e.g. 6 for ANR, which forNumber turns back into the
            // constant.
            return this.number;
        }
        
        @Override
        public final String toString() {
            final Class<CrashLoopType> clazz = CrashLoopType.class;
            final String name = clazz.getName();
            final int identityHashCode = System.identityHashCode(this);
            final int number = this.number;
            final String name2 = this.name();
            // The 66 spare chars cover the 17 literal characters, at most 8 hex digits and at most
            // 11 digits of the int, so the builder never grows; for ANR the text reads
            // <...CrashLoopRecord$CrashLoopType@hash number=6 name=ANR>.
            final StringBuilder sb = new StringBuilder(name.length() + 66 + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(number);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<CrashLoopRecord, Builder> implements cl_2
    {
        Builder() {
            // Builder is package-private and seeded from the default instance, so builders come
            // from case 4 or from code in this package.
            super(CrashLoopRecord.defaultInstance);
        }
    }
}
