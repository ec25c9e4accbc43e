/*
 * Keeps the current and previous page names used as common tracking parameters. The public page
 * values expose only the part before LINK_SYMBOL, so a fragment suffix never reaches them.
 */
package com.didi.payment.ut

import android.util.Log

object PageNameMgr {
    const val LINK_SYMBOL = "::"

    private var curPageName = "";
    private var prevPageName = "";
    // 获取Page的公共参数
    @JvmStatic
    val pubPage: String
        get() = curPageName.substringBefore(LINK_SYMBOL)
    @JvmStatic
    val pubFromPage: String
        get() = prevPageName.substringBefore(LINK_SYMBOL)
    val originalCurPageName: String
        get() = curPageName

    // 刷新当前页面名称
    @JvmStatic
    fun updateCurPageName(newPageName: String) {
        Log.e("ddf-ut", "before: curPageName = $curPageName  prevPageName = $prevPageName");
        // 若新旧页面名称相同
        if (newPageName == curPageName) {
            Log.e("ddf-ut", "after: not need update");
            return;
        }

        // 如果是Activity内部Fragment更名,则Activity名称不变
        if (newPageName.startsWith(curPageName.substringBefore(LINK_SYMBOL) + LINK_SYMBOL) && !curPageName.endsWith(LINK_SYMBOL, true)) {
            curPageName = newPageName;
            Log.e("ddf-ut", "after: curPageName = $curPageName  prevPageName = $prevPageName");
            return;
        }
        prevPageName = curPageName;
        curPageName = newPageName;

        Log.e("ddf-ut", "after: curPageName = $curPageName  prevPageName = $prevPageName");
    }
}
