/*
 * Loads an image from a source object into a view, using a drawable resource as the placeholder.
 */
package image;

import android.view.View;

import androidx.annotation.DrawableRes;

public interface ImageLoader {

    void loadImage(Object src, View imageView, @DrawableRes int placeholder);

}
