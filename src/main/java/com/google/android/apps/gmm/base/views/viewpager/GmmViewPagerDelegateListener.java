/*
 * Adapts ViewPager page events to a paging callback, forwarding selection, scroll-state and scroll
 * events as calls that take no arguments.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.paging.PageChangeCallback;

public final class GmmViewPagerDelegateListener extends ViewPager.SimpleOnPageChangeListener {
    private PageChangeCallback delegate;
    private final GmmViewPager pager;

    @Override
    public final void onPageSelected(int position) {
        PageChangeCallback delegate = this.delegate;
        boolean notifyEnabled = this.pager.notifyEnabled;
        // The callback receives no position; it only learns that a selection happened.
        delegate.onSelected();
    }

    public GmmViewPagerDelegateListener(GmmViewPager pager, PageChangeCallback delegate) {
        this.pager = pager;
        this.delegate = delegate;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Called for every scroll-state change, including the return to idle.
        this.delegate.onScrollStateChanged();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.delegate.onScrolled();
    }
}
