/*
 * Keeps the arrow pager in step with page changes. On selection it refreshes arrow visibility,
 * passes the position, page index and view state to any selection listener, and then marks the
 * scroll cause as programmatic. It also tracks whether the user is scrolling.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.route.ViewState;

final class ArrowViewPagerSelectionListener extends ViewPager.SimpleOnPageChangeListener {
    private final ArrowViewPager pager;

    @Override
    public final void onPageSelected(int position) {
        ArrowViewPager.updateArrowVisibility(this.pager, position);
        if (ArrowViewPager.getSelectionListener(this.pager) != null) {
            ViewState viewState = ArrowViewPager.getViewState(this.pager.pager);
            ArrowViewPager.getSelectionListener(this.pager).onPageSelected(position, ArrowViewPager.getPageIndex(this.pager), viewState);
        }

        // The cause is reset after each selection, so a later selection counts as programmatic
        // unless the cause is set again before it.
        ArrowViewPager.setScrollCause(this.pager, ArrowViewPager.ArrowViewPagerScrollCause.PROGRAMMATIC);
    }

    ArrowViewPagerSelectionListener(ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Any state other than idle (0) counts as user scrolling.
        ArrowViewPager.setUserScrolling(this.pager, state != 0);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 0.0F) {
            ArrowViewPager.setUserScrolling(this.pager, true);
        }

    }
}
