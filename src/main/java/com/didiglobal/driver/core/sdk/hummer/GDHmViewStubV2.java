/*
 * Container-based view stub whose delegate factory returns GDHmDelegateV2, adding the debug URL
 * rewrite and local component registration.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.os.Bundle;
import android.view.ViewGroup;

import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;
import com.didiglobal.sdk.hummer.view.GHmViewStubV2;

public class GDHmViewStubV2 extends GHmViewStubV2 {

    public GDHmViewStubV2(ViewGroup container) {
        super(container);
    }

    @Override
    protected IGHmDelegate createDelegate(ViewGroup container, Bundle args) {
        return new GDHmDelegateV2(container, args);
    }

}
