/*
 * Progress bar whose main-looper handler reacts to two message codes: 1 makes the bar visible, and
 * 2 makes it invisible and fades in the companion views. fadeInViews makes each of progressViews
 * transparent and visible, then animates all their alpha values to 1 together through one shared
 * AnimatorSet. The handler holds the bar through a weak reference and drops messages once the bar
 * is gone.
 */
package com.google.android.apps.gmm.base.views.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class GmmProgressBar
  extends ProgressBar
{
  private final AnimatorSet animatorSet = new AnimatorSet();
  /**
   * Views faded in when the bar hides; starts empty, and then fadeInViews does nothing.
   */
  private View[] progressViews = new View[0];
  
  public GmmProgressBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    new ProgressHandler(new WeakReference<>(this));
  }
  
  final void fadeInViews()
  {
    View[] views = this.progressViews;
    if (views.length == 0) {
      return;
    }
    Animator[] animators = new Animator[views.length];
    int count = views.length;
    int i = 0;
    int j = 0;
    while (i < count)
    {
      // Alpha is zeroed before the view becomes visible so it does not appear at full opacity
      // before the animation starts.
      views[i].setAlpha(0.0F);
      views[i].setVisibility(0);
      // With a single target value, the animation runs from the current alpha, just set to 0.
      animators[j] = ObjectAnimator.ofFloat(views[i], "alpha", new float[] { 1.0F });
      i++;
      j++;
    }
    this.animatorSet.playTogether(animators);
    this.animatorSet.start();
  }
  
  private static final class ProgressHandler
    extends Handler
  {
    private WeakReference<GmmProgressBar> barRef;
    
    ProgressHandler(WeakReference<GmmProgressBar> barRef)
    {
      // Bound to the main looper so visibility changes run on the UI thread, whatever thread sends
      // the messages.
      super(Looper.getMainLooper());
      this.barRef = barRef;
    }
    
    @Override
    public final void handleMessage(Message message)
    {
      GmmProgressBar bar = this.barRef.get();
      if (bar == null) {
        return;
      }
      int what = message.what;
      if (what == 1)
      {
        SystemClock.elapsedRealtime();
        bar.setVisibility(0);
        return;
      }
      if (what == 2)
      {
        // Visibility 4 is INVISIBLE, so the bar keeps its layout space.
        bar.setVisibility(4);
        bar.fadeInViews();
      }
    }
  }
}
