/*
 * Bitmap helpers for loading an asset and resizing by one uniform factor. scaleForDensity treats a
 * screen density of 3.0 as the reference and passes target sizes to scaleBitmap, which computes
 * the factor from source and target sizes and applies it through a Matrix. scaleBitmap returns
 * null instead of throwing when scaling fails.
 */
package com.fenrano.navigation.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import java.io.InputStream;

public class BitmapUtils {

    public static Bitmap scaleForDensity(Context context, Bitmap bitmap) {
        if (bitmap == null || context == null) {
            return bitmap;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 2.0 gives a ratio of 2/3, so a 300x150 bitmap targets 200x100; the
        // aspect ratios match, so scaleBitmap takes 200/300 and the result is 200x100.
        float ratio = density / 3.0f;
        if (ratio == 1) {
            return bitmap;
        }
        return scaleBitmap(bitmap, bitmap.getWidth()*ratio, bitmap.getHeight()*ratio, ImageView.ScaleType.CENTER_CROP, true);
    }

    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        // Returns null when the asset is missing or cannot be decoded; the stream is always closed.
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();
        try (InputStream is = assets.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap src, float dstWidth, float dstHeight, ImageView.ScaleType scaleType,
            boolean isInDensity){
        if (src== null || src.isRecycled()){
            return null;
        }
        float fromWidth = src.getWidth();
        float fromHeight  = src.getHeight();
        float srcRatio = fromWidth / fromHeight;
        float dstRatio = dstWidth / dstHeight;
        float ratio;
        // CENTER_CROP picks the larger factor so the result covers the target, while other types
        // pick the smaller factor so it fits. For example, 400x200 into 100x100 gives 0.5
        // (200x100) for CENTER_CROP and 0.25 (100x50) otherwise. The bitmap is only scaled, never
        // cropped.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (srcRatio > dstRatio) {
                ratio = dstHeight / fromHeight;
            } else {
                ratio = dstWidth / fromWidth;
            }
        } else {
            if (srcRatio < dstRatio) {
                ratio = dstHeight / fromHeight;
            } else {
                ratio = dstWidth / fromWidth;
            }
        }
        // An exact factor of 1 returns the src instance itself, not a copy.
        if (ratio == 1) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(ratio,ratio);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                    src.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {
            // 缩放失败时返回 null
        } catch (OutOfMemoryError e) {
            // 缩放失败时返回 null
        }
        return bitmap;
    }
}
