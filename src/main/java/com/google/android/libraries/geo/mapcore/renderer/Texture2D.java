/*
 * Describes one texture's pixel source and uploads it through GlContext in draw. The constructors
 * choose the source: a BitmapSource or ImageProvider polled at draw time, a Bitmap, or raw bytes
 * with a channel count. The Bitmap and byte forms pad to power-of-two sizes when GlCapabilities
 * reports no non-power-of-two support, keeping both logical and padded sizes, which getTexelX,
 * getOffsetX and their Y forms turn into texture coordinates. isReady defers to a polled source
 * and is true for the other forms.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Texture2D {
   public final int width;
   public final int height;
   /**
    * When true and a constructor pads, width and height are raised to the padded size.
    */
   public final boolean padded;
   /**
    * Size of the stored pixel data; equals width and height unless padding to a power of two took
    * place.
    */
   private final int paddedWidth;
   private final int paddedHeight;
   private final int channels;
   private final byte[] data;
   private Bitmap bitmap;
   private TileImage tileImage;
   private final BitmapSource bitmapSource;
   private final ImageProvider imageSource;

   /**
    * The caller supplies both sizes; nothing is padded here, and the bitmap is fetched from the
    * source on each draw.
    */
   public Texture2D(BitmapSource bitmapSource, int width, int height, int paddedWidth, int paddedHeight, boolean padded) {
      this.bitmap = null;
      this.data = null;
      this.tileImage = null;
      this.bitmapSource = bitmapSource;
      this.imageSource = null;
      this.channels = 0;
      this.width = width;
      this.height = height;
      this.paddedWidth = paddedWidth;
      this.paddedHeight = paddedHeight;
      this.padded = padded;
   }

   /**
    * Provider-backed textures are never padded: padded sizes equal the logical ones and padded is
    * stored as false.
    */
   public Texture2D(ImageProvider imageSource, int width, int height, boolean padded) {
      this.bitmap = null;
      this.data = null;
      this.tileImage = null;
      this.bitmapSource = null;
      this.imageSource = imageSource;
      this.channels = 0;
      this.width = width;
      this.height = height;
      this.paddedWidth = width;
      this.paddedHeight = height;
      this.padded = false;
   }

   /**
    * Example without non-power-of-two support: a 300 x 200 bitmap becomes 512 x 256; width and
    * height stay 300 x 200 unless padded is true, in which case the image is stretched over the
    * new bitmap and they become 512 x 256.
    */
   public Texture2D(Bitmap bitmap, boolean padded) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int paddedWidth;
      int paddedHeight;
      boolean nptSupport = GlCapabilities.getInstance().supportsNonPowerOfTwo(padded);
      if (!nptSupport) {
         bitmap = padBitmap(bitmap, bitmap.getConfig(), padded);
         paddedWidth = bitmap.getWidth();
         paddedHeight = bitmap.getHeight();
         if (padded) {
            width = paddedWidth;
            height = paddedHeight;
         }
      } else {
         paddedWidth = width;
         paddedHeight = height;
      }

      this.bitmap = bitmap;
      this.data = null;
      this.tileImage = null;
      this.bitmapSource = null;
      this.imageSource = null;
      this.channels = 0;
      this.width = width;
      this.height = height;
      this.paddedWidth = paddedWidth;
      this.paddedHeight = paddedHeight;
      this.padded = padded;
   }

   /**
    * Same rule for raw bytes, with rows copied by padBytes; when padded is true only the recorded
    * size grows, the pixels are not stretched.
    */
   public Texture2D(byte[] data, int channels, int width, int height, boolean padded) {
      int paddedWidth;
      int paddedHeight;
      boolean nptSupport = GlCapabilities.getInstance().supportsNonPowerOfTwo(padded);
      if (!nptSupport) {
         paddedWidth = nextPowerOfTwo(width, 1);
         paddedHeight = nextPowerOfTwo(height, 1);
         data = padBytes(data, width, height, paddedWidth, paddedHeight, channels);
         if (padded) {
            height = paddedHeight;
            width = paddedWidth;
         }
      } else {
         paddedWidth = width;
         paddedHeight = height;
      }

      this.bitmap = null;
      this.data = data;
      this.tileImage = null;
      this.bitmapSource = null;
      this.imageSource = null;
      this.channels = channels;
      this.width = width;
      this.height = height;
      this.paddedWidth = paddedWidth;
      this.paddedHeight = paddedHeight;
      this.padded = padded;
   }

   /**
    * Returns the input unchanged when both sides are already powers of two; otherwise allocates
    * the next power-of-two size cleared to color 0 and either scales the image over the whole area
    * (stretch) or draws it at the origin. A null result from createBitmap becomes an
    * OutOfMemoryError.
    */
   public static Bitmap padBitmap(Bitmap bitmap, Bitmap.Config config, boolean stretch) {
      if (isPowerOfTwo(bitmap.getWidth()) && isPowerOfTwo(bitmap.getHeight())) {
         return bitmap;
      }

      int originalWidth = bitmap.getWidth();
      int originalHeight = bitmap.getHeight();
      int paddedWidth = nextPowerOfTwo(originalWidth, 1);
      int paddedHeight = nextPowerOfTwo(originalHeight, 1);
      Bitmap paddedBitmap = Bitmap.createBitmap(paddedWidth, paddedHeight, config);
      if (paddedBitmap == null) {
         throw new OutOfMemoryError("Could not allocate new bitmap of size " + paddedWidth + " * " + paddedHeight);
      } else {
         paddedBitmap.setDensity(bitmap.getDensity());
         paddedBitmap.eraseColor(0);
         Canvas canvas = new Canvas(paddedBitmap);
         Paint paint = new Paint();
         if (stretch) {
            Rect src = new Rect(0, 0, originalWidth, originalHeight);
            Rect dst = new Rect(0, 0, paddedWidth, paddedHeight);
            canvas.drawBitmap(bitmap, src, dst, paint);
         } else {
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            // repeat the last column and row once so filtering at the edge does not bleed into the padding
            if (paddedWidth > originalWidth) {
               Rect src = new Rect(originalWidth - 1, 0, originalWidth, originalHeight);
               Rect dst = new Rect(originalWidth, 0, originalWidth + 1, originalHeight);
               canvas.drawBitmap(bitmap, src, dst, paint);
            }

            if (paddedHeight > originalHeight) {
               Rect src = new Rect(0, originalHeight - 1, originalWidth, originalHeight);
               Rect dst = new Rect(0, originalHeight, originalWidth, originalHeight + 1);
               canvas.drawBitmap(bitmap, src, dst, paint);
            }

            // The corner texel is copied on its own because the column and row copies each stop at
            // the original edge.
            if (paddedWidth > originalWidth && paddedHeight > originalHeight) {
               Rect src = new Rect(originalWidth - 1, originalHeight - 1, originalWidth, originalHeight);
               Rect dst = new Rect(originalWidth, originalHeight, originalWidth + 1, originalHeight + 1);
               canvas.drawBitmap(bitmap, src, dst, paint);
            }
         }

         return paddedBitmap;
      }
   }

   /**
    * When both sizes are already powers of two the original array is returned, not a copy.
    */
   private static byte[] padBytes(byte[] imageBytes, int originalWidth, int originalHeight, int paddedWidth, int paddedHeight, int channels) {
      if (isPowerOfTwo(originalWidth) && isPowerOfTwo(originalHeight)) {
         return imageBytes;
      }

      byte[] padded = new byte[paddedWidth * paddedHeight * channels];

      // copy row by row; the padding to the right and below stays zero
      for(int y = 0; y < originalHeight; ++y) {
         // Example: width 3, padded width 4, 4 channels: row 1 is read from offset 12 and written
         // at offset 16, 12 bytes long.
         System.arraycopy(imageBytes, y * originalWidth * channels, padded, y * paddedWidth * channels, originalWidth * channels);
      }

      return padded;
   }

   /**
    * Smallest power of two at or above x, found by doubling from 1: 300 gives 512, and any x of 1
    * or less gives 1.
    */
   private static int nextPowerOfTwo(int x, int initial) {
      int pot;
      for(pot = 1; pot < x; pot <<= 1) {
      }

      return pot;
   }

   /**
    * Clearing the lowest set bit leaves 0 only for powers of two: 64 & 63 is 0, 96 & 95 is 64;
    * zero is excluded explicitly.
    */
   private static boolean isPowerOfTwo(int x) {
      return x != 0 && (x & x - 1) == 0;
   }

   /**
    * A BitmapSource is checked first; direct bitmaps and byte arrays report ready at once.
    */
   final boolean isReady() {
      if (this.bitmapSource != null) {
         return this.bitmapSource.isReady();
      } else {
         return this.imageSource != null ? this.imageSource.isReady() : true;
      }
   }

   /**
    * Half a texel in texture-coordinate units, measured against the padded size: 512 gives 1/1024.
    */
   public final float getTexelX() {
      return 1.0F / (2.0F * (float)this.paddedWidth);
   }

   public final float getTexelY() {
      return 1.0F / (2.0F * (float)this.paddedHeight);
   }

   /**
    * Centre of the last real column in texture coordinates, (2 * width - 1) / (2 * paddedWidth):
    * width 300 in 512 gives 599 / 1024, about 0.585.
    */
   public final float getOffsetX() {
      float scale = this.getTexelX();
      return ((float)this.width * 2.0F - 1.0F) * scale;
   }

   public final float getOffsetY() {
      float scale = this.getTexelY();
      return ((float)this.height * 2.0F - 1.0F) * scale;
   }

   /**
    * Upload picks the first available of: a bitmap (fresh from the BitmapSource when there is
    * one), the byte array, the provider's image, and otherwise empty storage of width by height.
    */
   public final void draw(GlContext gl, Texture texture, int textureId, int alignment) {
      if (this.bitmapSource != null) {
         this.bitmap = this.bitmapSource.getBitmap();
      } else {
         if (this.imageSource != null) {
            this.tileImage = this.imageSource.getImage();
         }
      }

      if (this.bitmap != null) {
         BitmapSource bitmapSource = this.bitmapSource;
         // A bitmap from a BitmapSource is released and dropped right after upload, so the next
         // draw asks the source again; a bitmap given to the constructor is kept and uploaded
         // again on each draw.
         gl.uploadTexture(texture, textureId, alignment, this.bitmap);
         if (bitmapSource != null) {
            bitmapSource.release();
            this.bitmap = null;
         }

      } else {
         if (this.data != null) {
            // The format code is chosen from the channel count; a count outside 1 to 4 throws
            // IllegalArgumentException.
            int format = 6408;
            switch(this.channels) {
            case 1:
               format = 6409;
               break;
            case 2:
               format = 6410;
               break;
            case 3:
               format = 6407;
            case 4:
               break;
            default:
               throw new IllegalArgumentException("Bad number of channels in ImageData buffer");
            }

            // Dimensions are the padded ones because padBytes laid the rows out at paddedWidth.
            gl.uploadPixels(texture, format, this.paddedWidth, this.paddedHeight, textureId, alignment, this.data);
         } else {
            if (this.tileImage != null) {
               // The provider's image is dropped after upload and fetched again on the next draw.
               gl.uploadTexture(texture, textureId, alignment, this.tileImage.image);
               this.tileImage = null;
               if (this.imageSource != null) {
                  this.tileImage = null;
               }
            } else {
               gl.allocateTexture(texture, this.width, this.height, textureId, alignment);
            }

         }
      }
   }

   /**
    * Assumes four bytes per pixel over the logical size, whatever the channel count: 256 x 256
    * gives 262144.
    */
   public final int getByteSize() {
      return 4 * (this.width * this.height);
   }
}
