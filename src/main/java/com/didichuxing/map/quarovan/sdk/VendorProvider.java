/*
 * Implements VendorApi by returning DeviceCapability's map vendor. The context argument is not
 * used.
 */
package com.didichuxing.map.quarovan.sdk;

import android.content.Context;

import com.didi.common.map.MapVendor;

import registry.AutoRegistered;
import maprouterapi.VendorApi;

@AutoRegistered
public class VendorProvider implements VendorApi {
    @Override
    public MapVendor getVendor(Context context) {
        return DeviceCapability.getMapVendor();
    }
}
