/*
 * Stand-in for SmartRefreshLayout (see api.RefreshLayout): a container of its content view that
 * starts a refresh when the content is pulled down at its top and a load when it is pulled up at
 * its end, each only while enabled, and tells the listeners (the multi listener, the refresh and the load
 * listener) of each state change, refresh and load; finishRefresh and
 * finishLoadMore bring it back to None; autoRefresh starts a refresh as a pull would. It draws no header or footer.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private SimpleMultiListener listener;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnMultiListener(SimpleMultiListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.PullDownToRefresh) {
            moveTo(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading || state == RefreshState.PullUpToLoad) {
            moveTo(RefreshState.None);
        }
        return this;
    }

    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        moveTo(RefreshState.Refreshing);
        if (listener != null) {
            listener.onRefresh(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = event.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > touchSlop && enableRefresh && content != null && !content.canScrollVertically(-1)) {
                moveTo(RefreshState.PullDownToRefresh);
                return true;
            }
            if (-dy > touchSlop && enableLoadMore && content != null && !content.canScrollVertically(1)) {
                moveTo(RefreshState.PullUpToLoad);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (state == RefreshState.PullDownToRefresh) {
                moveTo(RefreshState.Refreshing);
                if (listener != null) {
                    listener.onRefresh(this);
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else if (state == RefreshState.PullUpToLoad) {
                moveTo(RefreshState.Loading);
                if (listener != null) {
                    listener.onLoadMore(this);
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            moveTo(RefreshState.None);
            return true;
        }
        return state != RefreshState.None || super.onTouchEvent(event);
    }

    private void moveTo(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChanged(this, oldState, newState);
        }
    }
}
