/*
 * Releases view memory for chosen activities: an experiment config names which activities qualify,
 * and recycleViewTree walks a view hierarchy, clearing drawables and, when asked, recycling their
 * bitmaps. The whitelist is parsed once in the static initializer, so config changes after the
 * class loads are not seen. shouldRecycle makes the per-activity decision; recycleViewTree does
 * the work from the given root down.
 */
package driver.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.core.log.DriverLogger;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import org.json.JSONArray;
import org.json.JSONException;

public class ViewStateHelper {
    /**
     * JSON array of activity simple-name prefixes; null or empty means nothing qualifies.
     */
    private static JSONArray bitmapRecycleWhitelist = null;

    // 从实验配置中读取需要回收位图的页面名前缀列表
    static {
        // Param "ac" holds the JSON text; a disabled experiment or missing params leave the
        // whitelist null.
        ExperimentResult experimentResult = ExperimentManager.getResult("global_driver_bitmap_recycle");
        if(experimentResult.isEnabled()){
            ConfigParams configParams = experimentResult.getParams();
            if(configParams != null){
                String apc = configParams.getString("ac", "");
                parseWhitelist(apc);
            }
        }
    }

    /**
     * The activity's decor view, or null when it has no window.
     */
    public static View getDecorView(@NonNull Activity activity){
        Window window = activity.getWindow();
        View decorView = null;
        if(window != null){
            decorView = window.getDecorView();
            return decorView;
        }
        return null;
    }

    /**
     * Only an Activity can match: its simple class name is tested against each entry in order, and
     * an entry "All" matches any activity. With ["Order","All"], OrderDetailActivity matches the
     * first entry and MapActivity the second.
     */
    public static boolean shouldRecycle(final Context context){
        if(bitmapRecycleWhitelist == null || bitmapRecycleWhitelist.length() <= 0){
            return false;
        }

        if(context instanceof Activity){
            String sname = ((Activity) context).getClass().getSimpleName();

            // Anonymous activity classes have an empty simple name and never match.
            if(TextUtils.isEmpty(sname)){
                return false;
            }

            for(int i = 0; i < bitmapRecycleWhitelist.length(); ++i){
                String prefix = bitmapRecycleWhitelist.optString(i);
                if(sname.startsWith(prefix)){
                    return true;
                }

                if("All".equals(prefix)){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Drops the background's callback so the drawable stops referring to the view, then removes
     * it; with needCallRecycle, background bitmaps are recycled first and the foreground is also
     * recycled and removed. Errors are swallowed.
     */
    private static void clearViewBackground(boolean needCallRecycle, View v) {
        if (v == null) { return; }
        try {
            if (needCallRecycle) {
                recycleDrawable(v.getBackground());
            }
            Drawable d = v.getBackground();
            if (d != null) {
                d.setCallback(null);
            }
            v.setBackgroundDrawable(null);
            if (needCallRecycle) {
                Drawable fg = v.getForeground();
                recycleDrawable(fg);
                v.setForeground(null);
            }
        } catch (Exception e) {
        }
    }

    private static void recycleView(boolean needCallRecycle, View v) {
        if (v == null) { return; }
        // ImageViews also lose their content, cleared through all three setters.
        if (v instanceof ImageView) {
            try {
                ImageView imageView = (ImageView) v;
                if (needCallRecycle) {
                    recycleDrawable(imageView.getDrawable());
                }
                imageView.setImageDrawable(null);
                imageView.setImageResource(0);
                imageView.setImageBitmap(null);
            } catch (Exception e) {
            }
        }
        clearViewBackground(needCallRecycle, v);
    }

    /**
     * Post-order walk: children first, nested groups by recursion, then v itself. For a leaf view
     * the ViewGroup cast throws ClassCastException, which is caught so only v is handled. A
     * recycled Bitmap cannot be drawn again, so pass needCallRecycle true only when no view still
     * on screen uses the same bitmaps; false only detaches drawables.
     */
    public static void recycleViewTree(boolean needCallRecycle, View v) {
        if (v == null) { return; }
        try {
            ViewGroup vg = (ViewGroup) v;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = vg.getChildAt(i);
                if (view instanceof ViewGroup) {
                    recycleViewTree(needCallRecycle, view);
                } else {
                    recycleView(needCallRecycle, view);
                }
            }
        } catch (Exception e) {
        }
        recycleView(needCallRecycle, v);
    }

    /**
     * Invalid JSON is printed and leaves the whitelist as it was, null at class load.
     */
    private static void parseWhitelist(String apc){
        if (TextUtils.isEmpty(apc)) {
            return;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(apc);
            bitmapRecycleWhitelist = jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a BitmapDrawable, or the direct BitmapDrawable layers of a LayerDrawable, has its
     * bitmap recycled; nested layer drawables and other types just lose their callback. Any
     * Throwable is logged by its message and swallowed.
     */
    private static void recycleDrawable(Drawable drawable) {
        if (drawable == null) { return; }
        try {
            drawable.setCallback(null);
            if (drawable instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) drawable;
                int nLayerCount = ld.getNumberOfLayers();
                if (nLayerCount > 0) {
                    for (int i = 0; i < nLayerCount; i++) {
                        Drawable child = ld.getDrawable(i);
                        if (child instanceof BitmapDrawable) {
                            recycleBitmap((BitmapDrawable) child);
                        }
                    }
                }
            } else if (drawable instanceof BitmapDrawable) {
                recycleBitmap((BitmapDrawable) drawable);
            }
        } catch (Throwable e) {
            DriverLogger.getInstance().logWithDefaultTag(e.getMessage());
        }
    }

    private static void recycleBitmap(@NonNull BitmapDrawable drawable) {
        Bitmap b = drawable.getBitmap();
        // Null and already-recycled bitmaps are skipped.
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
        drawable.setCallback(null);
    }
}
