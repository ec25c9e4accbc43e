/* Stand-in for SmartRefreshLayout's listener base (see api.RefreshLayout): told of state changes, refreshes and loads; each does nothing unless overridden. */
package com.scwang.smart.refresh.layout.simple;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class SimpleMultiListener {

    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
