/* Stand-in for SmartRefreshLayout's layout interface (the published refresh-layout-kernel is built against the old support libraries and its design classes, which this build cannot load); only the members the trip picker list calls. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
