/*
 * Supplies one kind of map bubble on top of BaseBubbleOverlay, giving it a fixed z-index,
 * priority, collision type and loader key, and laying out each bubble. createOverlayRect picks a
 * day or night background image and a text-padding row from the anchor. It reads the image size
 * from the shared loader to size the rect, then calls createBitmapOpt to bundle the image path,
 * the four text strings taken from the event and fixed fonts and colours into the rect's
 * resourcePaths. Only anchors 0 and 2 yield a rect; every other anchor returns null.
 */
package app.map.overlay;

import android.graphics.Color;
import android.text.TextUtils;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.outer.map.DidiMap;
import com.fenrano.navigation.mvp.IEventData;
import com.fenrano.navigation.mvp.j_2;
import com.fenrano.navigation.utils.e_2;

import bubbleimage.HawkEyeBitmapLoader;
import bubbleimage.HawkEyeBitmapOpt;

/**
 * 鹰眼泡泡
 */
public class HawkEyeBubble extends BaseBubbleOverlay {

    /**
     * 鹰眼资源加载器
     */
    private final HawkEyeBitmapLoader loader = new HawkEyeBitmapLoader(HWContextProvider.getContext());

    /**
     * 文字边距，左上角与右上角左右镜像
     */
    private static final float[][] anchorOffsets = {
            {13f, 8.5f, 17f, 21f},
            {17f, 8.5f, 13f, 21f},
    };

    public HawkEyeBubble(final DidiMap didiMap, boolean nightMode) {

        super(didiMap, nightMode);
    }

    @Override
    protected int getZIndex() {
        return 17;
    }

    @Override
    protected String getLoaderKey() {
        return "HawkEyeBitmapLoader";
    }

    @Override
    protected BaseBubbleBitmapLoader getBitmapLoader() {
        return this.loader;
    }

    @Override
    protected int getPriority() {
        return 400;
    }

    @Override
    protected int getCollisionType() {
        // Collision type 8 matches the bubble type returned below for markers that are not traffic
        // icons.
        return BubbleManager.getCollisionType(8);
    }

    @Override
    protected int getBubbleType(final IEventData.MarkerType markerType) {
        // Traffic icons report bubble type 2; every other marker type reports 8.
        return markerType == IEventData.MarkerType.TRAFFIC_ICON
                ? 2
                : 8;
    }

    protected BaseBubbleBitmapOpt createBitmapOpt(long bubbleId, String bitmapPath, float[] pivots, j_2 event, String bubbleTag) {

        // Without the event or its c() payload there is no text to draw. The caller then stores
        // null as resourcePaths but still returns the rect.
        if (event == null || event.c() == null) {
            return null;
        }

        HawkEyeBitmapOpt loaderParams;
        loaderParams = new HawkEyeBitmapOpt(bubbleId, "HawkEyeBitmapLoader", bubbleTag);

        // 资源图片名
        loaderParams.setBitmapPath(bitmapPath);

        loaderParams.setMainText(event.c().a);

        loaderParams.setSubText(event.c().b);

        loaderParams.setExtraText(event.c().c);

        // 主文字字体大小
        loaderParams.setMainTextSize(12);

        // 主文字字体颜色
        loaderParams.setMainTextColor(Color.parseColor(this.nightMode ? "#CCCCCC" : "#333333"));

        // The secondary text comes from the fourth field of c(). Its grey colour is the same by
        // day and by night, unlike the main text colour set above.
        loaderParams.setSecondaryText(event.c().d);

        // 次文字字体大小
        loaderParams.setSecondaryTextSize(12);

        // 次文字字体颜色
        loaderParams.setSecondaryTextColor(Color.parseColor("#999999"));

        // 文字边距
        loaderParams.setTextPadding(pivots);

        return loaderParams;
    }

    @Override
    protected Bubble.OverlayRect createOverlayRect(final Bubble bubble, int bubbleAnchor, IEventData markerData, final String bubbleTag) {

        // Only j_2 data carries the fields createBitmapOpt reads, so any other data gives no rect.
        if (!(markerData instanceof j_2)) {
            return null;
        }

        Bubble.OverlayRect overlayRect = null;

        // 图片名
        String iconName = null;

        // 文字边距
        float[] pivots = null;

        // Anchors other than 0 and 2 leave iconName and pivots null, so the check below skips all
        // work and null is returned.
        switch (bubbleAnchor) {
            case 0:

                // 左上角
                iconName = this.nightMode ? "navi/hawk_eye_bubble_top_left_night.webp" : "navi/hawk_eye_bubble_top_left.webp";
                pivots = anchorOffsets[0];
                break;
            case 2:

                // 右上角
                iconName = this.nightMode ? "navi/hawk_eye_bubble_top_right_night.webp" : "navi/hawk_eye_bubble_top_right.webp";
                pivots = anchorOffsets[1];
                break;
        }

        if (!TextUtils.isEmpty(iconName) && pivots != null) {

            // 宽高
            int[] wh = getBitmapLoader().getBitmapWH(iconName);

            // A zero width or height from the loader leaves overlayRect null.
            if (wh[0] != 0 && wh[1] != 0) {

                // 图标宽度
                int width = (int) (wh[0] / e_2.a);

                // 图标高度
                int height = (int) (wh[1] / e_2.a);

                // Width and height are the loader's pixel sizes divided by e_2.a and truncated to
                // int.
                overlayRect = new Bubble.OverlayRect(bubble.getId());
                overlayRect.width = width;
                overlayRect.height = height;
                switch (bubbleAnchor) {
                    case 0:

                        // 左上角
                        overlayRect.resourcePaths = createBitmapOpt(bubble.getId(), iconName, pivots, (j_2) markerData, bubbleTag);
                        // The anchor values 0.93/0.79 here and 0.07/0.79 for anchor 2 mirror each
                        // other on x (0.07 = 1 − 0.93) and keep the same y.
                        overlayRect.anchorX = 0.93f;
                        overlayRect.anchorY = 0.79f;
                        break;
                    case 2:

                        // 右上角
                        overlayRect.resourcePaths = createBitmapOpt(bubble.getId(), iconName, pivots, (j_2) markerData, bubbleTag);
                        overlayRect.anchorX = 0.07f;
                        overlayRect.anchorY = 0.79f;
                        break;
                }
            }
        }

        return overlayRect;
    }
}
