/*
 * Wraps FragmentManager transactions that add, remove and show fragments, each committed with
 * commitAllowingStateLoss so it can run after the activity's state is saved. One lazily created
 * instance sits in a nested holder class, and the helper keeps no state of its own.
 */
package com.didiglobal.driver.core.support.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.log.DriverLogger;

public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which gives lazy, thread-safe
     * creation through class-initialisation rules.
     */
    private static class InstanceHolder {
        private static final FragmentHelper instance = new FragmentHelper();
    }

    public static final FragmentHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void addFragment(FragmentActivity activity, @IdRes int containerId,
                             Fragment fragment) throws Exception{

        // Adds the fragment and puts the transaction on the back stack, with no fragment hidden.
        addFragmentAndHide(activity, containerId, null, fragment, true);
    }

    public void addFragmentAndHide(FragmentActivity activity, @IdRes int containerId,
                             Fragment hide, Fragment fragment, boolean addToBackStack) throws Exception{
        if (fragment == null){
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment's simple class name is both its tag and its back-stack entry name, so two
        // instances of one class share a tag.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack){
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        if (hide != null){
            // Hiding happens in the same transaction, so the add and the hide take effect together
            // on commit.
            transaction.hide(hide);
        }

        transaction.commitAllowingStateLoss();
        DriverLogger.getInstance().debugMessage("=====current addFragment =="
                + fragment.getClass().getSimpleName());
    }

    public void removeFragment(FragmentActivity activity, Fragment fragment) {
        // A null activity or fragment makes this call do nothing.
        if (activity != null && fragment != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transactionHome = fm.beginTransaction();
            transactionHome.remove(fragment);
            transactionHome.commitAllowingStateLoss();
        }
    }

    public void showDialogFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        Fragment fragRet = null;
        if (fragmentManager != null && fragment != null) {
            // If any fragment already holds this tag, nothing is added, so repeated calls leave a
            // single instance. The add has no container, which is the usual way to show a dialog
            // fragment.
            fragRet = fragmentManager.findFragmentByTag(tag);
            if (fragRet == null) {
                try {
                    fragmentManager.beginTransaction().add(fragment, tag)
                            .commitAllowingStateLoss();
                } catch (Exception ex) {
                    // The failure is only logged and is not rethrown to the caller.
                    DriverLogger.getInstance().logWithDefaultTag("FragmentHolder.showDialogFragment exception:" + ex);
                }
            }
        }
    }
}
