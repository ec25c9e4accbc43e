package com.google.android.libraries.navigation.internal.viewbind;

import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A {@link View.OnClickListener} that applies the press delay to itself, and then passes the click
 * forward on to the real click listener.
 */
/*package*/ final class DelayedClickDispatcher implements View.OnClickListener {
  DelayedClickDispatcher(ViewPropertyBinder owner) {
    this.owner = owner;
  }

  private final ViewPropertyBinder owner;

  @Override
  public final void onClick(View view) {
    // Pending messages on the owner's handler are dropped first, so repeated taps within the press
    // delay dispatch only the last one.
    ViewPropertyBinder.getHandler(owner).removeCallbacksAndMessages(null);
    Message message = Message.obtain();
    message.obj = view;
    // Waiting the pressed-state duration lets the pressed visuals show before the real click runs.
    ViewPropertyBinder.getHandler(owner)
        .sendMessageDelayed(message, ViewConfiguration.getPressedStateDuration());
  }
}
