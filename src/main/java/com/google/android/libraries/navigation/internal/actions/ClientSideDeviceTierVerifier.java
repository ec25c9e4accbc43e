/*
 * Singleton check that accepts an int only when DeviceProfile.ClientSideDeviceTier.forNumber maps
 * it to a constant, so 0 to 3 pass and every other number fails.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ClientSideDeviceTierVerifier implements ay_2
{
    public static final ay_2 instance;
    
    static {
        instance = new ClientSideDeviceTierVerifier();
    }
    
    private ClientSideDeviceTierVerifier() {
        super();
    }
    
    @Override
    public final boolean a(final int n) {
        return DeviceProfile.ClientSideDeviceTier.forNumber(n) != null;
    }
}
