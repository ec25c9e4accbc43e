/*
 * Performs a scroll with the distance left after nested pre-scrolling.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

interface ScrollCallback
{
  void scroll(int dx, int dy);
}
