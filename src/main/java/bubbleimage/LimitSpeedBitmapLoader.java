/*
 * Renders a speed-limit bubble as a bitmap built from a view tree made in code. loadBitmap takes
 * the LimitSpeedBitmapOpt stored in the overlay, and composeLimitSpeed lays out a horizontal row
 * of three asset images. The middle image serves as the background of a bold text label. An info
 * icon is overlaid on the row inside a frame. Each asset goes through the loader's bitmap cache
 * before MapAssets, and any missing asset makes the whole result null.
 */
package bubbleimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class LimitSpeedBitmapLoader extends BaseBubbleBitmapLoader {

    public LimitSpeedBitmapLoader(Context ctx) {
        super(ctx);
    }

    /**
     * Returns null when no overlay exists at this position; otherwise returns whatever
     * composeLimitSpeed builds from the option's values.
     */
    @Override
    public Bitmap loadBitmap(Bubble bubble, int position) {
        Bubble.OverlayRect o = bubble.getOverlayRect(position);
        if (o == null) {
            return null;
        }
        LimitSpeedBitmapOpt opt = (LimitSpeedBitmapOpt) o.resourcePaths;
        return composeLimitSpeed(opt.getText(), opt.getTextColor(),
                opt.getIconPaths(), opt.getPaddings(), opt.getGap(),
                opt.getIconPath(), opt.getMargins(), opt.getGravity());
    }

    /**
     * iconPaths needs at least three entries: left image, text background and right image.
     * paddings and margins need four each, in left, top, right, bottom order; shorter arrays
     * throw. Padding and margin values are applied as raw pixels, not dp.
     */
    private Bitmap composeLimitSpeed(String text, int textColor,
                                     String[] iconPaths, int[] paddings, int gap,
                                     String infoIconPath, int[] margins, int gravity) {
        Context context = this.context;
        FrameLayout frameLayout = new FrameLayout(context);

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        frameParams.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(frameParams);


        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearParams.gravity = Gravity.CENTER;

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(linearParams);


        // All four assets follow the same pattern. A cache miss reads MapAssets and stores the
        // result, and a null bitmap after that returns null before any further view is built.
        Bitmap cacheBmp = getCacheBitmap(iconPaths[0]);
        if (cacheBmp == null) {
            cacheBmp = MapAssets.bitmap(context, iconPaths[0]);
            putCacheBitmap(iconPaths[0], cacheBmp);
        }
        if (cacheBmp == null) {
            return null;
        }
        Bitmap iconBmp1 = MapUtil.adaptFromXhResource(cacheBmp);
        ImageView iconView1 = new ImageView(context);
        LinearLayout.LayoutParams iconParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconView1.setLayoutParams(iconParams1);
        iconView1.setImageBitmap(iconBmp1);

        linearLayout.addView(iconView1);

        cacheBmp = getCacheBitmap(iconPaths[1]);
        if (cacheBmp == null) {
            cacheBmp = MapAssets.bitmap(context, iconPaths[1]);
            putCacheBitmap(iconPaths[1], cacheBmp);
        }
        if (cacheBmp == null) {
            return null;
        }
        Bitmap iconBmp2 = MapUtil.adaptFromXhResource(cacheBmp);
        // The second asset becomes the label's background. The label's height is pinned to that
        // bitmap's height while its width follows the text and padding, so the background is
        // scaled only along its width.
        BitmapDrawable dr = new BitmapDrawable(iconBmp2);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(textColor);
        textView.setBackgroundDrawable(dr);
        textView.setHeight(iconBmp2.getHeight());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Fake bold thickens the glyph strokes through the paint, so the 15 sp label reads as bold
        // with any typeface.
        textView.getPaint().setFakeBoldText(true);
        textView.setPadding(
                paddings[0],
                paddings[1],
                paddings[2],
                paddings[3]);
        linearLayout.addView(textView);

        cacheBmp = getCacheBitmap(iconPaths[2]);
        if (cacheBmp == null) {
            cacheBmp = MapAssets.bitmap(context, iconPaths[2]);
            putCacheBitmap(iconPaths[2], cacheBmp);
        }
        if (cacheBmp == null) {
            return null;
        }
        Bitmap iconBmp3 = MapUtil.adaptFromXhResource(cacheBmp);
        ImageView iconView2 = new ImageView(context);
        LinearLayout.LayoutParams iconParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconView2.setLayoutParams(iconParams2);
        iconView2.setImageBitmap(iconBmp3);

        linearLayout.addView(iconView2);

        cacheBmp = getCacheBitmap(infoIconPath);
        if (cacheBmp == null) {
            cacheBmp = MapAssets.bitmap(context, infoIconPath);
            putCacheBitmap(infoIconPath, cacheBmp);
        }

        if (cacheBmp == null) {
            return null;
        }
        Bitmap infoBmp = MapUtil.adaptFromXhResource(cacheBmp);

        ImageView infoView = new ImageView(context);
        FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The info icon is placed within the frame by the option's gravity and margins,
        // independently of the row's layout.
        infoParams.gravity = gravity;
        infoParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        infoView.setLayoutParams(infoParams);
        infoView.setImageBitmap(infoBmp);

        // The row is added first and the info icon second, so the icon draws on top of the row
        // where they overlap.
        frameLayout.addView(linearLayout);
        frameLayout.addView(infoView);

        // The finished frame is converted with BitmapUtil.convertViewToBitmap and returned.
        return BitmapUtil.convertViewToBitmap(frameLayout);
    }

    @Override
    public String toString() {
        return "LimitSpeedBitmapLoader";
    }
}
