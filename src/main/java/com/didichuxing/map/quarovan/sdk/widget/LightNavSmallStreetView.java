/*
 * A small street-view thumbnail: a padded frame holding one ImageView. setStreetViewContent looks
 * up a cached file path for the given name, decodes the bitmap from disk and shows it.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.DensityUtil;
import cache.BitmapCache;

public class LightNavSmallStreetView extends FrameLayout {

    private ImageView streetImage;

    public LightNavSmallStreetView(@NonNull Context context) {
        this(context, null);
    }

    public LightNavSmallStreetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightNavSmallStreetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.car_layout_small_street_view, this);
        streetImage = findViewById(R.id.street_image);
        // Adds 5 dp, converted to pixels, of bottom padding below the image.
        setPadding(0, 0, 0, DensityUtil.dpToPx(context, 5f));
    }

    /**
     * An empty path leaves the current image untouched. A file that cannot be decoded yields a
     * null bitmap, which clears the image. Exceptions are swallowed, leaving the image as it was.
     */
    public void setStreetViewContent(String fileName) {
        try {
            String path = BitmapCache.getCachedPath(fileName);
            if (!TextUtils.isEmpty(path)) {
                Bitmap bmp = BitmapFactory.decodeFile(path);
                streetImage.setImageBitmap(bmp);
            }
        } catch (Exception ignored) {
        }
    }
}
