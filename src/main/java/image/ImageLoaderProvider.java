/*
 * Hands out an ImageLoader for each Context. Glide loaders are cached by the context's hash code
 * under weak references, so a collected loader is recreated on the next call. A null context, or
 * an Activity that is finishing or destroyed, gets a shared loader whose loadImage does nothing.
 * Contexts that are not Activities are always given a Glide loader.
 */
package image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.collection.SparseArrayCompat;

import java.lang.ref.WeakReference;

public class ImageLoaderProvider {

    private static final ImageLoader emptyLoader = new EmptyImageLoader();

    private static SparseArrayCompat<WeakReference<ImageLoader>> loaders = new SparseArrayCompat();


    private static boolean isActivityAlive(Activity a) {
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    public static ImageLoader getImageLoader(Context context) {
        ImageLoader loader = null;
        if (context != null) {
            if (!(context instanceof Activity) || isActivityAlive((Activity) context)) {
                // Contexts with equal hash codes share one cache slot. A later context reuses the
                // earlier loader while that loader is still reachable.
                int key = context.hashCode();
                WeakReference<ImageLoader> weak = loaders.get(key);
                if (weak != null) {
                    loader = weak.get();
                }
                if (loader == null) {
                    loader = new GlideImageLoader(context);
                    loaders.put(key, new WeakReference(loader));
                }
            } else {
                loader = emptyLoader;
            }
        } else {
            loader = emptyLoader;
        }

        return loader;
    }


    private static class EmptyImageLoader implements ImageLoader {
        @Override
        public void loadImage(Object src, View imageView, int placeholder) {

        }
    }
}
