/*
 * Wraps a newly constructed DefaultInstance in a Supplier via Suppliers.of. Each call constructs a
 * separate DefaultInstance.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public class DefaultInstanceModule
{
    static Supplier<Object> create() {
        return Suppliers.of(new com.google.android.libraries.navigation.internal.defaults.DefaultInstance());
    }
}
