package com.adyen.threeds2.internal.security.checker;

import android.content.Context;

/**
 * IntegritySecurityChecker and SecurityChecker both extend this, so their implementations must
 * provide it.
 */
public interface DebuggerAttachedSecurityChecker {

    /**
     * Returns true if a debugger is attached to the app.
     *
     * @param context Android context instance
     * @return true if a debugger is attached
     */
    boolean isDebuggerAttached(Context context);
}
