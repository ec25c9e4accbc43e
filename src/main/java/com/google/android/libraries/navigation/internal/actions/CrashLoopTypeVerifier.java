/*
 * Singleton check returned by CrashLoopType.getVerifier: it accepts 0 to 6, the numbers
 * CrashLoopRecord.CrashLoopType.forNumber maps, and rejects all others such as 7.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class CrashLoopTypeVerifier implements ay_2
{
    public static final ay_2 instance;
    
    static {
        instance = new CrashLoopTypeVerifier();
    }
    
    private CrashLoopTypeVerifier() {
        super();
    }
    
    @Override
    public final boolean a(final int n) {
        return CrashLoopRecord.CrashLoopType.forNumber(n) != null;
    }
}
