/*
 * EllipsizedList subclass whose visible-item count and layout overrides throw NoSuchMethodError;
 * its protected constructor passes null for both superclass arguments.
 */
package com.google.android.apps.gmm.base.views.listview;

public final class ListViewState
  extends EllipsizedList
{
  @Override
  protected final int getVisibleItemCount()
  {
    throw new NoSuchMethodError();
  }
  
  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    throw new NoSuchMethodError();
  }
  
  protected ListViewState()
  {
    super(null, null);
  }
}
