/*
 * Implements each shown RefreshListener callback as an empty method. It can be passed wherever a
 * listener is required but no reaction is wanted. A subclass can override only the callbacks it
 * needs.
 */
package scroll;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import refreshapi.RefreshFooter;
import refreshapi.RefreshHeader;

import refreshapi.RefreshLayout;

import refreshlistener.RefreshListener;

/**
 * 空的刷新监听器
 */
public class EmptyRefreshListener implements RefreshListener {

    /**
     * Old and new RefreshState are not tracked, so state changes leave nothing behind.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Neither refresh nor load-more starts any work here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderStart(RefreshHeader header, int wrapHeight, int headerHeight) {

    }

    /**
     * Drag progress (percent, offset, maxDragHeight) is dropped; override this to follow the
     * header while it is pulled.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int wrapHeight, int headerHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterStart(RefreshFooter footer, int wrapHeight, int footerHeight) {

    }

    /**
     * Footer movement is dropped in the same way as header movement.
     */
    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int wrapHeight, int footerHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }
}
