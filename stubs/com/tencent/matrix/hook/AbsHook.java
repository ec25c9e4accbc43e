/*
 * Stand-in for Tencent Matrix's hook base class (com.tencent.matrix:matrix-hooks, not served by the
 * registry reachable here): what HookManager takes. See HookManager.
 */
package com.tencent.matrix.hook;

public abstract class AbsHook {
}
