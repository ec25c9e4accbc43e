package navi;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * Loads a navigation hint's picture (a key crossing's) into the image cache ahead of showing it.
 */
public final class GenericNaviController {

    private GenericNaviController() {
    }

    public static void preloadPicture(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).preload();
    }
}
