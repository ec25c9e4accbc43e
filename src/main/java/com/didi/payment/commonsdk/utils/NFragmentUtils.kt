/*
 * Runs one-step fragment transactions in a container on the activity's support fragment manager.
 * Each tags the fragment with its class simple name and commits allowing state loss, so the change
 * can be dropped if the activity's state was already saved.
 */
package com.didi.payment.commonsdk.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

object NFragmentUtils {
    fun addFragment(activity: FragmentActivity, contentId: Int, fragment: Fragment) {
        val fragmentManager = activity.getSupportFragmentManager()
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(contentId, fragment, fragment.javaClass.getSimpleName())
        transaction.commitAllowingStateLoss()
    }

    fun addFragment2BackStack(
        activity: FragmentActivity,
        contentId: Int,
        fragment: Fragment
    ) {
        val fragmentManager = activity.getSupportFragmentManager()
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(contentId, fragment, fragment.javaClass.getSimpleName())
        // The back-stack entry reuses the tag name, so popping by that name undoes this add.
        transaction.addToBackStack(fragment.javaClass.getSimpleName())
        transaction.commitAllowingStateLoss()
    }

    fun replaceFragment(activity: FragmentActivity, contentId: Int, fragment: Fragment) {
        val fragmentManager = activity.getSupportFragmentManager()
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Replace removes fragments already added to this container before adding the new one.
        transaction.replace(contentId, fragment, fragment.javaClass.getSimpleName())
        transaction.commitAllowingStateLoss()
    }
}
