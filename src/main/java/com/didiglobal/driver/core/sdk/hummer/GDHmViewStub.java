/*
 * View stub whose two delegate factories both return GDHmDelegate, so pages hosted in fragments or
 * activities get the debug URL rewrite and local components.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;
import com.didiglobal.sdk.hummer.view.GHmViewStub;

public class GDHmViewStub extends GHmViewStub {
    private ViewGroup renderContainer;

    public GDHmViewStub(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected IGHmDelegate createFragmentDelegate(Fragment fragment, Bundle args) {
        return new GDHmDelegate(fragment, args);
    }

    @Override
    protected IGHmDelegate createActivityDelegate(FragmentActivity activity, Bundle args) {
        return new GDHmDelegate(activity, args);
    }

    /**
     * 设置 renderContainer
     */
    public void setDefaultRenderCallback(ViewGroup viewGroup) {
        // Stores the container in renderContainer; nothing else happens in this call.
        this.renderContainer = viewGroup;
    }
}
