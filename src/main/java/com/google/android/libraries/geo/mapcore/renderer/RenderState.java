/*
 * Base renderable holding eight texture slots, a StateBlock, an OverlayLayer and a model matrix.
 * It draws by binding textures and overlay, rendering the overlay, then pushing blend, depth,
 * stencil and line state to the GlContext. attach and release pass through to each held resource
 * and toggle attached; while attached, the resource setters swap at once and check the update
 * thread. setKey stages a sort key under a lock, and commitPending promotes it to the committed
 * key that comparators read.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import static android.opengl.GLES20.GL_ALWAYS;
import static android.opengl.GLES20.GL_EQUAL;
import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_TRUE;
import static android.opengl.GLES20.GL_ZERO;

import com.google.android.libraries.navigation.internal.aak.Preconditions;
import com.google.android.libraries.navigation.internal.se.Matrix4;
import com.google.android.libraries.navigation.internal.sg.MatrixMath;

/**
 * Base renderable holding textures, a state block, an overlay layer and a model transform, and
 * applying the related GL state on render.
 */
public class RenderState implements Renderable2 {

  /**
   * Single zero point shared by every instance that does not override getBounds.
   */
  private static final Point3 DEFAULT_BOUNDS = new Point3(0, 0, 0);

  /**
   * Guards only pendingKey and committedKey, used by setKey, commitPending and getCommittedKey.
   */
  private final Object lock = new Object();

  private StateBlock stateBlock;
  private boolean enabled = true;
  public OverlayLayer overlay = null;
  /**
   * Indexed by texture unit 0 to 7; render binds all eight, and setTextureUnit rejects other
   * indexes with ArrayIndexOutOfBoundsException.
   */
  private final RefCountedTexture[] textures = new RefCountedTexture[8];
  public ShaderProgram program = null;

  /** Model transform; combined with the frame's view matrix in computeTransform. */
  public final Matrix4 transform = new Matrix4();
  /** If the transformCache value is out of date. */
  public boolean transformDirty = true;
  /** Cached product of the frame's view matrix and the transform. */
  public final Matrix4 transformCache = new Matrix4();

  // True while attached to a GL context.
  public boolean attached = false;
  private final PassType owner;

  /**
   * GL_ONE and GL_ZERO make the default blend write the source color and discard the destination.
   */
  private int blendSrc = GL_ONE;
  private int blendDst = GL_ZERO;
  public int depthFunc = GL_ALWAYS;
  private boolean stencilEnabled = false;
  /**
   * The -1 values still reach setStencil on render, with stencilEnabled false until a stencil
   * setter runs.
   */
  private int stencilFunc = -1;
  private int stencilRef = -1;
  private int stencilMask = -1;
  public float lineWidth = 1.0f;

  private final PlaneKey stateHolder;
  /**
   * Both hold initialKey until the first setKey and commitPending pair.
   */
  private Bounds pendingKey;
  private Bounds committedKey;

  /** The GL context while attached; null otherwise. */
  public GlContext gl;

  /** Frame id; this is used to check whether we have recomputed the matrix yet. */
  public FrameId cachedFrame;

  public RenderState(PassType owner, Bounds initialKey) {
    stateHolder = new MapCamera(this);
    this.owner = owner;
    pendingKey = initialKey;
    committedKey = pendingKey;
  }

  @Override
  public PlaneKey getStateHolder() {
    return stateHolder;
  }

  @Override
  public RefCountedTexture getTexture(int index) {
    return this.textures[index];
  }

