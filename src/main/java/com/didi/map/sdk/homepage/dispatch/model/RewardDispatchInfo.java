/*
 * Holds one dispatch recommendation read from JSON: the target position, the hot-area fences with
 * light and dark styling, the card, bubble, drawer and reward display data, and the marker label
 * fields. After deserialization, parsePosition turns the "lng,lat" position string into
 * positionLatLng. isValid then checks that the fields needed for display are present. DrawerCard
 * defines its own equality over its text parts, so callers can tell whether drawer content
 * changed.
 */
package com.didi.map.sdk.homepage.dispatch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.common.map.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.heatmap.model.TextInfo;
import app.heatmap.model.TextInfo;

public class RewardDispatchInfo implements Serializable {

    /**
     * 司兴推响应协议字段转为展示字段
     */

    @SerializedName("recomId")
    public String recomId;

    /**
     * -1 is a sentinel for "not sent", because Gson leaves the initializer in place when the key
     * is missing.
     */
    @SerializedName("recomType")
    public int recomType = -1;

    /**
     * Text in "longitude,latitude" order, read by parsePosition.
     */
    @SerializedName("position")
    public String position;
    /**
     * Stays at (0,0) until parsePosition succeeds, so a failed or skipped parse leaves this origin
     * point.
     */
    public LatLng positionLatLng = new LatLng(0,0);
    @SerializedName("name")
    public String name;

    @SerializedName("card")
    public CardInfo2 cardInfo;

    @SerializedName("reward")
    public RewardInfo reward;

    @SerializedName("bubble")
    public BubbleInfo2 bubbleInfo;

    @SerializedName("cardContent1")
    public String cardContent1;

    @SerializedName("cardContent2")
    public String cardContent2;

    @SerializedName("helperUrl")
    public String helperUrl;

    @SerializedName("startTs")
    public long startTs;

    @SerializedName("endTs")
    public long endTs;

    @SerializedName("arrHotAreaTs")
    public long arrHotAreaTs;

    @SerializedName("hotArea")
    public List<HotArea> hotArea;

    @SerializedName("hotAreaCountdown")
    public int hotAreaCountdown;

    /**
     * -1 marks a missing value; isValid rejects any entry still holding it.
     */
    @SerializedName("dispatchStatus")
    public int dispatchStatus = -1;

    @SerializedName("omegaData")
    public Map<String, Object> omegaData;

    //调度司机推荐点的icon
    @SerializedName("markerIcon")
    public String markerIcon;

    //调度司机推荐点的标题
    @SerializedName("markerTitle")
    public String markerTitle;

    //推荐标签内容
    @SerializedName("markerContent")
    public String markerContent;

    //调度标签跳转URL
    @SerializedName("markerJumpUrl")
    public String markerJumpUrl;

    //调度标签标题颜色
    @SerializedName("markerTitleColor")
    public String markerTitleColor;

    //调度标签内容颜色
    @SerializedName("markerContentColor")
    public String markerContentColor;

    //调度标签高亮部分高亮颜色
    @SerializedName("markerContentHiLightColor")
    public String markerContentHiLightColor;

    @SerializedName("markerClickType")
    public int markerClickType;

    /**
     * Whole number, unlike eda, which is a double.
     */
    @SerializedName("eta")
    public int eta;

    @SerializedName("eda")
    public double eda;

    @SerializedName("drawerCard")
    public DrawerCard drawerCard;

    /**
     * 是否隐藏调度标签
     */
    @SerializedName("isHideCard")
    public int isHideCard;

    public String msgId;
    public boolean isNightMode;

    /**
     * One fence. mapItem is a list of rings, each ring a list of lng/lat points.
     */
    public static class HotArea {

        @SerializedName("fenceId")
        public String fenceId;

        @SerializedName("fenceCenter")
        public FenceCenter fenceCenter;

        @SerializedName("fenceView")
        public int fenceView;
        @SerializedName("fenceStyle")
        public FenceStyle fenceStyle;

        @SerializedName("mapItem")
        public List<List<MapPoint>> mapItem;

        @SerializedName("fenceColor")
        public String fenceColor;
        @SerializedName("frameColor")
        public String frameColor;

        @SerializedName("fenceTrans")
        public double fenceTrans;
        @SerializedName("frameTrans")
        public double frameTrans;

