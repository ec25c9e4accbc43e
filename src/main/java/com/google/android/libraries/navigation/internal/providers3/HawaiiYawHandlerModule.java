/*
 * Supplies the HawaiiYawHandler as a PickUpTipsHandler, which is assigned to that type. Each call
 * wraps a newly built handler with Suppliers.of.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

import shared.HawaiiYawHandler;
import shared.PickUpTipsHandler;

public class HawaiiYawHandlerModule
{
    static Supplier<HawaiiYawHandler> create() {
        return Suppliers.of(new PickUpTipsHandler());
    }
}
