package com.didi.map.sdk.homepage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bitmaps for the home map's markers: a view drawn into a bitmap, and an icon fetched from its url.
 */
public final class BitmapUtil2 {

    private BitmapUtil2() {
    }

    /**
     * Measures an unattached view at its wanted size, lays it out and draws it; a view that wants
     * no size gives a 1 x 1 bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Fetches the icon off the main thread; the observable fails when the url cannot be loaded.
     */
    public static Observable<Bitmap> loadBitmap(Context context, String url) {
        return Observable.fromCallable(() -> Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get())
                .subscribeOn(Schedulers.io());
    }
}
