package com.didichuxing.map.quarovan.sdk;

import android.content.Context;

import com.didi.common.map.MapVendor;

import registry.AutoRegistered;
import mapfactory.VendorSource;

@AutoRegistered
public class VendorProvider implements VendorSource {
    @Override
    public MapVendor getVendor(Context context) {
        return DeviceCapability.getVendor();
    }
}
