/*
 * Renders a hawk-eye bubble by building an Android view tree in code and drawing it into a bitmap.
 * loadBitmap pulls every setting from the HawkEyeBitmapOpt held in the overlay. composeView lays
 * out a padded frame whose background is the title asset. Inside the frame is a row with a rounded
 * icon beside two stacked text lines. The title asset is read through the loader's bitmap cache,
 * while the icon bitmap comes straight from the option.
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

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

import com.fenrano.navigation.utils.NaviUnits;

public class HawkEyeBitmapLoader extends BaseBubbleBitmapLoader {

    public HawkEyeBitmapLoader(@NonNull Context ctx) {
        super(ctx);
    }

    /**
     * Returns null for a null bubble, a missing overlay or a missing option; otherwise returns the
     * result of composeView, which may itself be null.
     */
    @Override
    public Bitmap loadBitmap(Bubble marker, int position) {
        if (marker == null) {
            return null;
        }
        Bubble.OverlayRect o = marker.getOverlayRect(position);
        if (o == null) {
            return null;
        }
        HawkEyeBitmapOpt opt = (HawkEyeBitmapOpt) o.resourcePaths;
        if (opt == null) {
            return null;
        }
        return composeView(opt.getTitle()
                , opt.getIcon()
                , opt.getIconPath()
                , opt.getText()
                , opt.getTextSize()
                , opt.getTextColor()
                , opt.getSubText()
                , opt.getSubTextSize()
                , opt.getSubTextColor()
                , opt.getPadding());
    }

    /**
     * String title背景图
     * Bitmap icon 图标
     * String iconPath 图标路径
     * String text 提示文字
     * int textSize 提示文字字体
     * int textColor 提示文字字体颜色
     * String subText 提示文字（小字）
     * int subTextSize 提示文字字体
     * int subTextColor 提示文字字体颜色
     */
    private Bitmap composeView(String title,
                               Bitmap icon, String iconPath,
                               String text, int textSize, int textColor,
                               String subText, int subTextSize, int subTextColor,
                               float[] padding) {
        Context context = this.context;
        FrameLayout frameLayout = new FrameLayout(context);

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        frameParams.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(frameParams);
        // padding holds four dp values in left, top, right, bottom order, each converted with
        // NaviUnits.dpToPx; an array with fewer than four entries makes this throw.
        frameLayout.setPadding(
                NaviUnits.dpToPx(context, padding[0]),
                NaviUnits.dpToPx(context, padding[1]),
                NaviUnits.dpToPx(context, padding[2]),
                NaviUnits.dpToPx(context, padding[3])
        );


        final Bitmap titleBgBmp;
        // The title names a bitmap asset used as the frame background. It is looked up in the
        // cache first, read from MapAssets on a miss, and stored for later calls.
        Bitmap titleCacheBmp = getCacheBitmap(title);
        if (titleCacheBmp == null) {
            titleCacheBmp = MapAssets.bitmap(context, title);
            putCacheBitmap(title, titleCacheBmp);
        }
        titleBgBmp = MapUtil.adaptFromXhResource(titleCacheBmp);

        // Without a background nothing is drawn at all: composeView returns null.
        if (titleBgBmp == null) {
            return null;
        }
        frameLayout.setBackground(new BitmapDrawable(null, titleBgBmp));

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        // The icon bitmap comes from the option itself rather than from assets; if adapting it
        // yields null, composeView returns null.
        Bitmap iconBmp = MapUtil.adaptFromXhResource(icon);
        if (iconBmp == null) {
            return null;
        }

        ImageView iconView = new ImageView(context);
        // The icon is fixed at 32 by 32 dp with a 3 dp gap on its right, and its corners are
        // rounded with a 5 dp radius.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                NaviUnits.dpToPx(context, 32),
                NaviUnits.dpToPx(context, 32)
        );
        iconParams.setMargins(0, 0, NaviUnits.dpToPx(context, 3), 0);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(iconParams);
        iconView.setImageBitmap(
                BitmapUtil.drawRoundCorner(iconBmp, NaviUnits.dpToPx(context, 5))
        );

        linearLayout.addView(iconView);

        // This column stacks text above subText. Both text views share one LayoutParams instance,
        // so they span the column's width and wrap their height.
        LinearLayout linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearParams2.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setLayoutParams(linearParams2);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        TextView textView = new TextView(context);
        textView.setText(text);
        // Sizes are applied as scaled pixels, so they follow the user's font scale; colors are
        // ARGB color ints.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setLayoutParams(textParams);
        linearLayout2.addView(textView);

        TextView textView2 = new TextView(context);
        textView2.setText(subText);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTextSize);
        textView2.setTextColor(subTextColor);
        textView2.setLayoutParams(textParams);
        linearLayout2.addView(textView2);

        linearLayout.addView(linearLayout2);

        frameLayout.addView(linearLayout);
        // The frame is never attached to a window; it is handed to BitmapUtil.convertViewToBitmap,
        // whose result becomes the bubble image.
        return BitmapUtil.convertViewToBitmap(frameLayout);
    }

    @NonNull
    @Override
    public String toString() {
        return "HawkEyeBitmapLoader";
    }
}
