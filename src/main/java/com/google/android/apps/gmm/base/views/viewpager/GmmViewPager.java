/*
 * Extends ViewPager so that pages are shown through a wrapping adapter, which can mirror positions
 * for right-to-left layouts, and gives positions to callers in display order. The base pager's
 * page events go to an internal listener. That listener converts the positions and calls back into
 * the notify methods, which fan out to one single listener and a list of added listeners. The add
 * and remove overrides keep listeners in that local list instead of registering them with the base
 * class. Switches for swiping and smooth scrolling, plus a notify flag that is lowered while the
 * pager changes pages itself or refreshes the wrapper, shape this flow.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.accessibility.AccessibilityHelper;
import com.google.android.libraries.navigation.internal.labels3.EventParamsFactory;
import com.google.android.libraries.navigation.internal.paging.PageChangeCallback;

import java.util.ArrayList;

public final class GmmViewPager extends ViewPager {
    /**
     * True for a right-to-left layout; the internal listener reads it to flip scroll reports.
     */
    public boolean mirrored;
    /**
     * The caller's adapter. The base class holds the wrapper instead, and getAdapter returns this
     * one.
     */
    private PagerAdapter adapter;
    private GmmViewPagerDelegateListener pageChangeDelegate;
    /**
     * Listeners added through addOnPageChangeListener; they never reach the base class's listener
     * list.
     */
    private final ArrayList<ViewPager.OnPageChangeListener> pageChangeListeners;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final ViewPager.OnPageChangeListener internalPageListener;
    private GmmPagerAdapterWrapper pagerAdapterWrapper;
    /**
     * The last display position reported as selected, used to drop repeated selections. It starts
     * at 0, so a first selection of page 0 is not reported.
     */
    private int currentPosition;
    private boolean focusOnSelect;
    /**
     * Lowered around programmatic page changes and wrapper notifications; while it is false, a
     * selection does not send the accessibility event.
     */
    public boolean notifyEnabled;
    public boolean swipeEnabled;
    public boolean smoothScrollEnabled;

    public GmmViewPager(Context context) {
        this(context, null);
    }

    /**
     * Falls back to the raw position when no adapter is set.
     */
    private final int toDisplayPosition(int position) {
        GmmPagerAdapterWrapper wrapper = this.pagerAdapterWrapper;
        return wrapper != null ? wrapper.toDisplayPosition(position) : position;
    }

    private final void notifyPageScrolled(int position, float positionOffset,
                                          int positionOffsetPixels) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
        }

        ArrayList<ViewPager.OnPageChangeListener> listeners = this.pageChangeListeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private final void hideChildFromAccessibility(int position) {
        // Takes the child at this index; no event is sent when there is no child there.
        View child = this.getChildAt(position);
        if (child != null) {
            AccessibilityHelper.sendEvent(child, 8);
        }
    }

    public GmmViewPager(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        this.swipeEnabled = true;
        this.smoothScrollEnabled = true;
        this.mirrored = false;
        this.focusOnSelect = true;
        this.notifyEnabled = true;
        this.pageChangeListeners = new ArrayList<>(1);
        this.internalPageListener = new GmmViewPagerPageListener(this);
        // Registered with super directly, because this class's own addOnPageChangeListener only
        // stores into the local list.
        super.addOnPageChangeListener(this.internalPageListener);
    }

    private final void setMirrored(boolean loDir) {
        if (loDir != this.mirrored) {
            this.mirrored = loDir;
            if (this.pagerAdapterWrapper != null) {
                // Notifications stay off while the wrapper reports the mirror change, then are
                // switched back on.
                this.notifyEnabled = false;
                this.pagerAdapterWrapper.notifyChanges(GmmViewPagerModes.MIRROR_CHANGE);
                this.notifyEnabled = true;
            }
        }
    }

    final void notifyScrollStateChanged(int state) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }

        ArrayList<ViewPager.OnPageChangeListener> listeners = this.pageChangeListeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).onPageScrollStateChanged(state);
        }
    }

    final void notifyPageSelected(int position) {
        // Repeats are dropped, so selecting the page that is already current notifies nobody.
        if (position != this.currentPosition) {
            this.currentPosition = position;
            if (this.pageChangeListener != null) {
                this.pageChangeListener.onPageSelected(position);
            }

            ArrayList<ViewPager.OnPageChangeListener> listeners = this.pageChangeListeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onPageSelected(position);
            }

            if (this.focusOnSelect && this.notifyEnabled) {
                this.hideChildFromAccessibility(position);
            }
        }

    }

    final void onAdapterDataChanged() {
        if (this.pagerAdapterWrapper != null) {
            this.notifyEnabled = false;
            this.pagerAdapterWrapper.notifyChanges(GmmViewPagerModes.DATA_CHANGE);
            this.notifyEnabled = true;
        }

    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Horizontal scrolling is refused while the pager is hidden or swiping is off.
        return this.isShown() && this.swipeEnabled ? super.canScrollHorizontally(direction) : false;
    }

    @Override
    public final int getCurrentItem() {
        int position = super.getCurrentItem();
        // Converts the base class's internal index into the display position.
        return this.toDisplayPosition(position);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.swipeEnabled) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        // The direction is read from the view itself, not from the argument.
        this.setMirrored(EventParamsFactory.isLayoutRtl(this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (this.swipeEnabled) {
            try {
                return super.onTouchEvent(ev);
            } catch (NullPointerException | IllegalArgumentException | IndexOutOfBoundsException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Replaces the single listener slot, so a listener set through setOnPageChangeListener is
     * dropped; a null callback empties the slot.
     */
    final boolean setPageChangeDelegate(PageChangeCallback callback) {
        GmmViewPagerDelegateListener delegate;
        if (callback != null) {
            delegate = new GmmViewPagerDelegateListener(this, callback);
        } else {
            delegate = null;
        }

        this.pageChangeDelegate = delegate;
        this.setOnPageChangeListener(delegate);
        return true;
    }


    final boolean selectItem(Object object) {
        if (this.adapter != null && object != null) {
            int position = this.adapter.getItemPosition(object);
            // -2 is PagerAdapter.POSITION_NONE, which means the object is not in the adapter; the
            // current item is also left alone.
            if (position != -2 && position != this.getCurrentItem()) {
                this.setCurrentItem(position);
            }
        }

        return true;
    }

    static int displayPositionOf(GmmViewPager pager, int position) {
        return pager.toDisplayPosition(position);
    }

    static void forwardPageScrolled(GmmViewPager pager, int position, float positionOffset,
                                    int positionOffsetPixels) {
        pager.notifyPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListeners.add(listener);
    }

    @Override
    public final PagerAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListeners.remove(listener);
    }

    @Override
    public final void setAdapter(PagerAdapter adapter) {
        // The previous wrapper is released and dropped before any replacement is built.
        if (this.pagerAdapterWrapper != null) {
            this.pagerAdapterWrapper.release();
            this.pagerAdapterWrapper = null;
        }

        this.adapter = adapter;
        if (adapter != null) {
            this.pagerAdapterWrapper = new GmmPagerAdapterWrapper(this, adapter);
        }

        // The base class only ever sees the wrapper, or null when the adapter is null.
        super.setAdapter(this.pagerAdapterWrapper);
    }

    @Override
    public final void setCurrentItem(int position) {
        // Selection callbacks raised during this call run with the flag lowered, so they skip the
        // accessibility event.
        this.notifyEnabled = false;
        if (this.smoothScrollEnabled) {
            super.setCurrentItem(this.toDisplayPosition(position));
        } else {
            super.setCurrentItem(this.toDisplayPosition(position), false);
        }

        this.notifyEnabled = true;
    }

    @Override
    public final void setCurrentItem(int position, boolean smoothScroll) {
        this.notifyEnabled = false;
        super.setCurrentItem(this.toDisplayPosition(position), smoothScroll);
        this.notifyEnabled = true;
    }

    @Override
    public final void setOnPageChangeListener(OnPageChangeListener listener) {
        // Only stores the listener and does not tell the base class; events reach the listener
        // through the internal listener instead.
        this.pageChangeListener = listener;
    }

    static {
        new GmmViewPagerPropertyBinder();
    }
}
