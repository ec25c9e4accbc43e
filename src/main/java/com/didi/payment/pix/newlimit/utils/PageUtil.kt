/*
 * Helpers that switch fragments inside the activity's fragment_container. switchFragment hides the
 * visible current fragment and then shows or adds the target, while transToFragment replaces what
 * the container holds.
 */
package com.didi.payment.pix.newlimit.utils

import com.didi.payment.pix.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PageUtil {
    fun switchFragment(activity: FragmentActivity, targetFragment: Fragment, currentFragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (currentFragment.isVisible) {
            transaction.hide(currentFragment)
        }
        // A target that is already added is only shown, so no second instance and no back-stack
        // entry are made; only a newly added fragment gets an entry named after its class.
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            transaction.add(R.id.fragment_container, targetFragment)
                    .addToBackStack(targetFragment.javaClass.simpleName)
        }
        transaction.commit()
    }

    /**
     * A null fragment does nothing, and commitAllowingStateLoss lets the commit run even after the
     * activity has saved its state.
     */
    fun transToFragment(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment != null) {
            activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
                    .addToBackStack(fragment.javaClass.simpleName)
                    .commitAllowingStateLoss()
        }
    }
}
