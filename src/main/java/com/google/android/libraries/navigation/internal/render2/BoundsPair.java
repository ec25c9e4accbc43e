package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

/**
 * Primary and secondary bounds combined into a single immutable value.
 */
public abstract class BoundsPair{

  /** Value of the LayoutSpecs for the primary portion of the bounds.*/
  public abstract ex_2<LayoutSpec> getPrimaryBounds();

  /** Value of the LayoutSpecs for the secondary portion of the bounds.*/
  public abstract ex_2<LayoutSpec> getSecondaryBounds();

  public static BoundsPair create(ex_2<LayoutSpec> primary, ex_2<LayoutSpec> secondary){
    return new LogUtils(primary, secondary);
  }
}
