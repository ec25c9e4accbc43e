/*
 * Adapts a CallableWork to the Work interface. execute passes the callable to the executor's a
 * method and returns the future it gives back, so the public schedule overload can reuse the Work
 * path.
 */
package com.google.android.libraries.navigation.internal.wq;

import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bg_2;

public final class WorkAdapter implements TaskScheduler.Work {
   private TaskScheduler.CallableWork work;

   @Override
   public final bb_2 execute(bg_2 executor) {
      return executor.a(this.work);
   }

   public WorkAdapter(TaskScheduler.CallableWork callableWork) {
      this.work = callableWork;
   }
}
