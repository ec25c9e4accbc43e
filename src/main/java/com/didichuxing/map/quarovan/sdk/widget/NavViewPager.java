/*
 * A ViewPager that ignores touches, so pages change only through calls such as setCurrentItem. Its
 * nested adapter serves a fixed list of prebuilt views.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 自定义ViewPager，不拦截也不处理触摸事件，无法通过手势滑动
 */
public class NavViewPager extends ViewPager {
    public NavViewPager(Context context) {
        super(context);
    }

    /**
     * Returning false keeps the pager from stealing gestures, so child views still receive every
     * touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false leaves the touch unconsumed, so it goes back to the parent and no swipe
     * starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The pages are the views given at construction. isViewFromObject compares by identity, so
     * instantiateItem must return the same view it added to the container.
     */
    public static class NavPagerAdapter extends PagerAdapter {
        /**
         * Held by reference, and getCount reads its size on each call, so a changed list needs
         * notifyDataSetChanged before the pager sees it.
         */
        private List<View> views;

        public NavPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return views.get(position);
        }

        /**
         * Removes the view at this position rather than the object passed; both are the same view
         * because instantiateItem returns the list entry it added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
