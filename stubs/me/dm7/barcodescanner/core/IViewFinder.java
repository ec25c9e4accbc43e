/*
 * Stand-in for the barcode scanner library's view finder contract (me.dm7.barcodescanner, not
 * served by the registry): the overlay over the camera preview that marks where the code is read.
 */
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {

    /** The frame the code is read in, in the view's pixels; null before the view has a size. */
    Rect getFramingRect();
}
