/*
 * Collects render states and alpha listeners for one indoor tile and, when the owning scheduler
 * runs it, pushes the current visibility into all of them. Each add and each registration marks
 * the task dirty on the owner and requests a render, so the next run picks up the new entries.
 * setVisible always marks the task dirty but requests a render only when visibility actually
 * flips.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.sd.FloatListener;
import com.google.android.libraries.navigation.internal.render.GlRenderState;
import com.google.android.libraries.navigation.internal.scheduler.RenderScheduler;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.ArrayList;
import java.util.List;

public final class IndoorTileDrawTask implements Runnable {
  public final float priority;
  private final RenderScheduler owner;
  private final List<FloatListener> alphaListeners;
  private final List<GlRenderState> depthDraws;
  private final List<GlRenderState> stateDraws;
  private boolean visible;

  public IndoorTileDrawTask(final float priority, final RenderScheduler owner) {
    this.priority = priority;
    this.owner = owner;
    this.alphaListeners = new ArrayList<>();
    this.depthDraws = new ArrayList<>();
    this.stateDraws = new ArrayList<>();
  }

  public final void addDepthDraw(final GlRenderState draw) {
    // Depth draws are kept only by tasks built with a negative priority; otherwise the draw is
    // dropped and neither a dirty mark nor a render request happens.
    if (this.priority < 0.0F) {
      depthDraws.add(draw);
      this.owner.markDirty(this);
      this.owner.requestRender();
    }
  }

  public final void addStateDraw(final GlRenderState draw) {
    stateDraws.add(draw);
    this.owner.markDirty(this);
    this.owner.requestRender();
  }

  @Override
  public final void run() {
    try (final TraceScope ignored = Tracing.begin("IndoorTileRunnable.run")) {
      // Listeners get 1 when visible and 0 otherwise; after setVisible(false), every listener
      // receives 0F on the next run.
      for (final FloatListener listener : alphaListeners) listener.accept(visible ? 1F : 0F);

      // Visibility picks one of two operation codes for every state draw, while depth draws get
      // the same test arguments whether visible or not.
      final int function = visible ? 3 : 1;
      for (final GlRenderState draw : stateDraws) draw.setOperation(function, 3);
      for (final GlRenderState draw : depthDraws) draw.setTest(514, 1, 1);
    }
  }

  /**
   * Registering also marks the task dirty and asks for a render so its first run happens promptly;
   * unregistering does neither.
   */
  public final void setRegistered(final boolean registered) {
    if (registered) {
      this.owner.register(this);
      this.owner.markDirty(this);
      this.owner.requestRender();
    } else this.owner.unregister(this);
  }

  public final void addAlphaListener(final FloatListener listener) {
    alphaListeners.add(listener);
    this.owner.markDirty(this);
    this.owner.requestRender();
  }

  public final void clear() {
    this.alphaListeners.clear();
    this.stateDraws.clear();
  }

  public final void setVisible(final boolean visible) {
    final boolean oldVisible = this.visible;
    this.visible = visible;

    this.owner.markDirty(this);
    if (oldVisible != visible) this.owner.requestRender();
  }
}
