package com.google.android.libraries.geo.mapcore.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

/** A manager that allocates and re-allocates textures based on the usage of a texture atlas. */
class TextureUploadManager {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/geo/mapcore/renderer/ez");

  /** The cached textures used for storage. */
  private final Texture[] textures;

  /** The versions of the cached textures (heights in pixels) */
  private final int[] textureVersions;

  /** A name that identifies the texture atlas. */
  private final String name;

  /** The format of the texture. */
  private final int format;

  /** The width of the texture. */
  public final int width;

  private final int target;

  /** Whether two textures are used in turn. */
  public final boolean doubleBuffered;

  private GlContext glContext;
  public int version = 0;

  /** The index of the active texture in the {@code textures} array. */
  private int writeIndex = 0;

  /** The current height in pixels of the atlas textures. */
  public int uploadHeight = 0;

  /** Counter for number of outstanding locks. */
  private int pendingLocks = 0;

  private int uploadCount = 0;

  /**
   * Creates an object that manages texture allocation and modification of a texture atlas.
   *
   * @param name Name of the atlas texture, that can help with debugging.
   * @param width The width in pixels of the atlas texture.
   * @param format Texture format, either 6408 (RGBA) or 6406 (ALPHA).
   * @param target Passed on when allocating each texture.
   * @param doubleBuffered {@code true} if two textures are used in turn, in the same way that
   *     double buffering works for back buffers.
   */
  public TextureUploadManager(
      String name, int width, int format, int target, boolean doubleBuffered) {
    // Only RGBA and ALPHA are accepted; upload relies on this to choose 4 or 1 bytes per pixel and
    // the matching bitmap config.
    boolean formatOk = format == 6408 || format == 6406;
    Checks.checkArgument(formatOk);

    this.name = name;
    this.format = format;
    this.width = width;
    this.target = target;
    this.doubleBuffered = doubleBuffered;
    // Double buffering uses two texture slots; textureVersions is kept the same length so each
    // slot records its own height.
    this.textures = new Texture[doubleBuffered ? 2 : 1];
    this.textureVersions = new int[this.textures.length];
    for (int i = 0; i < this.textures.length; i++) {
      this.textureVersions[i] = 0;
      this.textures[i] = Texture.EMPTY;
    }
  }

  /** Returns the currently active texture. */
  public final Texture getCurrentTexture() {
    return this.textures[this.writeIndex];
  }

  /** Releases all allocated textures from the GL context. */
  public final void releaseUnused() {
    if (this.glContext == null) {
      return;
    }
    for (int i = 0; i < this.textures.length; ++i) {
      if (this.textures[i].isValid()) {
        this.glContext.deleteTexture(this.textures[i]);
        // Slots are reset to EMPTY with version 0 so the next bindForUpload reallocates them.
        this.textures[i] = Texture.EMPTY;
        this.textureVersions[i] = 0;
      }
    }
  }

  /**
   * Resets all textures to empty, without releasing them from the GL context, and drops the GL
   * context.
   */
  public final void reset() {
    // The GL handles are dropped without deletion, which suits a GL context that is already gone.
    this.glContext = null;

    for (int i = 0; i < this.textures.length; i++) {
      this.textures[i] = Texture.EMPTY;
      this.textureVersions[i] = 0;
    }
  }

  /**
   * Unlocks the texture to allow it to re-allocate. Only the outer-most locking/unlocking will
   * take effect.
   */
  public void unlock() {
    if (this.glContext == null) {
      return;
    }

    // When not locked, unlock does nothing, so extra calls cannot drive the count below zero.
    if (this.pendingLocks == 0) {
      return;
    } else if (this.pendingLocks > 1) {
      this.pendingLocks--;
      return;
    }

    this.pendingLocks = 0;
  }

  /**
   * Advances the {@code writeIndex}, locks the manager for uploading and binds the active texture.
   * If the active texture is missing or out of date, a new one is allocated and the previous
   * contents are copied into it.
   *
   * @param newChanges The required texture height in pixels.
   */
  public final void bindForUpload(int newChanges) {
    // The slot advances before the null-context and lock checks, so every call rotates the buffers
    // even when it returns early.
    this.writeIndex = (this.writeIndex + 1) % this.textures.length;

    try (TraceScope traceScope = Tracing.begin("TextureAtlasUploadManager.bindForUpload")) {
      GlContext ctx = this.glContext;
      if (ctx == null) {
        return;
      } else if (this.pendingLocks != 0) {
        this.pendingLocks++;
        return;
      }

      this.pendingLocks = 1;

      // Grow to needed texture versions.
      if (!this.textures[0].isValid() || newChanges > this.uploadHeight) {
        this.uploadHeight = newChanges;
      }

      // If there isn't an active texture or if the active texture is out of date then grow it.
      if (!this.textures[this.writeIndex].isValid()
          || this.textureVersions[this.writeIndex] != this.uploadHeight) {
        Texture srcTexture = this.textures[this.writeIndex];
        int oldVersion = this.textureVersions[this.writeIndex];

        // The texture is created under a fresh name with the slot index, and the old contents are
        // copied before the old texture is deleted, so pixels survive growth.
        Texture newTexture = ctx.createTexture(this.name + this.writeIndex);
        if (newTexture.isValid()) {
          ctx.allocateTexture(newTexture, this.width, this.uploadHeight, this.target, GlContext.Filter.DEFAULT);
          if (srcTexture.isValid()) {
            // Only oldVersion rows are copied, because the source texture holds only that many
            // rows.
            copyTexture(ctx, srcTexture, this.width, oldVersion, newTexture);
          }
        }
        if (srcTexture.isValid()) {
          ctx.deleteTexture(srcTexture);
        }

        this.textures[this.writeIndex] = newTexture;
        this.textureVersions[this.writeIndex] = this.uploadHeight;
      }

      // Bind the newer version now.
      Texture currentAtlasTexture = this.getCurrentTexture();
      ctx.bindTexture(GlContext.TextureUnit.TEXTURE0, currentAtlasTexture);
    }
  }

