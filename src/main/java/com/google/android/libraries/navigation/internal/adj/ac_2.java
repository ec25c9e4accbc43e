/*
 * Keeps a UI-thread camera state (c) and a render-thread camera state (d) consistent. Changes made
 * on the UI thread run through a(Runnable) under the object lock and increment h_3. Each frame in
 * a(pu.y_2) reseeds d from c when h_3 moved, lets the controller b advance d, and records the
 * count it used in i. The frame result is posted to the UI thread, which copies d back into c only
 * if no UI change happened meanwhile. This way a stale frame never overwrites newer UI edits.
 */
package com.google.android.libraries.navigation.internal.adj;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ada.ab_2;
import com.google.android.libraries.navigation.internal.ada.t_2;
import com.google.android.libraries.navigation.internal.pd.h;

import java.util.concurrent.Executor;

public class ac_2 implements com.google.android.libraries.navigation.internal.pu.b_2 {
   private final h a;
   private final f b;
   private final w_2 c;
   @NonNull
   private final w_2 d;
   @NonNull
   private final Executor e;
   @NonNull
   private final com.google.android.libraries.navigation.internal.ada.y_2 f;
   private final k_2.a_2 g;
   // Number of changes made on the UI thread.
   @VisibleForTesting
   private long h_3;
   // Change count seen by the last rendered frame.
   @VisibleForTesting
   private long i;
   @NonNull
   private c_2 j;

   public ac_2(h mapContainer, f cameraSourceController, w_2 uiThreadState, w_2 renderThreadState) {
      this(mapContainer, cameraSourceController, uiThreadState, renderThreadState, ab_2.b(), com.google.android.libraries.navigation.internal.ada.y_2.a, new k_2.a_2());
   }

   @VisibleForTesting
   private ac_2(h mapContainer, f cameraSourceController, w_2 uiThreadState, w_2 renderThreadState, Executor uiThreadExecutor, com.google.android.libraries.navigation.internal.ada.y_2 uiThreadChecker, k_2.a_2 mutableEndFrameState) {
      this.a = t_2.a(mapContainer, "mapContainer");
      this.b = t_2.a(cameraSourceController, "cameraSourceController");
      this.c = t_2.a(uiThreadState, "uiThreadState");
      this.d = t_2.a(renderThreadState, "renderThreadState");
      this.e = t_2.a(uiThreadExecutor, "uiThreadExecutor");
      this.f = t_2.a(uiThreadChecker, "uiThreadChecker");
      this.g = t_2.a(mutableEndFrameState, "mutableEndFrameState");
      this.h_3 = 0L;
      this.i = 0L;
      this.j = null;
      
   }

   public final int a(@NonNull com.google.android.libraries.navigation.internal.pu.y_2 camera) {
	   
      t_2.a(camera, "Null camera onAnimate");
      synchronized(this){
    	  
    	  
    	  // The render state is seeded from the UI state on the first frame and whenever the UI
    	  // state changed since the last frame.
    	  if (this.i == 0L || this.i != this.h_3) {
    	         // On the first frame i is still 0, so the render state is always seeded at least
    	         // once.
    	         this.d.a(this.c.d(), this.c.e());
    	         this.d.a(this.c.j());
    	      }

    	      // Records which UI change count this frame reflects; a(k_2) captures it for the
    	      // later copy-back check.
    	      this.i = this.h_3;
    	      this.g.a();
    	      com.google.android.libraries.navigation.internal.ail.h.E();
    	      this.b.a(this.g, this.d);
    	      // Applies the controller's end-of-frame values, g.d and g.e, to the render state
    	      // before the result is published.
    	      this.d.a(this.g.d, this.g.e);
    	      this.a(new k_2(this.g));
    	      this.b.b();
    	  
      }

      // Returns 0 when the controller's d() is true, otherwise 6.
      return this.b.d() ? 0 : 6;
   }

   public final w_2 b() {
      this.f.a();
      return this.c;
   }

   /**
    * Resets the render state immediately. The UI state is resized to the view and reset later, on
    * the UI executor.
    */
   public final void d() {
      this.f.b();
      this.d.k();
      this.e.execute(() -> {
         this.f.a();
         View view = this.a.a();
         this.c.a(view.getWidth(), view.getHeight());
         this.c.k();
      });
   }

   /**
    * Routing the swap through a(Runnable) counts it as a UI change, so the next frame reseeds the
    * render state.
    */
   public final void b(@Nullable e_2 animation) {
      this.a(() -> {
         this.b.a(animation, this.c);
      });
   }

   @Nullable
   public final com.google.android.libraries.navigation.internal.pw.o_2 a() {
      return this.b.a();
   }

   /**
    * Nothing is posted unless update.a is set. The frame count is captured now: if it was 5 and a
    * UI change raises h_3 to 6 before the task runs, a(5) fails and the listener is skipped.
    */
   private final void a(@NonNull k_2 update) {
      this.f.b();
      t_2.a(update);
      if (update.a) {
         long frame = this.i;
         this.e.execute(() -> {
            this.f.a();
            if (this.a(frame)) {
               c_2 listener = this.j;
               if (listener != null) {
                  listener.a(update.b);
               }

            }
         });
      }
   }

   final void a(@NonNull Runnable runnable) {
      this.f.a();

      
      synchronized(this) {
    	  
         runnable.run();
         // The count is bumped inside the same lock as the change, so a frame sees either neither
         // or both.
         ++this.h_3;
         
         
      }

      // Runs after the lock is released, so the frame side is not blocked during this call.
      this.a.d().c();
   }

   public final void a(@NonNull c_2 listener) {

      this.f.a();
      this.j = listener;

   }

   // Copies the render thread state to the UI thread only if nothing changed since the frame began.
   private final boolean a(long frame) {

      this.f.a();

      synchronized(this) {
         // A mismatch means the UI changed after this frame started, so the render result is
         // discarded.
         if (this.h_3 != frame) {
            return false;
         } else {
            this.c.a(this.d);
            return true;
         }
      }
   }
}
