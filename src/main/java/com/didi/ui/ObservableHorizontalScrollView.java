/*
 * Passes every scroll offset change of a HorizontalScrollView to one listener, along with the view
 * itself and the new and old positions, after the base class has handled the change.
 */
package com.didi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

  /**
   * Null means no one is told about scrolls. Only setScrollViewListener sets it, replaces it or
   * clears it.
   */
  ScrollViewListener scrollListener = null;

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      scrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }
  }

  public ObservableHorizontalScrollView(Context context) {
    super(context);
  }

  public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setScrollViewListener(ScrollViewListener scrollViewListener) {
    scrollListener = scrollViewListener;
  }
}
