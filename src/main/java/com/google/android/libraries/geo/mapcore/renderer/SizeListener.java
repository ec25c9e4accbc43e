/*
 * Callback receiving a LabelLayer together with its new width and height.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface SizeListener {
   void onSizeChanged(LabelLayer labelLayer, int newWidth, int newHeight);
}
