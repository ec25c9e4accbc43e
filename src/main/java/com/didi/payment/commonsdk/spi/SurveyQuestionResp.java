/*
 * Gson-mapped body of the wallet survey popup response. The root holds one Data with a title,
 * background image, close flag and a list of Questions. Each Question may carry a HoldPopup, which
 * holds one Button (a layout plus Element entries) and a TimeSelectDetail. The TimeSelectDetail
 * holds TimeData entries, each with its own HourData list. JSON keys match field names unless
 * @SerializedName says otherwise. Accessors only read and write fields and do no checks, so most
 * values can be null when the key is missing.
 */
package com.didi.payment.commonsdk.spi;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Wallet弹窗调研问题bean
 */
public final class SurveyQuestionResp extends WBaseResp {

    /**
     * Null when the response has no "data" key, so callers must check before reading questions.
     */
    @SerializedName("data")
    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }


    /**
     * Groups the popup's action entries under one layout value. The layout string is stored as
     * received and not interpreted here.
     */
    public static final class Button implements Serializable {

        /**
         * The JSON key is "elements", plural, and differs from the field name. Renaming the field
         * leaves the key as it is.
         */
        @SerializedName("elements")
        @Nullable
        private List<Element> element;

        @Nullable
        private String layout;


        @Nullable
        public final List<Element> getElement() {
            return element;
        }

        @Nullable
        public final String getLayout() {
            return layout;
        }

        public final void setElement(@Nullable List<Element> element) {
            this.element = element;
        }

        public final void setLayout(@Nullable String layout) {
            this.layout = layout;
        }

    }

    /**
     * Top-level survey payload: title, background image, close flag and the ordered question list.
     */
    public static final class Data implements Serializable {

        @Nullable
        private String bgImg;
        @Nullable
        private List<Question> questions;
        @Nullable
        private String title;
        /**
         * The initializer runs because Gson builds the object with its implicit no-arg
         * constructor. A missing "xcancel" leaves true, and only an explicit {"xcancel":false}
         * turns it off.
         */
        @SerializedName("xcancel")
        private boolean xCancel = true;


        @Nullable
        public final String getBgImg() {
            return bgImg;
        }

        @Nullable
        public final List<Question> getQuestions() {
            return questions;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        /**
         * Primitive boolean, so unlike the other getters this never returns null.
         */
        public final boolean getXCancel() {
            return this.xCancel;
        }

        public final void setBgImg(@Nullable String bgImg) {
            this.bgImg = bgImg;
        }

        public final void setQuestions(@Nullable List<Question> questions) {
            this.questions = questions;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setXCancel(boolean xCancel) {
            this.xCancel = xCancel;
        }

    }

    /**
     * One entry of a Button. It holds display text, a theme, an action and a link, all kept as raw
     * strings.
     */
    public static final class Element implements Serializable {

        @Nullable
        private String action;
        @Nullable
        private String linkUrl;
        @Nullable
        private String text;
        @Nullable
        private String theme;


        @Nullable
        public final String getAction() {
            return action;
        }

        @Nullable
        public final String getLinkUrl() {
            return linkUrl;
        }

        @Nullable
        public final String getText() {
            return text;
        }

        @Nullable
        public final String getTheme() {
            return theme;
        }

        public final void setAction(@Nullable String action) {
            this.action = action;
        }

        public final void setLinkUrl(@Nullable String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public final void setText(@Nullable String text) {
            this.text = text;
        }

        public final void setTheme(@Nullable String theme) {
            this.theme = theme;
        }

    }

    /**
     * Popup content attached to a Question: images, titles, colours, buttons and an optional time
     * selection.
     */
    public static final class HoldPopup implements Serializable {

        @Nullable
        private String bgImg;
        /**
         * One Button object, not a list. The individual entries live in its elements list.
         */
        @Nullable
        private Button buttons;
        @Nullable
        private String headIcon;
        /**
         * Same name as the field, which fixes the key so a field rename does not change the JSON
         * it reads.
         */
        @SerializedName("highlightColour")
        @Nullable
        private String highlightColour;
        @Nullable
        private String pic;
        @Nullable
        private TimeSelectDetail selectComponents;
        @Nullable
        private String subTitle;
        @Nullable
        private String title;
        /**
         * Read from "rewardTextColor"; the Java name differs from the key.
         */
        @SerializedName("rewardTextColor")
        @Nullable
        private String topIconColor;
        /**
         * Read from "rewardText", the text paired with topIconColor.
         */
        @SerializedName("rewardText")
        @Nullable
        private String topIconTitle;
        /**
         * Boxed, so a missing "type" gives null, and unboxing it to int would throw
         * NullPointerException.
         */
        @Nullable
        private Integer type;
        /**
         * Defaults to true the same way as Data.xCancel, for each popup separately.
         */
        @SerializedName("xcancel")
        private boolean xCancel = true;


        @Nullable
        public final String getBgImg() {
            return bgImg;
        }

        @Nullable
        public final Button getButtons() {
            return buttons;
        }

        @Nullable
        public final String getHeadIcon() {
            return headIcon;
        }

        @Nullable
        public final String getHighlightColour() {
            return highlightColour;
        }

        @Nullable
        public final String getPic() {
            return pic;
        }

        @Nullable
        public final TimeSelectDetail getSelectComponents() {
            return selectComponents;
        }

        @Nullable
        public final String getSubTitle() {
            return subTitle;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        @Nullable
        public final String getTopIconColor() {
            return topIconColor;
        }

        @Nullable
        public final String getTopIconTitle() {
            return topIconTitle;
        }

        @Nullable
        public final Integer getType() {
            return type;
        }

        public final boolean getXCancel() {
            return this.xCancel;
        }

        public final void setBgImg(@Nullable String bgImg) {
            this.bgImg = bgImg;
        }

        public final void setButtons(@Nullable Button buttons) {
            this.buttons = buttons;
        }

        public final void setHeadIcon(@Nullable String headIcon) {
            this.headIcon = headIcon;
        }

        public final void setHighlightColour(@Nullable String highlightColour) {
            this.highlightColour = highlightColour;
        }

        public final void setPic(@Nullable String pic) {
            this.pic = pic;
        }

        public final void setSelectComponents(@Nullable TimeSelectDetail selectComponents) {
            this.selectComponents = selectComponents;
        }

        public final void setSubTitle(@Nullable String subTitle) {
            this.subTitle = subTitle;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setTopIconColor(@Nullable String topIconColor) {
            this.topIconColor = topIconColor;
        }

        public final void setTopIconTitle(@Nullable String topIconTitle) {
            this.topIconTitle = topIconTitle;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        public final void setXCancel(boolean xCancel) {
            this.xCancel = xCancel;
        }

    }

    /**
     * One selectable slot: display text plus a Long time, each null when absent.
     */
    public static final class HourData implements Serializable {

        @Nullable
        private String display;
        @Nullable
        private Long time;


        @Nullable
        public final String getDisplay() {
            return display;
        }

        @Nullable
        public final Long getTime() {
            return time;
        }

        public final void setDisplay(@Nullable String display) {
            this.display = display;
        }

        public final void setTime(@Nullable Long time) {
            this.time = time;
        }

    }

    /**
     * One survey question: text, optional id, optional toast text and an optional HoldPopup.
     */
    public static final class Question implements Serializable {

        @Nullable
        private String content;
        @Nullable
        private HoldPopup holdPopup;
        /**
         * Boxed Integer, so a missing id reads as null rather than 0.
         */
        @Nullable
        private Integer qid;
        @Nullable
        private String toast;


        @Nullable
        public final String getContent() {
            return content;
        }

        @Nullable
        public final HoldPopup getHoldPopup() {
            return holdPopup;
        }

        @Nullable
        public final Integer getQid() {
            return qid;
        }

        @Nullable
        public final String getToast() {
            return toast;
        }

        public final void setContent(@Nullable String content) {
            this.content = content;
        }

        public final void setHoldPopup(@Nullable HoldPopup holdPopup) {
            this.holdPopup = holdPopup;
        }

        public final void setQid(@Nullable Integer qid) {
            this.qid = qid;
        }

        public final void setToast(@Nullable String toast) {
            this.toast = toast;
        }
    }

    /**
     * One group in the time selection: a display label and the HourData slots under it.
     */
    public static final class TimeData implements Serializable {

        @Nullable
        private String display;
        @Nullable
        private List<HourData> hour;


        @Nullable
        public final String getDisplay() {
            return display;
        }

        @Nullable
        public final List<HourData> getHour() {
            return hour;
        }

        public final void setDisplay(@Nullable String display) {
            this.display = display;
        }

        public final void setHour(@Nullable List<HourData> hour) {
            this.hour = hour;
        }

    }

    /**
     * Time selection block: outer and inner titles, a flag, and TimeData groups that each hold
     * their own HourData list, so choices nest two levels deep.
     */
    public static final class TimeSelectDetail implements Serializable {

        /**
         * Boxed Boolean with three states: null when absent, true or false when sent. A check such
         * as Boolean.TRUE.equals avoids an unboxing NullPointerException.
         */
        @Nullable
        private Boolean canSetUp;
        @Nullable
        private List<TimeData> data;
        @Nullable
        private String innerTitle;
        @Nullable
        private String title;

        @Nullable
        public final Boolean getCanSetUp() {
            return canSetUp;
        }

        @Nullable
        public final List<TimeData> getData() {
            return data;
        }

        @Nullable
        public final String getInnerTitle() {
            return innerTitle;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setCanSetUp(@Nullable Boolean canSetUp) {
            this.canSetUp = canSetUp;
        }

        public final void setData(@Nullable List<TimeData> data) {
            this.data = data;
        }

        public final void setInnerTitle(@Nullable String innerTitle) {
            this.innerTitle = innerTitle;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

    }
}
