/*
 * Describes the safety toolkit detail for one order, mapped to JSON keys through Gson
 * @SerializedName. It carries order id and status, a push id, a passenger verification card and a
 * banner. It also carries bubble configs with cycle and delay settings, a default bubble, TTS and
 * voice settings, and toolkit menus. Static nested classes model the menus, banner, button and
 * verification card pieces. SafeBubbleBaseViewV2 compares dataVersion to decide whether to re-show
 * bubbles.
 */
package com.didiglobal.driver.comp.velvebex.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import bubble.model.BubbleConfig;
import bubble.model.TtsConfig;
import bubble.model.VoiceSettings;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class SFDetailBean extends NBaseResponse {
    /**
     * The default is Random's Object.toString, which is the class name plus an identity hash. A
     * bean built without a data_version therefore usually differs from every other bean, both in
     * equals and in version checks.
     */
    @SerializedName("data_version")
    public String dataVersion = new Random().toString();
    /**
     * 订单ID
     */
    @SerializedName("oid")
    public String oid;

    /**
     * 订单状态
     */
    @SerializedName("status")
    public String status;

    @SerializedName("push_id")
    public String pushId;

    @SerializedName("pax_verify_card")
    public PaxVerifyCard paxVerifyCard;

    @SerializedName("banner")
    public Banner banner;
    
    @SerializedName(value = "bubbles")
    public List<BubbleConfig> bubbles;

    @SerializedName("bubble_cycle")
    public int bubbleCycle;
    /**
     * Passed to showBubbles as the number of cycles, together with the bubble list, delay and
     * default bubble.
     */
    @SerializedName("bubble_cycle_num")
    public int bubbleCycleNum;

    //展示延迟时间(秒)
    @SerializedName(value = "display_delay_seconds")
    public int displayDelaySeconds;

    /**
     * 默认气泡的配置
     */
    @SerializedName(value = "default_shield_bubble")
    public BubbleConfig defaultBubble;

    /**
     * tts配置
     */
    @SerializedName(value = "tts")
    public TtsConfig tts;

    /**
     * 工具箱菜单
     */
    @SerializedName(value = "menus")
    public Menus menus;

    @SerializedName(value = "setting")
    public VoiceSettings setting;
    
    /**
     * Groups toolbox menu items into top, bottom and other lists, all of MenuItem2 entries.
     */
    public static class Menus {
        /**
         * 顶部菜单
         */
        @SerializedName(value = "top_menus")
        public List<MenuItem2> topMenus;
        /**
         * 底部菜单
         */
        @SerializedName(value = "bottom_menus")
        public List<MenuItem2> bottomMenus;
    
        /**
         * One menu entry: light and dark icon URLs, title and subtitle, a status string, a target
         * action and tracking values.
         */
        public static class MenuItem2 {
            @SerializedName(value = "icon_url")
            public String iconUrl;
            @SerializedName(value = "icon_url_dark")
            public String iconUrlDark;
            @SerializedName(value = "title")
            public String title;
            @SerializedName(value = "sub_title")
            public String subTitle;
            @SerializedName(value = "track")
            public Map<String, Object> track;
            @SerializedName(value = "status")
            public String status;
            @SerializedName(value = "action")
            public String action;
        }
    
        /**
         * 其它菜单
         */
        @SerializedName(value = "other_menus")
        public List<MenuItem2> otherMenus;
    }

    /**
     * Also serves as the button type of BannerDetail, each button with an action, content, push id
     * and tracking map.
     */
    public static class Tts {
        @SerializedName(value = "action")
        public String action;
        @SerializedName(value = "content")
        public String content;
        @SerializedName(value = "push_id")
        public String pushId;
        @SerializedName("track")
        public Map<String, Object> track;
    }

    /**
     * Banner with a background type, a push id and detail rows, each row having a type, content,
     * action, buttons and tracking.
     */
    public static class Banner {
        @SerializedName(value = "bg_type")
        public String bgType;
        @SerializedName(value = "push_id")
        public String pushId;
        @SerializedName(value = "details")
        public List<BannerDetail> details;
        public static class BannerDetail {
            @SerializedName(value = "type")
            public String type;
            @SerializedName(value = "content")
            public String content;
            @SerializedName(value = "action")
            public String action;
            @SerializedName(value = "buttons")
            public List<Tts> buttons;
            @SerializedName("track")
            public Map<String, Object> track;
        }

    }

    /**
     * Passenger verification card: tracking values, text for the unverified state, passenger info,
     * verification items and a rule entry. It and its parts are Serializable.
     */
    public static class PaxVerifyCard implements Serializable {
        @SerializedName("track")
        public Map<String, Object> track;
        @SerializedName("not_verify_text")
        public String notVerifyText;
        @SerializedName("pax_info")
        public PaxInfo paxInfo;
        @SerializedName("verify_infos")
        public List<VerifyInfoItem> verifyInfos;
        @SerializedName("rule_info")
        public RuleInfo ruleInfo;
    }

    /**
     * Passenger profile for the card, with separate light and dark star icons.
     */
    public static class PaxInfo implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("grade")
        public String grade;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("verify_icon")
        public String verifyIcon;

        @SerializedName("star")
        public String star;
        @SerializedName("star_icon")
        public String starIcon;
        @SerializedName("star_icon_dark")
        public String starIconDark;
    }

    public static class VerifyInfoItem implements Serializable {
        @SerializedName("icon")
        public String icon;
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String desc;
    }

    /**
     * Field names differ from the JSON keys here: icon, desc and url map to ruleIcon, ruleDesc and
     * ruleUrl.
     */
    public static class RuleInfo implements Serializable {
        @SerializedName("icon")
        public String ruleIcon;
        @SerializedName("desc")
        public String ruleDesc;
        @SerializedName("url")
        public String ruleUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, a subclass instance never equals an SFDetailBean, even
        // with the same version.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SFDetailBean bean = (SFDetailBean) o;
        // Two beans with different content but the same version are equal; hashCode is
        // derived from the version to match.
        return Objects.equals(dataVersion, bean.dataVersion);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null version, which stays consistent with equals treating
        // two null versions as equal.
        return Objects.hashCode(dataVersion);
    }
}
