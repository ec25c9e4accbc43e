/*
 * Keeps one touch dispatcher per view and fans each touch event out to listeners registered under
 * keys.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An OnTouchListener that forwards calls to touch events to a list of other listeners.
 */
public final class da_2 implements View.OnTouchListener {

  /**
   * Insertion-ordered, so listeners run in the order their keys were first added; putting an
   * existing key again keeps its place.
   */
  private Map<bh_2<View.OnTouchListener>, View.OnTouchListener> a = new LinkedHashMap<>();

  /**
   * The dispatcher is cached in the view's bq_2.h tag; the first call replaces any OnTouchListener
   * already set on the view.
   */
  public static final da_2 a(View view) {
    da_2 dispatcher = (da_2) view.getTag(bq_2.h);
    if (dispatcher == null) {
      dispatcher = new da_2();
      view.setOnTouchListener(dispatcher);
      view.setTag(bq_2.h, dispatcher);
    }
    return dispatcher;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean consumed = false;
    eb_2 listeners = eb_2.a(this.a.values());
    for (int i = 0; i < listeners.size(); i++) {
      View.OnTouchListener listener = (View.OnTouchListener) listeners.get(i);
      // Non-short-circuit |= means every listener still gets the event after one has consumed it.
      consumed |= listener.onTouch(v, event);
    }
    return consumed;
  }

  /**
   * A null listener removes the key.
   */
  public final void a(bh_2<View.OnTouchListener> key, View.OnTouchListener listener) {
    if (listener == null) {
      a.remove(key);
    } else {
      a.put(key, listener);
    }
  }

}
