/*
 * Helpers for the order-serving screen. They find the last non-null fragment in a manager, check
 * whether that screen's top child is the go-pick page, and send a local "order bottom click"
 * broadcast.
 */
package im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.List;

public class OrderFragmentUtils {

    /**
     * Scans the list from the end and returns the last non-null fragment. A null manager, an empty
     * list or an all-null list gives null.
     */
    public static Fragment getTopFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && fragmentList.size() != 0) {
            final int limit = fragmentList.size();
            for (int i = limit - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when the context is a FragmentActivity whose "/main/orderServing" fragment
     * has a top child tagged "/orderflow/goPick". A missing step or any exception gives false.
     */
    public static boolean isGoPickPage(Context context) {
        try {
            if (!(context instanceof FragmentActivity)) {
                 return false;
            }
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            Fragment mainFragment =  fragmentManager.findFragmentByTag("/main/orderServing");
            if (mainFragment == null) {
                return false;
            }
            Fragment subFragment = getTopFragment(mainFragment.getChildFragmentManager());
            if (subFragment == null) {
                return false;
            }
            return ("/orderflow/goPick".equals(subFragment.getTag()));
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * 同步发送订单底部点击广播
     */
    public static void broadcastBottomClick(Bundle bundle) {
        Intent intent = new Intent("action_order_bottom_click");
        // Extras are copied onto the intent only when a bundle is given; null sends a bare intent
        // with just the action.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // sendBroadcastSync runs the matching receivers before returning, so their effects are
        // visible right after this call.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplication()).sendBroadcastSync(intent);
    }

    /**
     * 发送不带参数的订单底部点击广播
     */
    public static void notifyBottomClick() {
        broadcastBottomClick(null);
    }
}
