/*
 * Exposes an enabled check, plus a ServiceBase factory that hands out a Toggle.
 */
package com.google.android.libraries.navigation.internal.toggle;

import com.google.android.libraries.navigation.internal.service.ServiceBase;

public interface Toggle {
    boolean isEnabled();

    public interface ToggleFactory extends ServiceBase {
        Toggle getToggle();
    }
}
