/*
 * Codes that tell the adapter wrapper why it is asked to refresh: a mirror change or a data
 * change.
 */
package com.google.android.apps.gmm.base.views.viewpager;

final class GmmViewPagerModes {
    public static final int MIRROR_CHANGE = 1;
    public static final int DATA_CHANGE = 2;
    private static final int[] ALL_CHANGES = createAllChanges();

    private static int[] createAllChanges() {
        return new int[]{MIRROR_CHANGE, DATA_CHANGE};
    }
}
