/* Stand-in for SmartRefreshLayout's refresh states (see api.RefreshLayout): the ones the stand-in layout goes through. */
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    Refreshing,
    PullUpToLoad,
    Loading
}
