package com.google.android.libraries.navigation.internal.viewbind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.ViewListenerHolder;

/** A Handler that is capable of dispatching clicks, but also knows how to clear pending clicks. */
/*package*/ final class ClickMessageHandler extends Handler {
  ClickMessageHandler(Looper looper) {
    super(looper);
  }

  @Override
  public final void handleMessage(Message message) {
    Object payload = message.obj;
    // Messages whose payload is not a View are ignored.
    if (payload instanceof View) {
      View view = (View) payload;
      // Pending input events on the view are cancelled first, so a click the framework already
      // queued does not fire alongside this delayed one.
      view.cancelPendingInputEvents();
      ViewListenerHolder.getListener(view).onClick(view);
    }
  }
}
