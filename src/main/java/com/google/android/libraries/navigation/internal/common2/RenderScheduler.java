/*
 * Turns render requests into GLSurfaceView.requestRender calls made on the next Choreographer
 * frame. scheduleRender posts a frame callback, and when the frame arrives, renderNow asks the
 * currently attached surfaceView to render, or does nothing if none is set. surfaceView is
 * volatile, so a view set on one thread is seen by the frame callback.
 */
package com.google.android.libraries.navigation.internal.common2;

import android.annotation.TargetApi;
import android.opengl.GLSurfaceView;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.base.Log2;
import com.google.android.libraries.navigation.internal.base.Preconditions;

public abstract class RenderScheduler {
    private static final String TAG = "";
    @Nullable
    public volatile GLSurfaceView surfaceView = null;

    protected abstract void postFrame();

    @NonNull
    @VisibleForTesting
    public static RenderScheduler create() {
        // Choreographer.getInstance needs a thread with a Looper and throws otherwise.
        return new ChoreographerRenderScheduler(Choreographer.getInstance());
    }

    protected final void renderNow() {
        // Reads the volatile field once, so the null check and the call see the same view.
        GLSurfaceView view = this.surfaceView;
        if (view != null) {
            Log2.isLoggable(TAG, 2);
            view.requestRender();
            return;
        }
        Log2.isLoggable(TAG, 3);
    }

    public final void scheduleRender(@NonNull String reason) {
        // reason is checked for null only when debug logging is enabled, and is not otherwise
        // used.
        if (Log2.isLoggable(TAG, 3)) {
            Preconditions.checkNotNull(reason, "reason");
        }
        postFrame();
    }

    @TargetApi(16)
    @VisibleForTesting
    static final class ChoreographerRenderScheduler extends RenderScheduler implements Choreographer.FrameCallback {
        private final Choreographer choreographer;

        public ChoreographerRenderScheduler(@NonNull Choreographer choreographer) {
            this.choreographer = Preconditions.checkNotNull(choreographer, "choreographer");
        }

        @Override // com.google.android.libraries.navigation.internal.common2.RenderScheduler
        protected final void postFrame() {
            // Frame callbacks run once, so each scheduleRender leads to one renderNow on a later
            // frame.
            this.choreographer.postFrameCallback(this);
        }

        @Override // android.view.Choreographer.FrameCallback
        public final void doFrame(long frameTimeNanos) {
            renderNow();
        }
    }
}
