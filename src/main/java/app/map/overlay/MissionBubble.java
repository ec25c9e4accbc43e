/*
 * Supplies map overlays for traffic markers, shown either as a small icon or as a side bubble, on
 * top of BaseBubbleOverlay's fixed settings. createOverlayRect maps the marker's numeric type
 * through a whitelist to an asset name under navi/, sizes the rect from that asset and sets the
 * anchor point from bubbleAnchor. It then asks createBitmapLoader for the file list, which is
 * either the icon alone or a day or night background followed by the image. Unknown types, zero
 * sizes and non-j_2 data give no rect.
 */
package app.map.overlay;

import android.text.TextUtils;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.outer.map.DidiMap;
import com.fenrano.navigation.mvp.IEventData;
import com.fenrano.navigation.mvp.j_2;
import com.fenrano.navigation.utils.e_2;

import java.util.ArrayList;
import java.util.List;

import bubbleimage.MissionBitmapLoader;
import bubbleimage.MissionBitmapOpt;

/**
 * 态势泡泡
 */
public class MissionBubble extends BaseBubbleOverlay {

    /**
     * 态势资源加载器
     */
    private final MissionBitmapLoader loader = new MissionBitmapLoader(HWContextProvider.getContext());

    public MissionBubble(final DidiMap didiMap, boolean nightMode) {

        super(didiMap, nightMode);
    }

    @Override
    protected int getZIndex() {
        return 14;
    }

    @Override
    protected String getLoaderKey() {
        return "MissionBitmapLoader";
    }

    @Override
    protected BaseBubbleBitmapLoader getBitmapLoader() {
        return this.loader;
    }

    @Override
    protected int getPriority() {
        return 211;
    }

    /**
     * Collision type 4 matches the bubble type returned below for markers that are not traffic
     * icons.
     */
    @Override
    protected int getCollisionType() {
        return BubbleManager.getCollisionType(4);
    }

    @Override
    protected int getBubbleType(final IEventData.MarkerType markerType) {
        return markerType == IEventData.MarkerType.TRAFFIC_ICON
                ? 2
                : 4;
    }

    /**
     * Mode 1 with a single file is used only for TRAFFIC_ICON markers. Every other marker type
     * gets mode 2, where the background comes first and the image second. For anchors other than 0
     * and 2 the mode-2 list stays empty.
     */
    protected MissionBitmapOpt createBitmapLoader(long bubbleId, IEventData.MarkerType markerType, int bubbleAnchor, String bitmapPath, String bubbleTag) {

        MissionBitmapOpt loaderParams;
        List<String> filenames = new ArrayList<>();

        if (markerType == IEventData.MarkerType.TRAFFIC_ICON) {

            // 态势icon
            loaderParams = new MissionBitmapOpt(bubbleId, "MissionBitmapLoader", 1, bubbleTag);
            filenames.add(bitmapPath);
        } else {

            // 态势气泡
            loaderParams = new MissionBitmapOpt(bubbleId, "MissionBitmapLoader", 2, bubbleTag);

            switch (bubbleAnchor) {
                case 0: // 左上角

                    // 左侧态势气泡底图
                    filenames.add(this.nightMode ? "navi/mission_bubble_bg_left_night.webp" : "navi/mission_bubble_bg_left_day.webp");
                    filenames.add(bitmapPath);
                    break;
                case 2: // 右上角

                    // 右侧态势气泡底图
                    filenames.add(this.nightMode ? "navi/mission_bubble_bg_right_night.webp" : "navi/mission_bubble_bg_right_day.webp");
                    filenames.add(bitmapPath);
                    break;
            }
        }
        loaderParams.setFileNams(filenames);
        return loaderParams;
    }

    @Override
    protected Bubble.OverlayRect createOverlayRect(final Bubble bubble, int bubbleAnchor, IEventData markerData, final String bubbleTag) {

        if (!(markerData instanceof j_2)) {
            return null;
        }

        // icon name
        String iconName;
        // Only TRAFFIC_BUBBLE markers use the anchored bubble names. Every other type takes the
        // icon name, including types that createBitmapLoader treats as bubbles.
        if (markerData.getMarkerType() == IEventData.MarkerType.TRAFFIC_BUBBLE) {

            // 气泡
            iconName = trafficBubbleFileName(((j_2) markerData).b(), bubbleAnchor);
        } else {

            // Icon
            iconName = trafficIconName(((j_2) markerData).b());
        }
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }

        // icon宽高
        int[] wh = getBitmapLoader().getBitmapWH("navi/" + iconName);
        // The size is read from the icon or bubble image alone, not from the background added in
        // createBitmapLoader; a zero side gives no rect.
        if (wh[0] == 0 || wh[1] == 0) {
            return null;
        }

        // 图标宽度
        int width = (int) (wh[0] / e_2.a);

        // 图标高度
        int height = (int) (wh[1] / e_2.a);

        // Width and height are the loader's pixel sizes divided by e_2.a and truncated to int.
        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
        overlayRect.width = width;
        overlayRect.height = height;

        // Anchors 0 and 2 mirror each other on x (0.97 and 0.02) at the same y. Anchors 1 and 3
        // use x of 1 or 0 with y of 0, and any other value uses 0.5 on both axes.
        switch (bubbleAnchor) {
            case 0:

                // 左上角
                overlayRect.anchorX = 0.97f;
                overlayRect.anchorY = 0.69f;
                break;
            case 2:

                // 右上角
                overlayRect.anchorX = 0.02f;
                overlayRect.anchorY = 0.69f;
                break;
            case 1:
                overlayRect.anchorX = 1f;
                overlayRect.anchorY = 0f;
                break;
            case 3:
                overlayRect.anchorX = 0f;
                overlayRect.anchorY = 0f;
                break;
            default:
                overlayRect.anchorX = 0.5f;
                overlayRect.anchorY = 0.5f;
                break;
        }
        overlayRect.resourcePaths = createBitmapLoader(bubble.getId(), markerData.getMarkerType(), bubbleAnchor, "navi/" + iconName, bubbleTag);
        return overlayRect;
    }

    // 获取气泡文件名
    private String trafficBubbleFileName(final int type, int bubbleAnchor) {

        // Types outside 2, 100, 200, 402 and 600, or anchors other than 0 and 2, give an empty
        // name, which makes createOverlayRect return null. For example, type 100 at anchor 2 gives
        // mission_traffic_100_2.webp.
        switch (type) {
            case 2:
            case 100:
            case 200:
            case 402:
            case 600:
                break;
            default:
                return "";
        }
        if (bubbleAnchor != 0 && bubbleAnchor != 2) {
            return "";
        }
        return "mission_traffic_" + type + "_" + bubbleAnchor + ".webp";
    }

    // 获取icon文件名
    private String trafficIconName(final int type) {

        // This uses the same whitelist as the bubble names; type 402 in night mode gives
        // mission_traffic_icon_402_night.webp. Icon names carry a day or night suffix, while
        // bubble names do not.
        switch (type) {
            case 2:
            case 100:
            case 200:
            case 402:
            case 600:
                break;
            default:
                return "";
        }
        return this.nightMode ? ("mission_traffic_icon_" + type + "_night.webp") : ("mission_traffic_icon_" + type + "_day.webp");
    }
}
