/*
 * Keeps one process-wide navigation status, starting at LIGHT_NAV, and one optional listener.
 * updateNavStatus changes the status and notifies the listener, while resetNavStatus changes it
 * silently.
 */
package com.didichuxing.map.quarovan.sdk.navi;

import com.didichuxing.map.quarovan.sdk.util.MapUtils;

public class NavStatusManager {

    private NavStatus navStatus;
    private NavStatusListener mListener;

    private NavStatusManager() {
        this.navStatus = NavStatus.LIGHT_NAV;
    }

    public static NavStatusManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The field is set before notifying, so the listener reads the new value from getNavStatus. It
     * is notified even when the status is unchanged.
     */
    public void updateNavStatus(NavStatus navStatus) {
        this.navStatus = navStatus;
        if (mListener != null) {
            mListener.onNavStatusChanged(navStatus);
        } else {
            MapUtils.logDebug("NavStatusManager ", "update nav status mListener is null");
        }
        MapUtils.logDebug("NavStatusManager ", "update nav status: " + navStatus);
    }

    /**
     * Unlike updateNavStatus, this does not notify the listener.
     */
    public void resetNavStatus() {
        this.navStatus = NavStatus.LIGHT_NAV;
    }

    public NavStatus getNavStatus() {
        return navStatus;
    }

    /**
     * Only one listener is held; a later call replaces it, and null removes it.
     */
    public void setListener(NavStatusListener listener) {
        this.mListener = listener;
    }

    public interface NavStatusListener {
        void onNavStatusChanged(NavStatus status);
    }

    /**
     * INSTANCE is created when this holder is first initialized, which the first getInstance call
     * triggers.
     */
    private static class SingletonHolder {
        private static NavStatusManager INSTANCE = new NavStatusManager();
    }

    public enum NavStatus {
        LIGHT_NAV,
        INNER_HAWAII,
        INNER_GOOGLE;
    }

}
