/*
 * Callbacks fired when a scroll settles at the pager's first or last page.
 */
package com.google.android.apps.gmm.base.views.viewpager;

public interface ArrowViewPagerNavigationListener {

     void onWrapBackward();

     void onWrapForward();
}
