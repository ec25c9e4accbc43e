/*
 * Receives the base pager's page events, converts positions to display order, and hands the
 * results to the pager's notify methods, which fan them out to its listeners.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class GmmViewPagerPageListener implements ViewPager.OnPageChangeListener {
    private final GmmViewPager pager;

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
        int reportedPosition = position;
        float reportedOffset = positionOffset;
        int reportedOffsetPixels = positionOffsetPixels;
        // When mirrored, the scroll is reported from the opposite side.
        if (this.pager.mirrored) {
            // A page that has settled needs only its position converted.
            if (positionOffset == 0.0F) {
                reportedPosition = GmmViewPager.displayPositionOf(this.pager, position);
                reportedOffset = 0.0F;
                reportedOffsetPixels = 0;
            } else {
                // Mid-scroll, the page on the other side is reported and the offset is flipped.
                // For example, with a width of 1000, raw position 2 with offset 0.25 and 250 px
                // becomes the display position of 2 minus 1, offset 0.75 and 750 px.
                reportedPosition = GmmViewPager.displayPositionOf(this.pager, position) - 1;
                reportedOffset = 1.0F - positionOffset;
                reportedOffsetPixels = this.pager.getWidth() - positionOffsetPixels;
            }
        }

        GmmViewPager.forwardPageScrolled(this.pager, reportedPosition, reportedOffset, reportedOffsetPixels);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.pager.notifyScrollStateChanged(state);
    }

    @Override
    public final void onPageSelected(int position) {
        GmmViewPager pager = this.pager;
        pager.notifyPageSelected(GmmViewPager.displayPositionOf(pager, position));
    }

    GmmViewPagerPageListener(GmmViewPager pager) {
        this.pager = pager;
    }
}
