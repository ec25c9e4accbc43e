/*
 * Singleton check that accepts an int exactly when UsageInfo.UsageType.forNumber returns a
 * non-null constant for it, and rejects every other number.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class CrashLoopStateVerifier implements ay_2
{
    public static final ay_2 instance;
    
    static {
        instance = new CrashLoopStateVerifier();
    }
    
    private CrashLoopStateVerifier() {
        super();
    }
    
    @Override
    public final boolean a(final int n) {
        return UsageInfo.UsageType.forNumber(n) != null;
    }
}
