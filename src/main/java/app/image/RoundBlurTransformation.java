/*
 * A Glide transformation that blurs a bitmap with RenderScript and then crops it to a circle.
 * transform passes the image to blur, which works on a copy in ARGB_8888 form. The blurred copy
 * then goes to circleCrop, which takes its centered square and paints it as a disc into a pooled
 * or newly made bitmap. If RenderScript fails, blur returns null and the null passes through
 * circleCrop unchanged.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundBlurTransformation extends BitmapTransformation {

    /**
     * 模糊处理时的半径
     */
    private int blurRadius;

    /**
     * Needed to create the RenderScript context on each blur call.
     */
    private Context context;

    private static final String TAG = "d";

    public RoundBlurTransformation(Context context, int blurRadius) {
        this.context = context;
        this.blurRadius = blurRadius;
    }

    /**
     * Writes nothing into the digest, so the cache key does not include the blur radius.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * A 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 square is kept.
     * ARGB_8888 keeps the area outside the circle transparent.
     */
    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 先把source变成一个正方形
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // 根据正方形得到结果Bitmap
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        // 在结果Bitmap中创建一个圆形，裁剪并填充该圆形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // The shader clamps to the square, and the circle of radius size/2 fills it edge to edge.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    /**
     * Works on a mutable copy, so the input bitmap is not changed. ScriptIntrinsicBlur accepts
     * radii above 0 up to 25. Other values throw a subclass of RSRuntimeException, which the catch
     * handles, so the method returns null.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, Context context) {
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);

        // 转成 ARGB_8888，与 U8_4 元素一致
        if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
            bitmap = toArgb8888(bitmap);
        }

        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script;
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(radius);
            script.setInput(input);
            script.forEach(output);
            // Writes the blurred pixels back over the copy that is returned.
            output.copyTo(bitmap);
            input.destroy();
            output.destroy();
            script.destroy();
            return bitmap;
        } catch (RSRuntimeException e) {
            Log.e(TAG, "RenderScript known error : https://code.google.com/p/android/issues/detail?id=71347 continue with the FastBlur approach.");
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }

        return null;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Ignores outWidth and outHeight. The result is a square whose side is the smaller
        // dimension of the blurred bitmap.
        Bitmap blurBitmap = blur(toTransform, blurRadius, context);
        return circleCrop(pool, blurBitmap);
    }

    private static Bitmap toArgb8888(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
