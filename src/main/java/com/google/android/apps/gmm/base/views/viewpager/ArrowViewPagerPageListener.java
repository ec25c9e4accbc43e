/*
 * When a drag starts on the first or last page, this marks a pending wrap on the pager, and any
 * nonzero scroll offset clears those marks. When scrolling returns to idle on the last or first
 * page, and the pager reports wrapping enabled in that direction, the navigation listener is told
 * to wrap. The previous scroll state is saved on the pager, so transitions between states can be
 * detected. Nothing happens while no navigation listener is set.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class ArrowViewPagerPageListener implements ViewPager.OnPageChangeListener {
    private final ArrowViewPager pager;

    @Override
    public final void onPageSelected(int position) {
    }

    ArrowViewPagerPageListener(ArrowViewPager pager) { this.pager = pager; }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Any real movement means the drag is turning the page, so no wrap stays pending.
        if (positionOffset > 0.0F) {
            ArrowViewPager.setPendingWrapBackward(this.pager, false);
            ArrowViewPager.setPendingWrapForward(this.pager, false);
        }

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (ArrowViewPager.getNavigationListener(this.pager) != null) {
            // This is the move from idle (0) to dragging (1), meaning a drag that begins on an
            // edge page.
            if (ArrowViewPager.getScrollState(this.pager) == 0 && state == 1) {
                if (this.pager.pager.getCurrentItem() == 0) {
                    ArrowViewPager.setPendingWrapBackward(this.pager, true);
                } else if (this.pager.pager.getCurrentItem() == ArrowViewPager.getAdapter(this.pager).getCount() - 1) {
                    ArrowViewPager.setPendingWrapForward(this.pager, true);
                }
            }

            // Runs once on the transition back to idle, not on repeated idle reports.
            if (state == 0 && ArrowViewPager.getScrollState(this.pager) != state) {
                if (this.pager.pager.getCurrentItem() == ArrowViewPager.getAdapter(this.pager).getCount() - 1
                        && ArrowViewPager.isWrapForwardEnabled(this.pager)) {
                    ArrowViewPager.getNavigationListener(this.pager).onWrapForward();
                } else if (this.pager.pager.getCurrentItem() == 0
                        && ArrowViewPager.isWrapBackwardEnabled(this.pager)) {
                    ArrowViewPager.getNavigationListener(this.pager).onWrapBackward();
                }

                // Both marks are cleared after every settle, so a later drag starts fresh.
                ArrowViewPager.setPendingWrapForward(this.pager, false);
                ArrowViewPager.setPendingWrapBackward(this.pager, false);
            }

            // The state is saved only while a navigation listener is set; otherwise the saved
            // state keeps its old value.
            ArrowViewPager.setScrollState(this.pager, state);
        }
    }
}