  /**
   * Copies the texels in {@code from} to {@code to}. Both textures must be non-empty.
   *
   * @param from The texture to copy from.
   * @param fromHeight The number of rows to copy, starting from 0. Sourced from {@code from}.
   * @param to The texture to copy to.
   */
  private static void copyTexture(GlContext ctx, Texture from, int width, int fromHeight,
      Texture to) {
    try (TraceScope traceScope = Tracing.begin("TextureAtlasUploadManager.copyTexture")) {
      Checks.checkState(from.isValid());
      Checks.checkState(to.isValid());

      // Copying needs a bound framebuffer; the source texture is attached to it and the
      // framebuffer is restored afterwards.
      int origFb = ctx.getFramebuffer();
      boolean hasFb = origFb != -1;
      Checks.checkState(hasFb);

      ctx.attachTexture(origFb, from); // Bind "from" texture to framebuffer.
      ctx.bindTexture(GlContext.TextureUnit.TEXTURE0, to); // Bind the "to" texture to texture unit 0.
      // Directly copy texels to the bound texture using the framebuffer.
      ctx.copyToTexture(0, 0, width, fromHeight);
      ctx.detachTexture();
      ctx.restoreFramebuffer(origFb);
    }
  }

  public final void setGlContext(GlContext glContext) {
    this.glContext = glContext;
    this.version = GlCapabilities.get().version;
  }

  /**
   * Uploads a bitmap to the active texture at the desired location. Returns {@code false} if this
   * manager is not currently locked for uploading (see {@link #bindForUpload}) or if the bitmap
   * does not fit.
   */
  public boolean upload(
      int x, int y, int maxWidth, int maxHeight, int paddingSize, int bitmapPadding,
      Bitmap bitmap) {
    GlContext ctx = this.glContext;
    if (ctx == null) {
      return false;
    } else if (!this.isLocked()) {
      return false;
    } else if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
      return false;
    } else if (bitmap.getWidth() - bitmapPadding + paddingSize > maxWidth) {
      return false;
    } else if (bitmap.getHeight() - bitmapPadding + paddingSize > maxHeight) {
      return false;
    }

    try (TraceScope traceScope = Tracing.begin("TextureAtlasUploadManager.upload")) {
      // The position is moved back by the bitmap's own padding only when that keeps it
      // non-negative.
      if (x >= bitmapPadding) {
        x -= bitmapPadding;
      }
      if (y >= bitmapPadding) {
        y -= bitmapPadding;
      }

      if (x + bitmap.getWidth() > this.width) {
        return false;
      }

      // Bounds are checked against the height chosen by the last bindForUpload.
      if (y + bitmap.getHeight() > this.uploadHeight) {
        return false;
      }
      if (paddingSize > 0) {
        // Update the border region.
        int bytesPerPixel = this.format == 6406 ? 1 : 4;
        int regionWidth = bitmap.getWidth() + paddingSize * 2;
        int regionHeight = bitmap.getHeight() + paddingSize * 2;
        int regionX = x - paddingSize;
        int regionY = y - paddingSize;
        int srcRight = x + bitmap.getWidth();
        int srcBottom = y + bitmap.getHeight();
        // At the atlas edge there is no room for the top or left border, so the region starts at
        // the block and loses one padding width.
        if (x < paddingSize) {
          regionX = x;
          regionWidth -= paddingSize;
        }
        if (y < paddingSize) {
          regionY = y;
          regionHeight -= paddingSize;
        }

        // One zeroed buffer sized for the longest border side is reused for all four border
        // strips.
        byte[] borderPixels = new byte[Math.max(regionWidth, regionHeight) * paddingSize * bytesPerPixel];
        if (y >= paddingSize) {
          ctx.updatePixels(regionX, regionY, regionWidth, paddingSize, this.format, borderPixels); // TOP
        }
        ctx.updatePixels(regionX, srcBottom, regionWidth, paddingSize, this.format, borderPixels); // BOTTOM
        if (x >= paddingSize) {
          ctx.updatePixels(regionX, regionY, paddingSize, regionHeight, this.format, borderPixels); // LEFT
        }
        ctx.updatePixels(srcRight, regionY, paddingSize, regionHeight, this.format, borderPixels); // RIGHT
      }

      // Bitmaps whose config already matches the texture format are uploaded directly; others are
      // redrawn into a matching config first.
      if (this.format == 6408 && bitmap.getConfig() == Bitmap.Config.ARGB_8888
          || this.format == 6406 && bitmap.getConfig() == Bitmap.Config.ALPHA_8) {
        ctx.updateBitmap(x, y, bitmap);
      } else {
        Bitmap.Config config;
        if (this.format == 6408) {
          config = Bitmap.Config.ARGB_8888;
        } else {
          config = Bitmap.Config.ALPHA_8;
        }

        Bitmap swizzledBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(swizzledBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        ctx.updateBitmap(x, y, swizzledBitmap);
      }

      this.uploadCount++;
    }
    return true;
  }

  /** Returns whether this manager is currently locked for uploading. */
  private boolean isLocked() {
    return this.pendingLocks > 0;
  }
}
