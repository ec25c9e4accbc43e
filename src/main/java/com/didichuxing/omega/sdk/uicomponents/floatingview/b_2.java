package com.didichuxing.omega.sdk.uicomponents.floatingview;

/**
 * The floating view's reset before its menu is loaded again (the name stands as its callers write
 * it). The view itself (FloatingViewController) is not in the build, so there is nothing to reset.
 */
public final class b_2 {

    private b_2() {
    }

    public static void n() {
    }
}
