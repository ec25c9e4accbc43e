package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.render2.ak_2;
import com.google.android.libraries.navigation.internal.render2.am_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

import java.util.List;

final class dd_2 implements am_2 {
  private final cx_2.a_2 a;

  @Override
  public final void a(y_2 mapState, ak_2 hitTester) {
    // Read the dirty flag and reset it.
    boolean currentDirty = a.f.getAndSet(false);

    // Under the lock, take the queued runnables and swap the two lists, clearing the new d list.
    synchronized (a.a) {
      a.c.clear();
      a.c.addAll(a.b);
      a.b.clear();
      List<ad_2> tmp = a.d;
      a.d = a.e;
      a.e = tmp;
      a.d.clear();
    }
    // Runs outside the lock, so callbacks can queue more work without blocking; that work runs on
    // the next call.
    for (Runnable callback : a.c) {
      callback.run();
    }

    // Drop the entries that report x(), update the others if the flag was set.
    for (int i = a.e.size() - 1; i >= 0; --i) {
      if (a.e.get(i).x()) {
        a.e.remove(i);
      } else if (currentDirty) {
        a.e.get(i).b(av_2.a(cx_2.c(a.this$0)), cx_2.a(a.this$0), cx_2.d(a.this$0), cx_2.e(a.this$0));
      }
    }

    // Merge the entries queued meanwhile and swap the lists back.
    synchronized (a.a) {
      // Keeps entries queued while the lock was released; afterwards d holds all live entries and
      // e is empty.
      a.e.addAll(a.d);
      List<ad_2> tmp = a.d;
      a.d = a.e;
      a.e = tmp;
      tmp.clear();
    }
  }

  dd_2(cx_2.a_2 pendingState) {
    a = pendingState;
  }
}
