/*
 * Abstract class with int getters for the top, bottom and left edges.
 */
package com.google.android.libraries.navigation.internal.render2;

/**
 * View padding specifier.
 */
public abstract class Padding {
  public abstract int getPaddingTop();

  public abstract int getPaddingBottom();

  public abstract int getPaddingLeft();
}
