/* Stand-in for SmartRefreshLayout's refresh listener (see api.RefreshLayout): told when a pull down starts a refresh. */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
