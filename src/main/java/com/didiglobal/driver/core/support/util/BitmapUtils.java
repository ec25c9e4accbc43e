/*
 * Turns an image URL into a one-shot RxJava stream of a decoded Bitmap, and clips bitmaps to
 * rounded corners. loadBitmapObservable wraps the private Glide loader in Observable.create, so
 * nothing loads until a subscriber arrives. The Glide target then emits either one bitmap followed
 * by completion or one error. roundCorners takes the output size from the source and hands off to
 * createRoundedBitmap, which draws a rounded mask and composites the source into it.
 */
package com.didiglobal.driver.core.support.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.didiglobal.driver.util.ViewTextUtils;

import io.reactivex.Emitter;
import io.reactivex.Observable;

public class BitmapUtils {
    private static void loadBitmapFromUrl(String url, Context ctx, final Emitter emitter) throws Exception{
        // A blank URL is reported as an error without starting Glide. Otherwise the result arrives
        // later on a Glide callback, after this method has returned.
        if (ViewTextUtils.isBlank(url)) {
            emitter.onError(new Exception("Image url cannot be empty"));
            return;
        }
        Glide.with(ctx)
                .asBitmap()
                .load(url)
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // On success subscribers receive exactly one bitmap and then completion.
                        emitter.onNext(resource);
                        emitter.onComplete();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        emitter.onError(new Throwable());
                    }
                });
    }

    public static Bitmap createRoundedBitmap(Bitmap bitmap, int targetWidth, int targetHeight, int borderSize, boolean shouldRecycle) {
        // Zero sizes, a non-positive radius or a null bitmap return the input unchanged, so null
        // stays null and no new bitmap is made.
        if (targetWidth == 0 || targetHeight == 0 || borderSize <= 0 || bitmap == null) {
            return bitmap;
        }

        Bitmap output = null;
        // An out-of-memory failure while allocating the ARGB_8888 output is swallowed and becomes
        // a null return, unlike the guard above, which returns the input.
        try {
            output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
        }
        if (output == null) {
            return null;
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, targetWidth, targetHeight);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The canvas starts fully transparent. The opaque rounded rectangle drawn next becomes the
        // mask for the composite.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, borderSize, borderSize, paint);

        // SRC_IN keeps source pixels only where the mask is opaque, so the area outside the
        // rounded corners stays transparent. The same rect is used as source and destination, so
        // for a 100x100 target the source's top-left 100x100 region is copied.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // Recycling comes only after drawBitmap, because the source must still be readable while
        // it is drawn.
        if (shouldRecycle) {
            recycle(bitmap);
        }

        return output;
    }

    public static void recycle(Bitmap bitmap) {
    }

    public static Observable<Bitmap> loadBitmapObservable(@NonNull final Context ctx, final String url) {
        // Each subscription runs the lambda again, so each subscriber starts its own Glide
        // request.
        return Observable.create(emitter -> loadBitmapFromUrl(url, ctx, emitter));
    }

    public static Bitmap roundCorners(Bitmap bitmap, int cornerSize, boolean shouldRecycle) {
        if (cornerSize <= 0 || bitmap == null) return bitmap;
        else {
            // The output matches the source's own width and height, with cornerSize used as the
            // corner radius.
            return createRoundedBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), cornerSize, shouldRecycle);
        }
    }
}
