/*
 * Forwards four static accessibility queries to a ChannelFlags object built from
 * ChannelFlagsFactory. A static instance made at class load serves every call. Its get returns the
 * supplier's object as Object, and each static method casts that object to ChannelFlags and calls
 * the matching channel getter.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class AccessibilityFlags2 implements Supplier {
    private static AccessibilityFlags2 instance = new AccessibilityFlags2();
    private final Supplier<ChannelFlags> provider;

    public AccessibilityFlags2() {
        // ChannelFlagsFactory has to implement ChannelFlags for this typed supplier to compile.
        this.provider = Suppliers.ofInstance(new ChannelFlagsFactory());
    }

    private final ChannelFlags getProvider() {
        return this.provider.get();
    }

    @Override
    public final Object get() {
        return getProvider();
    }

    /**
     * The letters match one to one: accessibility A to D call channel A to D.
     */
    public static boolean isAccessibilityFlagA() {
        return ((ChannelFlags) instance.get()).isChannelFlagA();
    }

    public static boolean isAccessibilityFlagB() {
        return ((ChannelFlags) instance.get()).isChannelFlagB();
    }

    public static boolean isAccessibilityFlagC() {
        return ((ChannelFlags) instance.get()).isChannelFlagC();
    }

    public static boolean isAccessibilityFlagD() {
        return ((ChannelFlags) instance.get()).isChannelFlagD();
    }
}
