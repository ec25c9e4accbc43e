/*
 * Watches views added to the arrow pager and records any arrow views among them, so arrows
 * declared as children are picked up when they are attached.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

final class ArrowViewPagerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private final ArrowViewPager pager;

    @Override
    public final void onChildViewRemoved(View child, View view) {
    }

    ArrowViewPagerHierarchyListener(ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Only direct children of this pager count; additions to other groups are ignored.
        if (parent == this.pager) {
            if (child instanceof ArrowViewPager.ArrowViewPrevious) {
                ArrowViewPager.setPreviousArrow(this.pager, child);
                // Arrow visibility is refreshed for the current item at once, so the newly
                // recorded arrow matches the page already showing.
                ArrowViewPager.updateArrowVisibility(this.pager, this.pager.pager.getCurrentItem());
            } else if (child instanceof ArrowViewPager.ArrowViewNext) {
                ArrowViewPager.setNextArrow(this.pager, child);
                ArrowViewPager.updateArrowVisibility(this.pager, this.pager.pager.getCurrentItem());
            }

        }
    }
}
