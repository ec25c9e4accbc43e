/*
 * Top-level helpers that add or replace fragments, either in a parent fragment's child
 * FragmentManager or in an activity's support FragmentManager, plus small string and list checks.
 * Each fragment helper returns early when the fragment or container is unusable. When no tag is
 * given, the tag defaults to the fragment's simple class name. Each helper commits while allowing
 * state loss and catches exceptions by printing them. replaceFragmentSafely can also commit
 * synchronously for one fragment and tag pair when a toggle is on. The JvmName makes these
 * functions appear to Java callers as static methods of DeepLinkChecker.
 */
@file:JvmName("DeepLinkChecker")

package com.didiglobal.driver.core.support.util

import android.content.Context
import android.text.TextUtils
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.driverconfig.ToggleConfig
import solralia.MapUtils
import app.core.log.DriverLogger
import app.context.TrackerProvider
import im.OrderFragmentUtils

/**
 * 普通添加fragment到容器
 * fragment 将添加到container中
 */
fun addFragment(fragment: Fragment?, container: Fragment?, @IdRes containerId: Int, tag: String?, tobackStack: Boolean) {
    fragment ?: return
    container ?: return

    try {
        val childFragmentManager = container.childFragmentManager
        val tran = childFragmentManager.beginTransaction()
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        tran.add(containerId, fragment, fragmentTag)
        if (tobackStack) {
            //加入backStack
            tran.addToBackStack(tag ?: fragment.javaClass.simpleName)
        }

        // The transaction has not been committed yet, so the new fragment is not in the manager
        // and the top fragment found here is the one currently shown, which is hidden so only the
        // new fragment stays visible.
        val currentFragment = OrderFragmentUtils.getTopFragment(childFragmentManager)
        if (currentFragment != null) {
            tran.hide(currentFragment)
        }
        tran.show(fragment)
        // The commit runs asynchronously and does not throw after the activity saved its state,
        // but the change can then be lost on restore.
        tran.commitAllowingStateLoss()

        DriverLogger.getInstance().debugMessage("=====current addFragment ==${tag ?: fragment.javaClass.simpleName}")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Similar to [addFragment] but directly operates with the Activity's FragmentManager.
 * @param fragment Fragment实例
 * @param container Context实例
 * @param containerId layout id
 * @param tag Fragment tag
 */
fun addFragmentToActivity(fragment: Fragment?, container: Context, @IdRes containerId: Int, tag: String?) {
    // A Context that is not a FragmentActivity, such as an application context, is ignored without
    // any log, unlike replaceFragmentSafely, which reports a diagnose message.
    if (container !is FragmentActivity || fragment == null) {
        return
    }
    try {
        val fragmentManager = container.supportFragmentManager
        val tran = fragmentManager.beginTransaction()
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        tran.add(containerId, fragment, fragmentTag)
        tran.commitAllowingStateLoss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 在container的childFragmentManager中替换掉Fragment
 * @param fragment 处理后的Fragment (new Fragment())
 * @param container 父fragment 实例(容器)
 * @param containerId 父fragment 根布局的id
 */
fun replaceChildFragment(fragment: Fragment?, container: Fragment, @IdRes containerId: Int, tag: String?) {
    // A container that is not added has no host, so its childFragmentManager cannot be used for a
    // transaction.
    if (fragment == null||!container.isAdded) {
        return
    }
    try {
        val child = container.childFragmentManager
        val tran = child.beginTransaction()
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        tran.replace(containerId, fragment, fragmentTag)
        tran.commitAllowingStateLoss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 在activity中替换掉Fragment
 * @param fragment 处理后的Fragment (new Fragment())
 * @param container 父类中context实例(容器)
 * @param containerId 父类中的根布局的id
 * @param tag 目前tag使用的 {@code fragment.javaClass.simpleName}
 */
fun replaceFragmentSafely(
    fragment: Fragment?,
    container: Context,
    @IdRes containerId: Int,
    tag: String? = null
) {
    if (container !is FragmentActivity || fragment == null) {
        DriverLogger.getInstance().reportDiagnose("replaceSafely fragment fail break")
        return
    }
    try {
        val fragmentManager = container.supportFragmentManager
        val tran = fragmentManager.beginTransaction()
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        tran.replace(containerId, fragment, fragmentTag)
        // With the toggle off, every replace commits asynchronously. With it on, only
        // ServingFlutterFragment tagged "/main/orderServing" commits synchronously, after it
        // tracks the tag and whatever fragment already holds that tag.
        if (!ToggleConfig.getInstance().isFlutterFragmentCommitNow) {
            tran.commitAllowingStateLoss()
        } else {
            if ("ServingFlutterFragment" == fragment.javaClass.simpleName && tag == "/main/orderServing") {
                val tagFrag = fragmentManager.findFragmentByTag(tag)
                val map = mapOf(
                    MapUtils.pairOf("tag", tag),
                    MapUtils.pairOf("tag_frag", tagFrag?.toString())
                )
                TrackerProvider.byName("flutter")
                    .trackEvent("ServingFlutterFragment commitNow", "解决异步commit导致重复创建的问题", map)
                // The synchronous commit applies the replace before returning, so a later
                // findFragmentByTag for this tag already sees the new fragment; the tracked
                // message says this avoids duplicate creation under async commits.
                tran.commitNowAllowingStateLoss()
            } else {
                tran.commitAllowingStateLoss()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        DriverLogger.getInstance().reportDiagnose("replaceSafely fragment fail $e")
    }
}

fun isEmptyString(str: String?): Boolean {
    return TextUtils.isEmpty(str)
}

/**
 * Only a non-empty List returns false; null, an empty list and any non-List value such as an array
 * or a Set all return true.
 */
fun isNullOrEmptyList(objList: Any?): Boolean {
    if (objList == null) {
        return true
    }
    if (objList is List<*>) {
        return objList.isEmpty()
    }
    return true
}

//去掉大括号
fun String.removeBraces(): String {
    // Every brace is removed, not just the outer pair, e.g. "{a}{b}" becomes "ab".
    return replace("{", "").replace("}", "")
}


/**
 * tag stays null, so replaceFragmentSafely uses the fragment's simple class name as its tag.
 */
fun replaceFragmentWithoutTag(fragment: Fragment?, container: Context, @IdRes containerId: Int) {
    replaceFragmentSafely(fragment, container, containerId)
}
