/*
 * Paging contract for the header: exposes the current HeaderState, the list of header states to
 * page through and an ArrowViewPager adapter, with setters for visibility and the selected page.
 * Its Boolean getters are boxed and may return null.
 */
package com.google.android.libraries.navigation.internal.navui;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;

import java.util.List;

/**
 * An interface for paging state.
 */
public interface PagerState extends ChipItem {

  public HeaderState getHeaderState();

  public List<? extends HeaderState> getPagerStates();

  public ArrowViewPager.Adapter getPagerAdapter();

  public Boolean isHeaderShown();

  public Boolean isPagerEnabled();

  public String getPagerTitle();

  public void setVisible(boolean isVisible);

  public void setPage(int position);
}
