/*
 * Reads the device-parameter block list out of a ConfigParameters object through
 * AdyenConfigParameters.getParamValues with the DEVICE_PARAMETER_BLOCK_LIST key, while the static
 * counter and hint fields feed a parity test on the path taken.
 */
package com.adyen.threeds2.internal.deviceinfo;

import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import java.util.Collection;

public class DeviceInformationKtHelper {

    private static int hint;
    private static int counter = 1;
    private DeviceInformationKtHelper() {
    }

    /**
     * With counter at its start value 1, i2 is 1 and i3 is 54 - 25 - 1 = 28, which is even, so the
     * collection for the block-list key is returned.
     */
    public static Collection<String> getRestrictedParameters(ConfigParameters configParameters) {
        int i = counter;
        int i2 = i & 0x1b;
        int i3 = ((i ^ 0x1b | i2) << 1) - ~-((i | 0x1b) & ~i2) - 1;
        hint = i3 % 128;
        if (i3 % 2 == 0) {
            return AdyenConfigParameters.getParamValues(configParameters, AdyenConfigParameters.DEVICE_PARAMETER_BLOCK_LIST);
        }
        AdyenConfigParameters.getParamValues(configParameters, AdyenConfigParameters.DEVICE_PARAMETER_BLOCK_LIST);
        throw null;
    }
}
