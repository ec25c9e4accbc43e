/*
 * Passes adapter data changes on to the pager but holds the pager only weakly, so the observer
 * does not keep a discarded pager alive; once the pager is collected, changes are ignored.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.database.DataSetObserver;

import java.lang.ref.WeakReference;

final class GmmViewPagerDataObserver extends DataSetObserver {
    private final WeakReference<GmmViewPager> pagerRef;

    @Override
    public final void onChanged() {
        GmmViewPager pager = this.pagerRef.get();
        if (pager != null) {
            pager.onAdapterDataChanged();
        }

    }

    public GmmViewPagerDataObserver(GmmViewPager pager) {
        this.pagerRef = new WeakReference<>(pager);
    }
}