        public static class FenceCenter {
            @SerializedName("lng")
            public double lng;
            @SerializedName("lat")
            public double lat;
        }

        public static class MapPoint {
            @SerializedName("lng")
            public double lng;
            @SerializedName("lat")
            public double lat;
        }


    }

    /**
     * Each color and transparency comes in a normal and a dark_ variant, so the renderer can pick
     * one by night mode.
     */
    public static class FenceStyle {
        @SerializedName("fence_color")
        public String fenceColor;
        @SerializedName("dark_fence_color")
        public String fenceColorDark;
        @SerializedName("frame_color")
        public String frameColor;
        @SerializedName("dark_frame_color")
        public String frameColorDark;
        @SerializedName("fence_trans")
        public double fenceTrans;
        @SerializedName("dark_fence_trans")
        public double fenceTransDark;
        @SerializedName("frame_trans")
        public double frameTrans;
        @SerializedName("dark_frame_trans")
        public double frameTransDark;
    }


    public static class CardInfo2 {

        @SerializedName("color")
        public String color;

        @SerializedName("dark_color")
        public String darkColor;

        @SerializedName("left_content")
        public TextInfo leftContent;

        @SerializedName("right_content")
        public TextInfo rightContent;

        @SerializedName("icon")
        public List<TextInfo> icons;
    }

    public static class RewardInfo {

        @SerializedName("noOrderRewardUnit")
        public String noOrderRewardUnit;

        @SerializedName("noOrderRewardValue")
        public String noOrderRewardValue;


    }


    public static class BubbleInfo2 {

        @SerializedName("color")
        public String color;

        @SerializedName("dark_color")
        public String darkColor;

        @SerializedName("arrow_color")
        public String arrowColor;

        @SerializedName("arrow_dark_color")
        public String arrowDarkColor;

        @SerializedName("title")
        public TextInfo title;

        @SerializedName("content")
        public TextInfo content;

        @SerializedName("icon")
        public List<TextInfo> icons;

        @SerializedName("jump_url")
        public String jumpUrl;
    }

    /**
     * Gradient colors, texts, a button and a jump target for the drawer card.
     */
    public static class DrawerCard {

        /**
         * Compares only title, content, banner and banner2; colors, button and jumpUrl are
         * ignored. Any of the four may be null; two nulls count as equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DrawerCard)) {
                return false;
            }
            DrawerCard otherCard = (DrawerCard) obj;
            return same(title, otherCard.title) && same(content, otherCard.content) && same(banner, otherCard.banner)
                    && same(banner2, otherCard.banner2);
        }

        /**
         * Null-safe equality: two nulls match, and a single null never matches a non-null value.
         */
        private static boolean same(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }

        @SerializedName("start_color")
        public String startColor;

        @SerializedName("end_color")
        public String endColor;
        @SerializedName("dark_start_color")
        public String darkBeginColor;

        @SerializedName("dark_end_color")
        public String darkEndColor;

        @SerializedName("title")
        public TextInfo title;

        @SerializedName("content")
        public TextInfo content;

        @SerializedName("banner")
        public TextInfo banner;

        @SerializedName("banner2")
        public TextInfo banner2;

        @SerializedName("drawerButton")
        public TextInfo button;

        @SerializedName("jump_url")
        public String jumpUrl;
    }


    /**
     * Needs four things: a non-empty position, at least one hot area, a dispatchStatus other than
     * -1, and a non-empty recomId. For example, an entry with position "116.4,39.9", one hot area
     * and dispatchStatus 0 still fails when recomId is empty.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(position) || hotArea == null || hotArea.size() <= 0) {
            return false;
        }
        if (dispatchStatus == -1) {
            return false;
        }

        if (TextUtils.isEmpty(recomId)) {
            return false;
        }

        return true;
    }

    /**
     * An empty position returns early, so positionLatLng keeps its previous value.
     */
    public void parsePosition() {
        if (TextUtils.isEmpty(position)) {
            return;
        }
        // 格式：经度,纬度
        String[] split = position.split(",");
        // Any other number of parts is ignored. A non-numeric part makes Double.parseDouble throw
        // NumberFormatException.
        if (split.length == 2) {
            // Swaps the order, because LatLng takes latitude first: "116.4,39.9" becomes
            // LatLng(39.9, 116.4).
            positionLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        }
    }

}
