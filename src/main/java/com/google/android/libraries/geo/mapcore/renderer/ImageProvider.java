/*
 * Image source that also supplies a TileImage for Texture2D.draw to upload.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ImageProvider extends ImageSource {
   TileImage getImage();
}
