/*
 * Turns clicks on the pager's arrow views into scrolling: the previous arrow scrolls backward and
 * the next arrow scrolls forward.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

final class ArrowViewPagerClickListener implements View.OnClickListener {
    private final ArrowViewPager pager;

    ArrowViewPagerClickListener(ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View v) {
        // Views are compared by identity, so clicks from any other view do nothing.
        if (v == ArrowViewPager.getPreviousArrow(this.pager)) {
            this.pager.scrollBackward();
        }

        if (v == ArrowViewPager.getNextArrow(this.pager)) {
            this.pager.scrollForward();
        }

    }
}
