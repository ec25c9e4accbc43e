/*
 * RecyclerView subclass that sends its own scrolls through nested scrolling and lets parent views
 * take drags that run across its single scroll axis. scrollBy and smoothScrollBy each pass a
 * lambda wrapping the superclass call to dispatchScroll, which first offers the distance to a
 * nested scrolling parent. onInterceptTouchEvent records the touch-down position and compares
 * later move positions with it, but only while no item touch listener is registered. The
 * touchListeners list mirrors the listeners added and removed so that this check can be made.
 * buildPipeline is static and reads no instance state.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.bindings.bl_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.j_2;
import com.google.android.libraries.navigation.internal.oo.h;
import com.google.android.libraries.navigation.internal.oo.k_2;
import com.google.android.libraries.navigation.internal.oq.e_2;
import com.google.android.libraries.navigation.internal.y.a_2;

import java.util.ArrayList;
import java.util.List;

public final class GmmRecyclerView
  extends RecyclerView
{
  /**
   * Position of the last ACTION_DOWN, used as the reference point for move deltas in
   * onInterceptTouchEvent.
   */
  private float lastTouchX;
  private float lastTouchY;
  /**
   * Mirror of the registered item touch listeners, used only to tell whether any exist; while it
   * is non-empty, axis filtering is skipped.
   */
  private final List<RecyclerView.OnItemTouchListener> touchListeners = new ArrayList<>();
  
  public GmmRecyclerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  @SafeVarargs
  public static <T extends cq_2> h<T> buildPipeline(cz_2<T, ? extends Iterable<? extends bl_2<?>>> binding, k_2<T>... attributes)
  {
    // Joins e_2.a() and j_2.b(binding) with a_2.a through j_2.a, then applies the caller's
    // attributes; the result is cast unchecked to h<T>.
    return (h)j_2.a(a_2.a, new k_2[] { e_2.a(), j_2.b(binding) }).a(attributes);
  }
  
  // Lets a nested scrolling parent consume part of the scroll before this view scrolls.
  private final void dispatchScroll(int dx, int dy, ScrollCallback callback)
  {
    boolean hasParent = ViewCompat.hasNestedScrollingParent(this);
    boolean nested = true;
    // Pre-scrolling only happens when no nested scroll is already running and a new one starts; if
    // a parent already exists, the full distance goes straight to the callback.
    if ((!hasParent) && (ViewCompat.startNestedScroll(this, (dx != 0 ? ViewCompat.SCROLL_AXIS_HORIZONTAL : 0) | (dy != 0 ? ViewCompat.SCROLL_AXIS_VERTICAL : 0))))
    {
      int[] consumed = new int[2];
      ViewCompat.dispatchNestedPreScroll(this, dx, dy, consumed, null);
      // Example: dx=0, dy=100 and a parent consuming 30 leaves dy=70 for this view.
      dx -= consumed[0];
      dy -= consumed[1];
    }
    else
    {
      nested = false;
    }
    callback.scroll(dx, dy);
    // Only a nested scroll that this method started is stopped, so a scroll already in progress is
    // left open.
    if (nested) {
      ViewCompat.stopNestedScroll(this);
    }
  }
  
  @Override
  public final void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener)
  {
    super.addOnItemTouchListener(listener);
    this.touchListeners.add(listener);
  }
  
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event)
  {
    // With any item touch listener registered, interception is left wholly to RecyclerView so the
    // listeners see events unchanged.
    if (!this.touchListeners.isEmpty()) {
      return super.onInterceptTouchEvent(event);
    }
    int action = event.getAction();
    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; every other action goes straight to the
    // superclass.
    if (action != 0)
    {
      if (action != 2) {
        return super.onInterceptTouchEvent(event);
      }
      // Moves across the only scrollable axis are left to the parent views.
      boolean horizontalOnly = getLayoutManager().canScrollHorizontally() && !getLayoutManager().canScrollVertically();
      boolean verticalOnly = !getLayoutManager().canScrollHorizontally() && getLayoutManager().canScrollVertically();
      // Deltas are measured from the down position, not the previous move. Example: down at
      // (100,100), move to (110,140) gives deltaX 10 < deltaY 40, so a horizontal-only list
      // returns false.
      float deltaX = Math.abs(this.lastTouchX - event.getX());
      float deltaY = Math.abs(this.lastTouchY - event.getY());
      if ((horizontalOnly) && (deltaX < deltaY)) {
        return false;
      }
      // Equal deltas fall through to the superclass for either axis.
      if ((verticalOnly) && (deltaX > deltaY)) {
        return false;
      }
      return super.onInterceptTouchEvent(event);
    }
    // The down event is still passed on so RecyclerView starts its own tracking.
    this.lastTouchX = event.getX();
    this.lastTouchY = event.getY();
    return super.onInterceptTouchEvent(event);
  }
  
  @Override
  public final void removeOnItemTouchListener(RecyclerView.OnItemTouchListener listener)
  {
    this.touchListeners.remove(listener);
    super.removeOnItemTouchListener(listener);
  }
  
  @Override
  public final void scrollBy(int dx, int dy)
  {
    // super.scrollBy inside the lambda reaches RecyclerView's version, so the call does not loop
    // back into this override.
    dispatchScroll(dx, dy, (x, y) -> super.scrollBy(x, y));
  }
  
  @Override
  public final void smoothScrollBy(int dx, int dy)
  {
    dispatchScroll(dx, dy, (x, y) -> super.smoothScrollBy(x, y));
  }
}
