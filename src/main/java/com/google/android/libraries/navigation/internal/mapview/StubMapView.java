/*
 * Subclass of ViewBase whose onMeasure and onSizeChanged both throw NoSuchMethodError, an Error
 * rather than an Exception, so catch blocks for Exception will not stop it.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.view.ViewBase;

// Placeholder view: measuring and resizing are unsupported.
public final class StubMapView
  extends ViewBase
{
  @Override
  protected final void onMeasure(int paramInt1, int paramInt2)
  {
    throw new NoSuchMethodError();
  }
  
  @Override
  protected final void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    throw new NoSuchMethodError();
  }
}
