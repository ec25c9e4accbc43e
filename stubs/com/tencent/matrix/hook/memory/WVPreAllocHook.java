/*
 * Stand-in for Tencent Matrix's WebView pre-allocation hook (com.tencent.matrix:matrix-hooks, not
 * served by the registry reachable here). A native hook: nothing is installed; see HookManager.
 */
package com.tencent.matrix.hook.memory;

import com.tencent.matrix.hook.AbsHook;

public final class WVPreAllocHook extends AbsHook {

    public static final WVPreAllocHook INSTANCE = new WVPreAllocHook();

    private WVPreAllocHook() {
    }
}
