package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.se.Matrix3;

/**
 * A texture with a reference count and an optional {@code Texture2D} that draws into it.
 */
public class RefCountedTexture {

  public Texture2D target = null;
  public Texture texture = Texture.EMPTY;
  public final int filter;

  private GlContext context;
  private int refCount = 0;
  private final String textureName;
  private final int format;

  public Matrix3 matrix = new Matrix3();
  /**
   * Starts at the smallest possible count, and each setMatrix call adds one.
   */
  private long version = -9223372036854775807L;

  public RefCountedTexture(String textureName, Texture2D target, int format, int filter) {
    this.textureName = textureName;
    this.target = target;
    this.format = format;

    // Targets that are not padded always use the default filter.
    if (target == null || target.padded) {
      this.filter = filter;
    } else {
      this.filter = GlContext.Filter.DEFAULT;
    }
  }

  /**
   * Acquires a texture. On the first acquisition the texture is created and, if there is a
   * target, drawn into.
   */
  public final void acquire(GlContext ctx) {
    this.refCount++;
    // Only the first acquisition creates the texture; later ones only add to the count.
    if (this.refCount == 1) {
      Texture texture = ctx.createTexture(this.textureName);
      this.texture = texture;
      Texture2D target = this.target;
      if (target != null) {
        target.draw(ctx, this.texture, this.format, this.filter);
      }
      this.context = ctx;
    }
  }

  /**
   * Decreases the reference count. When it reaches zero the texture is deleted, unless
   * {@code discard} is {@code true}.
   */
  public final void release(boolean discard) {
    // Releasing more often than acquiring fails here.
    Checks.checkState(this.refCount > 0);

    this.refCount--;

    // With discard true the texture handle is left in place, for when the GL context is already
    // gone.
    if (this.refCount == 0 && !discard) {
      GlContext ctx = this.context;
      ctx = Checks.checkNotNull(ctx);
      ctx.deleteTexture(this.texture);
    }
  }

  /**
   * Sets the {@code Texture2D} object used to draw this texture. Must be set before the texture
   * is acquired.
   */
  public final void setTarget(Texture2D target) {
    // Changing the target after the texture has been drawn would have no effect, so this throws.
    if (this.isAcquired()) {
      throw new RuntimeException("Must be called BEFORE set live");
    }

    this.target = target;
  }

  public final void setMatrix(Matrix3 matrix) {
    if (this.isAcquired()) {
      ThreadChecker.check(ThreadChecker.UPDATE);
    }

    Matrix3 mat3 = this.matrix;
    mat3.set(matrix);
    this.version++;
  }

  final boolean isReady() {
    Texture2D target = this.target;
    return target == null || target.isReady();
  }

  private boolean isAcquired() {
    return this.refCount > 0;
  }

}
