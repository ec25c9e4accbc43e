/*
 * Decides which page name to report to PageNameMgr when an activity or fragment is shown. Both
 * entry points skip hosts that implement IFinPageUtHost and ask to be ignored. A name comes from
 * the host's pageName when that is non-empty, and from its simple class name otherwise. A
 * fragment's name is joined to its activity's name with LINK_SYMBOL, which lets PageNameMgr tell a
 * fragment switch inside one activity from a move to another page.
 */
package com.didi.payment.ut

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment

object FinPageUtHostLifecycle {
    private fun getActivityPageName(activity: Activity): String {
        var activityPageName = activity.javaClass.simpleName
        if (activity is IFinPageUtHost && !TextUtils.isEmpty((activity as IFinPageUtHost).pageName)) {
            activityPageName = (activity as IFinPageUtHost).pageName
        }

        return activityPageName
    }

    @JvmStatic
    fun onActivityHostShow(activity: Activity, isWebView: Boolean, checkReplaced: Boolean = false) {
        if (isWebView) {
            Log.i("ddf-ut", "onActivityHostShow exclude WebView Page")
            return
        }

        if (activity is IFinPageUtHost && (activity as IFinPageUtHost).ignorePageUt()) {
            Log.i("ddf-ut", "onActivityHostShow exclude ignorePageUt Page")
            return
        }

        val activityPageName = getActivityPageName(activity)

        // When checkReplaced is set, the update is skipped if the current name is already a
        // fragment of this same activity. For example, with current name
        // "PayActivity::ListFragment" and activity "PayActivity", showing the activity keeps the
        // more specific fragment name.
        if (checkReplaced && PageNameMgr.originalCurPageName.startsWith(activityPageName + PageNameMgr.LINK_SYMBOL)) {
            Log.i("ddf-ut", "onActivityHostShow exclude ActivityA:FragmentA replaced by ActivityA")
            return
        }

        PageNameMgr.updateCurPageName(activityPageName)
    }

    @JvmStatic
    fun onFragmentHostShow(fragment: Fragment) {
        // 仅处理实现了IFinPageUtHost的Fragment
        if (fragment !is IFinPageUtHost) {
            return
        }

        val activity = fragment.getActivity()

        // 若Fragment所在Activity不参与统计，则该Fragment直接忽略不参与统计
        if (activity is IFinPageUtHost && (activity as IFinPageUtHost).ignorePageUt()) {
            return
        }

        // 若该Fragment直接忽略不参与统计
        if (fragment is IFinPageUtHost && (fragment as IFinPageUtHost).ignorePageUt()) {
            Log.i("ddf-ut", "onFragmentHostShow ignorePageUt")
            return
        }

        var fragmentPageName = fragment.javaClass.simpleName
        if (fragment is IFinPageUtHost && !TextUtils.isEmpty((fragment as IFinPageUtHost).pageName)) {
            fragmentPageName = (fragment as IFinPageUtHost).pageName
        }

        // 统一格式：ActivityPage::FragmentPage
        val fragmentPageFullName = (if (activity != null) getActivityPageName(activity) else "") + PageNameMgr.LINK_SYMBOL + fragmentPageName
        PageNameMgr.updateCurPageName(fragmentPageFullName)
    }
}