  /** Sets the overlay layer to use for rendering. */
  public final void setOverlay(OverlayLayer newOverlay) {
    if (attached) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }
    OverlayLayer oldOverlay = overlay;
    overlay = newOverlay;
    // When detached, only the field changes; attach later attaches whatever overlay is stored
    // then.
    if (attached) {
      if (oldOverlay != null) {
        oldOverlay.release();
      }
      if (newOverlay != null) {
        newOverlay.attach(Preconditions.checkNotNull(gl));
      }
    }
  }

  /** True if the object should be rendered. */
  @Override
  public boolean isReady() {
    // Texture readiness is not part of this; isTexturesReady reports it separately.
    return stateBlock != null && enabled;
  }

  /** Returns whether this renderable is enabled. */
  public boolean isEnabled() {
    return enabled;
  }

  /** Sets whether this renderable is enabled. */
  @Override
  public final void setEnabled(boolean isEnabled) {
    if (attached) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }
    enabled = isEnabled;
  }

  @Override
  public final boolean isAttached() {
    return attached;
  }

  /** Sets the StateBlock used to render this renderable. */
  public final void setStateBlock(StateBlock newStateBlock) {
    if (attached) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }
    StateBlock oldStateBlock = stateBlock;
    if (attached) {
      GlContext context = Preconditions.checkNotNull(gl);
      if (oldStateBlock != null) {
        // Passes false as the delete flag, whereas release forwards its own caller's flag.
        oldStateBlock.release(false);
      }
      if (newStateBlock != null) {
        newStateBlock.attach(context);
      }
    }
    this.stateBlock = newStateBlock;
  }

  @Override
  public void setFrameTime(long frameTimeMs) {
  }

  @Override
  public int getOrder() {
    return 0;
  }

  @Override
  public final void attach(GlContext context) {
    // Repeat attach calls are ignored, so each resource is attached or acquired once per attach
    // and release cycle.
    if (attached) {
      return;
    }
    gl = context;
    StateBlock block = stateBlock;
    if (block != null) {
      block.attach(context);
    }
    for (RefCountedTexture texture : textures) {
      if (texture != null) {
        texture.acquire(context);
      }
    }
    OverlayLayer overlay2 = overlay;
    if (overlay2 != null) {
      overlay2.attach(context);
    }
    attached = true;
  }

  @Override
  public void release(boolean deleteGlState) {
    // Releasing a detached renderable does nothing, so a second release does not release textures
    // twice.
    if (!attached) {
      return;
    }
    StateBlock block = stateBlock;
    if (block != null) {
      block.release(deleteGlState);
    }
    for (RefCountedTexture texture : textures) {
      if (texture != null) {
        texture.release(deleteGlState);
      }
    }
    OverlayLayer overlay2 = overlay;
    if (overlay2 != null) {
      overlay2.release();
    }
    gl = null;
    attached = false;
  }

  @Override
  public final Bounds getCommittedKey() {
    synchronized (lock) {
      return committedKey;
    }
  }

  @Override
  public final boolean isTexturesReady() {
    // Empty slots count as ready, so a renderable with no textures reports true.
    for (RefCountedTexture texture : textures) {
      if (texture != null && !texture.isReady()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void commitPending() {
    synchronized (lock) {
      // A null pending key keeps the current committed key; an equal one is skipped so the
      // existing committed reference stays.
      if (pendingKey != null && !pendingKey.equals(committedKey)) {
        committedKey = pendingKey;
      }
    }
  }

  public final void setKey(Bounds key) {
    synchronized (lock) {
      pendingKey = key;
    }
  }

  public void setMatrix(Matrix4 m) {
    if (attached) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }
    transform.set(m);
    // Forces the next computeTransform to rebuild the cache even within the same frame.
    transformDirty = true;
  }

  @Override
  public final ShaderProgram getProgram() {
    return program;
  }

  public void setTextureUnit(int unit, RefCountedTexture texture) {
    if (attached) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }
    RefCountedTexture oldTexture = textures[unit];
    textures[unit] = texture;
    if (attached) {
      if (oldTexture != null) {
        oldTexture.release(false);
      }
      if (texture != null) {
        texture.acquire(Preconditions.checkNotNull(gl));
      }
    }
  }

  public final void setBlendFunc(int src, int dst) {
    // Only stored here; the values reach the GlContext on the next render.
    blendSrc = src;
    blendDst = dst;
  }

  public final void setStencilFunc(int func, int ref, int mask) {
    // Both stencil setters turn stencil testing on, and nothing in this class turns it off again.
    stencilEnabled = true;
    stencilFunc = GL_EQUAL;
    stencilRef = ref;
    stencilMask = mask;
  }

  public final void setStencilRange(int ref, int mask) {
    stencilEnabled = true;
    stencilFunc = GL_ALWAYS;
    stencilRef = ref;
    stencilMask = 3;
  }

  public float[] computeTransform(FrameParams frameParams) {
    // FrameId is compared by reference; e.g. two calls in one frame with no setMatrix between them
    // multiply only once and return the same cached array.
    if (transformDirty || frameParams.getFrameId() != cachedFrame) {
      MatrixMath.multiplyInto(
          transformCache.values,
          0,
          frameParams.getViewId(),
          0,
          transform.values,
          0
      );
      transformCache.isIdentity = false;
      transformDirty = false;
      cachedFrame = frameParams.getFrameId();
    }
    return transformCache.values;
  }

  @Override
  public void render(
      final Renderable2 previous,
      final Renderable2 next,
      FrameParams frameParams
  ) {
    GlContext gl = this.gl;
    StateBlock block = this.stateBlock;
    OverlayLayer overlay2 = this.overlay;
    // Drawing needs gl, a state block and an overlay, while isReady checks only the state block
    // and the enabled flag.
    if (gl == null || block == null || overlay2 == null) {
      return;
    }
    for (int i = 0; i < 8; ++i) {
      RefCountedTexture texture = getTexture(i);
      // Empty slots bind Texture.DEFAULT, so every unit is rebound on each draw.
      Texture value = texture != null ? texture.texture : Texture.DEFAULT;
      gl.bindTexture(GlContext.TEXTURE_UNITS[i], value);
    }
    gl.bindOverlay(overlay2.getId());
    // The overlay renders before the blend, depth, stencil and line settings below are pushed.
    overlay2.render(gl, this, frameParams, this.transform.values, frameParams.getViewId(),
        computeTransform(frameParams));
    gl.setBlendFunc(blendSrc, blendDst);
    gl.setDepthFunc(this.depthFunc);
    // Depth writes are turned on and polygon offset zeroed on every draw, whatever earlier
    // renderables set.
    gl.setDepthMask(GL_TRUE);
    gl.setStencil(stencilEnabled, stencilFunc, stencilRef, stencilMask);
    gl.setPolygonOffset(0.0f, 0.0f);
    gl.setLineWidth(lineWidth);
    block.apply();
    block.restore();
  }

  @Override
  public Point3 getBounds() {
    return DEFAULT_BOUNDS;
  }

  @Override
  public final PassType getOwner() {
    return owner;
  }
}
