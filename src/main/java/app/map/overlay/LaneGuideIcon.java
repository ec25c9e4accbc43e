/*
 * Builds one horizontal lane-guide bitmap from three parallel per-lane code strings. The
 * constructor runs composeLaneIcons once and keeps the result for getBitmap, which is null on any
 * failure. For each lane, loadLaneBitmaps adjusts the line code according to the source code,
 * composeLaneIconName turns the three characters into an asset name, and a missing asset falls
 * back to a default icon. joinBitmaps then lays the lane bitmaps left to right with a divider
 * asset between them. The dimensions are static and filled on first use, so every instance shares
 * them.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.didi.map.alpha.adapt.MapUtil;
import com.fenrano.navigation.utils.BitmapUtils;
import com.didi.hawaii.utils.DisplayUtils;

import app.tracking6.NaviLogger;

public class LaneGuideIcon {

    /*
     * 当车道图标资源不存在时，使用默认图标，icon名为lane_d
     */

    private Bitmap mBitmap;
    /**
     * Incremented in loadLaneBitmaps when a lane's composed name is lane_d.webp, and again
     * whenever a non-bus lane falls back to lane_d.webp; nothing resets it.
     */
    private int mDefaultIconCount = 0;

    /**
     * These are static caches, where -1 means initDimens has not yet filled them. joinBitmaps
     * later overwrites mLaneIconHeight with the first lane bitmap's height, and mHardLineWidth
     * stays -1 if the divider asset cannot be loaded.
     */
    private static int mLaneWidth = -1;
    private static int mLaneDividing = -1;
    private static int mLaneIconHeight = -1;
    private static int mHardLineWidth = -1;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public LaneGuideIcon(Context context, String laneInfo, String laneLineInfo, String laneSourceInfo, boolean isReverseLane) {
        mBitmap = composeLaneIcons(context, laneInfo, laneLineInfo, laneSourceInfo, isReverseLane);
    }

    /**
     * 组合新的车道图标
     */
    private Bitmap composeLaneIcons(Context context, String laneInfo, String laneLineInfo, String laneSourceInfo, boolean isReverseLane) {
        // All three strings are required because each lane reads one character from each of them.
        if (laneInfo == null || laneLineInfo == null || laneSourceInfo == null) {
            NaviLogger.trackLaneFail("null_null_null");
            return null;
        }

        char[] cLaneInfo = laneInfo.toCharArray();
        char[] cLaneLineInfo = laneLineInfo.toCharArray();
        char[] cLaneSourceInfo = laneSourceInfo.toCharArray();

        // This must run before joinBitmaps, which reads mHardLineWidth.
        initDimens(context);

        Bitmap[] bubble = loadLaneBitmaps(context, cLaneInfo, cLaneLineInfo, cLaneSourceInfo, isReverseLane);
        // Any exception from joining makes the icon null, for example Bitmap.createBitmap
        // rejecting a width or height that is not positive.
        try {
            return joinBitmaps(context, bubble);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Examples: info 'A', line '0', source '0' gives lane_a.webp, and line 'B' gives
     * lane_a_b.webp. Source '1' gives lane_a_bus.webp or lane_a_b_bus.webp, and source '2' with
     * line '1' gives lane_1_hov.webp. Sources 2 to 5 ignore the lane character entirely, and any
     * source outside 1 to 5 is named as source 0.
     */
    private String composeLaneIconName(char oneLaneInfo, char oneLaneLineInfo, char oneLaneSourceInfo) {
        StringBuffer laneIconBuf = new StringBuffer();
        laneIconBuf.append("lane_");
        switch (oneLaneSourceInfo) {

            case '1': {
                laneIconBuf.append(String.valueOf(oneLaneInfo).toLowerCase());
                if (oneLaneLineInfo == '0') {
                    laneIconBuf.append("_bus.webp");
                } else {
                    laneIconBuf.append("_").append(String.valueOf(oneLaneLineInfo).toLowerCase()).append("_bus.webp");
                }
                break;
            }
            case '2': {
                laneIconBuf.append(String.valueOf(oneLaneLineInfo).toLowerCase()).append("_hov.webp");
                break;
            }
            case '3': {
                laneIconBuf.append(String.valueOf(oneLaneLineInfo).toLowerCase()).append("_tide.webp");
                break;
            }
            case '4': {
                laneIconBuf.append(String.valueOf(oneLaneLineInfo).toLowerCase()).append("_variable.webp");
                break;
            }
            case '5': {
                laneIconBuf.append(String.valueOf(oneLaneLineInfo).toLowerCase()).append("_bicycle.webp");
                break;
            }
            case '0':
            default: {
                laneIconBuf.append(String.valueOf(oneLaneInfo).toLowerCase());
                if (oneLaneLineInfo == '0') {
                    laneIconBuf.append(".webp");
                } else {
                    laneIconBuf.append("_").append(String.valueOf(oneLaneLineInfo).toLowerCase()).append(".webp");
                }
                break;
            }
        }
        return laneIconBuf.toString();
    }

    private void initDimens(Context context) {
        if (context == null) {
            return;
        }
        // The values are computed once per process because the guard checks mLaneWidth alone. A
        // null context on the first call only defers the computation to a later call.
        if (mLaneWidth == -1) {
            mLaneWidth = DisplayUtils.dip2px(context, 35);
            mLaneDividing = DisplayUtils.dip2px(context, 32);
            mLaneIconHeight = DisplayUtils.dip2px(context, 44);
            // The divider width is taken from the adapted bitmap, the same form joinBitmaps draws,
            // so the counted width and the drawn offsets agree.
            Bitmap bubble1 = BitmapUtils.loadAssetBitmap(context, "lane_dividingline_hard.webp");
            if (bubble1 != null) {
                bubble1 = MapUtil.adaptFromXhResource(bubble1);
                mHardLineWidth = bubble1.getWidth();
            }
        }
    }

    private Bitmap joinBitmaps(Context context, Bitmap[] bubbles) {
        // A null first lane aborts the join even if later lanes loaded, because its height sets
        // the output height.
        if (bubbles == null || bubbles.length < 1 || (bubbles[0] == null)) {
            return null;
        }
        int length = bubbles.length;
        mLaneIconHeight = bubbles[0].getHeight();
        // Starting at minus one divider width gives n drawn lanes n − 1 dividers. Three 70-px
        // lanes with 4-px dividers give −4 + 3 × 74 = 218, which equals 210 + 8.
        int width = -mHardLineWidth;
        for (int i = 0; i < length; i++) {
            if (bubbles[i] != null) {
                width += bubbles[i].getWidth() + mHardLineWidth;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, mLaneIconHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float left = 0;
        for (int i = 0; i < length; i++) {
            if (bubbles[i] != null) {
                // A divider precedes every drawn lane but the first. A null lane adds neither its
                // width nor a divider, matching the width counted above.
                if (i != 0) {
                    // The divider asset is decoded again for each gap. If it fails to load, the
                    // gap is left transparent, but left still advances by mHardLineWidth.
                    Bitmap bubble1 = BitmapUtils.loadAssetBitmap(context, "lane_dividingline_hard.webp");
                    if (bubble1 != null) {
                        bubble1 = MapUtil.adaptFromXhResource(bubble1);
                        canvas.drawBitmap(bubble1, left, 0, null);
                    }
                    left += mHardLineWidth;
                }
                canvas.drawBitmap(bubbles[i], left, 0, null);
                left += bubbles[i].getWidth();
            }
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 逐个车道加载图标
     *
     * @param context                context
     * @param oneLaneInfos           lane icon info
     * @param oneLaneLineInfo        lane icon line info
     * @param oneLaneLineSourceInfos lane icon source info
     * @param reversedLaneIcon       if reversed
     * @return bitmap array
     */
    public Bitmap[] loadLaneBitmaps(Context context, char[] oneLaneInfos, char[] oneLaneLineInfo, char[] oneLaneLineSourceInfos, boolean reversedLaneIcon) {
        // A null array yields null; composeLaneIcons passes that on, and joinBitmaps then returns
        // null.
        if (oneLaneInfos == null || oneLaneLineInfo == null || oneLaneLineSourceInfos == null) {
            return null;
        }
        int length = oneLaneInfos.length;
        // Lanes are matched by index, so the three arrays must have equal length. A mismatch is
        // logged and yields null.
        if (oneLaneLineInfo.length != length || oneLaneLineSourceInfos.length != length) {
            NaviLogger.trackLaneFail("length_exp");
            return null;
        }

        boolean isBusLane;
        Bitmap[] bubbles = new Bitmap[length];
        for (int i = 0; i < length; i++) {
            isBusLane = false;
            try {
                // This rewrites oneLaneLineInfo[i] in place before the name is built. Source 2
                // forces the line code to '0' when reversedLaneIcon is set and to '1' otherwise,
                // so only lane_0_hov.webp or lane_1_hov.webp is requested. Sources 3 and 4 turn
                // any non-'0' line code into '1'. The arrays come from toCharArray in
                // composeLaneIcons, so the caller's strings are not changed.
                switch (oneLaneLineSourceInfos[i]) {
                    case '1': {
                        // 公交车道
                        isBusLane = true;
                        break;
                    }
                    case '2': {
                        // hov车道
                        if (reversedLaneIcon) {
                            oneLaneLineInfo[i] = '0';
                        } else {
                            oneLaneLineInfo[i] = '1';
                        }
                        break;
                    }
                    case '3':
                    case '4': {
                        // 潮汐车道 / 可变车道
                        if (oneLaneLineInfo[i] != '0') {
                            oneLaneLineInfo[i] = '1';
                        }
                        break;
                    }
                    case '5': {
                        break;
                    }
                    case '0':
                    default: {
                        break;
                    }
                }
            } catch (Exception e) {
            }

            String bubbleName = composeLaneIconName(oneLaneInfos[i], oneLaneLineInfo[i], oneLaneLineSourceInfos[i]);

            if (bubbleName.equals("lane_d.webp")) {
                ++mDefaultIconCount;
            }

            // Both the direct bitmap and the fallback bitmap go through
            // MapUtil.adaptFromXhResource, just as the divider does, before joinBitmaps sums their
            // widths.
            bubbles[i] = BitmapUtils.loadAssetBitmap(context, bubbleName);
            if (bubbles[i] != null) {
                bubbles[i] = MapUtil.adaptFromXhResource(bubbles[i]);
            } else {
                // Bus lanes fall back to lane_d_bus.webp without logging. Other lanes fall back to
                // lane_d.webp, increment mDefaultIconCount and log the three codes, for example
                // A_B_0. If the fallback also fails, the slot stays null and joinBitmaps skips it.
                if (isBusLane) {
                    bubbles[i] = BitmapUtils.loadAssetBitmap(context, "lane_d_bus.webp");
                } else {
                    bubbles[i] = BitmapUtils.loadAssetBitmap(context, "lane_d.webp");
                    ++mDefaultIconCount;
                    NaviLogger.trackLaneFail(oneLaneInfos[i] + "_" + oneLaneLineInfo[i] + "_" + oneLaneLineSourceInfos[i]);
                }
                if (bubbles[i] != null) {
                    bubbles[i] = MapUtil.adaptFromXhResource(bubbles[i]);
                }
            }
        }
        return bubbles;
    }
}
