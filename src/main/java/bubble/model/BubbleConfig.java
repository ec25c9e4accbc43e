/*
 * Gson model of one bubble prompt: its text, light and dark colours, icon style, click action,
 * buttons and pass-through tracking data. A button's feedback holds further BubbleConfig objects,
 * so one reply can nest success and fail bubbles. The helper methods derive a numeric bubble id
 * and tracking parameters, and they treat showDuration -2 as a bubble that stays shown.
 */
package bubble.model;

import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 气泡协议配置
 */
public class BubbleConfig {

    /**
     * visible and defaultBubble carry no SerializedName; createDefault is the only code here that
     * sets defaultBubble.
     */
    public boolean visible;

    public boolean defaultBubble;

    @SerializedName("show")
    public int show;

    /** 气泡类型 */
    @SerializedName("type")
    public int type;

    /** 文字 */
    @SerializedName("text")
    public String text;

    /** 内容 */
    @SerializedName("content")
    public String content;

    /** 图片url */
    @SerializedName("icon_url")
    public int iconUrl;

    /** iconStyle */
    @SerializedName("icon_style")
    public BubbleIconStyle iconStyle;

    /** 点击动作 */
    @SerializedName("action")
    public String action;

    /** 气泡定位 */
    @SerializedName("bubble_name")
    public String bubbleName;

    /** 点击后是否消失 */
    @SerializedName("disappear_after_click")
    public int disappearAfterClick;

    /** 字色 */
    @SerializedName("text_color")
    public String textColor;

    /** 夜间字色 */
    @SerializedName("text_color_dark")
    public String textColorDark;

    /** 是否显示箭头 */
    @SerializedName("show_arrow")
    public int showArrow;

    /** 红点提示 */
    @SerializedName("have_red_dot")
    public int haveRedDot;

    /** 背景色 */
    @SerializedName("bg_color")
    public String bgColor;

    /** 背景色 暗色模式 */
    @SerializedName("bg_color_dark")
    public String bgColorDark;

    /** 背景类型 */
    @SerializedName("bg_type")
    public String bgType;

    /** 气泡在页面上的展示时长，-2 为持续展示 */
    @SerializedName("show_duration")
    public int showDuration;

    /** 埋点参数用，透传的 */
    @SerializedName("track")
    public Map<String, Object> track;

    @SerializedName("buttons")
    public List<BubbleButton> buttons;

    /** 消息push Id */
    @SerializedName("push_id")
    public String pushId;

    /**
     * Builds a bubble that stays shown and is flagged as default; every other field keeps its Java
     * default of null, 0 or false.
     */
    public static BubbleConfig createDefault() {
        BubbleConfig bubbleConfig = new BubbleConfig();
        bubbleConfig.markPersistent();
        bubbleConfig.defaultBubble = true;
        return bubbleConfig;
    }

    /**
     * Icon animation files and icon background colour, each with a dark-mode variant, plus a loop
     * flag and a tracking map of its own.
     */
    public static class BubbleIconStyle {
        @SerializedName("animation_file")
        public String animationFile;

        @SerializedName("animation_file_dark")
        public String animationFileDark;

        @SerializedName("icon_bg_color")
        public String iconBgColor;

        @SerializedName("icon_bg_color_dark")
        public String iconBgColorDark;

        @SerializedName("looped_play")
        public boolean loopedPlay;

        @SerializedName("track")
        public Map<String, Object> track;
    }

    /**
     * 获取埋点参数中的 dri_bubble_id，没有或无法解析时返回 -1
     */
    public int getDriBubbleId() {
        // Gson reads JSON numbers inside a Map<String, Object> as Double, so the value is parsed
        // through Double and truncated. For example, 12.0 gives 12, and the string "12" also gives
        // 12. A null value or non-numeric text throws inside the try, and the method falls through
        // to -1.
        if (track != null && track.containsKey("dri_bubble_id")) {
            try {
                return Double.valueOf(track.get("dri_bubble_id").toString()).intValue();
            } catch (Exception e) {

            }
        }

        return -1;
    }

    public Map<String, Object> buildTrackParams(boolean hasClick, String buttonId) {

        Map<String, Object> extra = new HashMap<>();
        // Order matters here. type is put first, so a "type" key inside track overrides it.
        // bubble_name and push_id are put after the copy, so they always win and are written even
        // when null. For example, track {type=x, a=1} with hasClick true and no button gives
        // {type=x, a=1, bubble_name, push_id}.
        extra.put("type", hasClick ? "click" : "view");
        if (this.track != null) {
            extra.putAll(this.track);
        }
        extra.put("bubble_name", this.bubbleName);
        extra.put("push_id", this.pushId);
        if (buttonId != null) {
            extra.put("button_id", buttonId);
        }
        return extra;
    }

    public boolean isPersistent() {
        return showDuration == -2;
    }

    public boolean hasBubbleName() {
        return ViewTextUtils.isNotBlank(this.bubbleName);
    }

    /**
     * Overwrites any duration from the server with the -2 keep-shown value that isPersistent
     * checks.
     */
    public void markPersistent() {
        showDuration = -2;
    }

    public static class BubbleButton {
        /** 按钮文案 */
        @SerializedName("text")
        public String text;

        /** 按钮动作 */
        @SerializedName("action")
        public String action;

        /** 气泡反馈信息 */
        @SerializedName("bubble_after_click")
        public FeedbackBubbles feedBackBubbles;

        /** 按钮的背景色 */
        @SerializedName("bg_color")
        public String bgColor;

        /** 按钮的背景色 暗色模式 */
        @SerializedName("bg_color_dark")
        public String bgColorDark;

        /** 字色*/
        @SerializedName("text_color")
        public String textColor;

        /** 字色 暗色模式*/
        @SerializedName("text_color_dark")
        public String textColorDark;

        /** button_id*/
        @SerializedName("button_id")
        public String buttonId;

        /** push_id */
        @SerializedName("push_id")
        public String pushId;

        /** content */
        @SerializedName("content")
        public String content;

        /** 埋点参数用，透传的 */
        @SerializedName("track")
        public Map<String, Object> track;

        /**
         * Each branch is a full BubbleConfig, so parsing recurses as deep as the JSON nests.
         */
        public static class FeedbackBubbles {
            /** 成功的气泡 */
            @SerializedName("success_bubble")
            public BubbleConfig successBubble;

            /** 失败的气泡 */
            @SerializedName("fail_bubble")
            public BubbleConfig failBubble;
        }
    }

}
