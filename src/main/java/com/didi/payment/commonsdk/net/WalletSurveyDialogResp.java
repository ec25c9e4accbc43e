/*
 * Gson-mapped response that carries a survey dialog, with errno and the other base fields
 * inherited from WBaseResp. Its top-level "data" key becomes a CommonSurveyDialogData, read and
 * written through getData and setData. The nested Serializable classes form a separate tree of
 * bean types. In it, Question links to a Data popup, Button holds Element entries, and
 * TimeSelectDetail holds TimeData lists whose items hold HourData. Every nested field except
 * xCancel is nullable, so callers must null-check each getter's result.
 */
package com.didi.payment.commonsdk.net;

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class WalletSurveyDialogResp extends WBaseResp {


    /**
     * Stays null when the JSON has no "data" key or the key is null, so getData can return null.
     */
    @SerializedName("data")
    @Nullable
    private CommonSurveyDialogData data;

    /**
     * Content of one dialog screen; the nested Question reuses it as its follow-up popup through
     * holdPopup.
     */
    public final static class Data implements Serializable {
        @Nullable
        private String title;
        @Nullable
        private String subTitle;
        /**
         * The element type is CommonSurveyDialogData.Question, not the Question class declared
         * below.
         */
        @Nullable
        private List<CommonSurveyDialogData.Question> questions;
        /**
         * Boxed, so it is null when the key is missing; unboxing it straight into an int then
         * throws NullPointerException.
         */
        @Nullable
        private Integer type;
        /**
         * Points at CommonSurveyDialogData's TimeSelectDetail, not the nested one declared below.
         */
        @Nullable
        private CommonSurveyDialogData.TimeSelectDetail selectComponents;
        @Nullable
        private CommonSurveyDialogData.Button buttons;
        @Nullable
        private String headIcon;
        @Nullable
        private String bgImg;
        @Nullable
        private String pic;
        /**
         * Bound to JSON key "xcancel". Boolean.TRUE unboxes to true, so this stays true whenever
         * the key is absent. That holds as long as Gson builds Data through its no-argument
         * constructor, which runs this initializer.
         */
        @SerializedName("xcancel")
        private boolean xCancel = Boolean.TRUE;

        @Nullable
        public final String getTitle() {
            return title;
        }


        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getSubTitle() {
            return subTitle;
        }

        public final void setSubTitle(@Nullable String subTitle) {
            this.subTitle = subTitle;
        }

        @Nullable
        public final List<CommonSurveyDialogData.Question> getQuestions() {
            return questions;
        }

        /**
         * Stores the caller's list reference as is, so later edits to that list show through
         * getQuestions.
         */
        public final void setQuestions(@Nullable List<CommonSurveyDialogData.Question> questions) {
            this.questions = questions;
        }

        @Nullable
        public final Integer getType() {
            return type;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        @Nullable
        public final CommonSurveyDialogData.TimeSelectDetail getSelectComponents() {
            return selectComponents;
        }

        public final void setSelectComponents(@Nullable CommonSurveyDialogData.TimeSelectDetail selectComponents) {
            this.selectComponents = selectComponents;
        }

        @Nullable
        public final CommonSurveyDialogData.Button getButtons() {
            return buttons;
        }

        public final void setButtons(@Nullable CommonSurveyDialogData.Button buttons) {
            this.buttons = buttons;
        }

        @Nullable
        public final String getHeadIcon() {
            return headIcon;
        }

        public final void setHeadIcon(@Nullable String headIcon) {
            this.headIcon = headIcon;
        }

        @Nullable
        public final String getBgImg() {
            return bgImg;
        }

        public final void setBgImg(@Nullable String bgImg) {
            this.bgImg = bgImg;
        }

        @Nullable
        public final String getPic() {
            return pic;
        }

        public final void setPic(@Nullable String pic) {
            this.pic = pic;
        }

        /**
         * Named getXCancel rather than isXCancel; any code that looks the property up by getter
         * name must use this spelling.
         */
        public final boolean getXCancel() {
            return xCancel;
        }

        public final void setXCancel(boolean cross) {
            this.xCancel = cross;
        }
    }


    /**
     * Time-picker section: title and innerTitle label it, and data lists the TimeData groups to
     * choose from.
     */
    public final static class TimeSelectDetail implements Serializable {
        @Nullable
        private String title;
        @Nullable
        private String innerTitle;
        @Nullable
        private List<TimeData> data;
        /**
         * Three states: null when absent, true or false otherwise. A test such as
         * Boolean.TRUE.equals(getCanSetUp()) treats the absent case as false without unboxing.
         */
        @Nullable
        private Boolean canSetUp;

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getInnerTitle() {
            return innerTitle;
        }

        public final void setInnerTitle(@Nullable String innerTitle) {
            this.innerTitle = innerTitle;
        }

        @Nullable
        public final List<TimeData> getData() {
            return data;
        }

        /**
         * Keeps the given list reference; no copy is made.
         */
        public final void setData(@Nullable List<TimeData> data) {
            this.data = data;
        }

        @Nullable
        public final Boolean getCanSetUp() {
            return canSetUp;
        }

        public final void setCanSetUp(@Nullable Boolean canSetUp) {
            this.canSetUp = canSetUp;
        }
    }


    /**
     * One selectable group, with display as its label and hour as the HourData options shown under
     * it.
     */
    public final static class TimeData implements Serializable {
        @Nullable
        private String display;
        /**
         * May be null or empty; callers iterating it need to handle both cases.
         */
        @Nullable
        private List<HourData> hour;

        @Nullable
        public final String getDisplay() {
            return display;
        }

        public final void setDisplay(@Nullable String display) {
            this.display = display;
        }

        @Nullable
        public final List<HourData> getHour() {
            return hour;
        }

        public final void setHour(@Nullable List<HourData> hour) {
            this.hour = hour;
        }
    }


    /**
     * One survey question. qid identifies it, content is the text shown, and toast is an optional
     * message string.
     */
    public final static class Question implements Serializable {
        @Nullable
        private Integer qid;
        @Nullable
        private String content;
        @Nullable
        private String toast;
        /**
         * Nested Data shown as a further popup for this question; because Data's own questions are
         * CommonSurveyDialogData types, the chain stops one level deep within this file's types.
         */
        @Nullable
        private Data holdPopup;

        @Nullable
        public final Integer getQid() {
            return qid;
        }

        public final void setQid(@Nullable Integer qid) {
            this.qid = qid;
        }

        @Nullable
        public final String getContent() {
            return content;
        }

        public final void setContent(@Nullable String content) {
            this.content = content;
        }

        @Nullable
        public final String getToast() {
            return toast;
        }

        public final void setToast(@Nullable String toast) {
            this.toast = toast;
        }

        @Nullable
        public final Data getHoldPopup() {
            return holdPopup;
        }

        public final void setHoldPopup(@Nullable Data holdPopup) {
            this.holdPopup = holdPopup;
        }
    }


    /**
     * Action area of a dialog: the elements are the individual buttons and layout is a raw string
     * describing how to arrange them.
     */
    public final static class Button implements Serializable {
        /**
         * The JSON key is plural ("elements") while the Java field is singular, so the JSON name
         * must stay in this annotation for the list to be filled.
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

        public final void setElement(@Nullable List<Element> element) {
            this.element = element;
        }

        @Nullable
        public final String getLayout() {
            return layout;
        }

        public final void setLayout(@Nullable String layout) {
            this.layout = layout;
        }
    }

    /**
     * One button, holding its label text, a theme string, an action string and an optional
     * linkUrl; none of the values is checked here.
     */
    public final static class Element implements Serializable {

        @Nullable
        private String text;
        @Nullable
        private String theme;
        @Nullable
        private String action;

        @Nullable
        private String linkUrl;

        @Nullable
        public final String getAction() {
            return action;
        }

        @Nullable
        public final String getLinkUrl() {
            return linkUrl;
        }

        public final void setAction(@Nullable String action) {
            this.action = action;
        }


        public final void setLinkUrl(@Nullable String linkUrl) {
            this.linkUrl = linkUrl;
        }


        @Nullable
        public final String getText() {
            return text;
        }

        public final void setText(@Nullable String text) {
            this.text = text;
        }

        @Nullable
        public final String getTheme() {
            return theme;
        }

        public final void setTheme(@Nullable String theme) {
            this.theme = theme;
        }
    }

    /**
     * One choice in a TimeData group, with display as its label and time as its value.
     */
    public final static class HourData implements Serializable {
        @Nullable
        private String display;
        /**
         * Boxed Long that is null when absent; unboxing it to a long without a check throws
         * NullPointerException.
         */
        @Nullable
        private Long time;

        @Nullable
        public final String getDisplay() {
            return display;
        }

        public final void setDisplay(@Nullable String display) {
            this.display = display;
        }

        @Nullable
        public final Long getTime() {
            return time;
        }

        public final void setTime(@Nullable Long time) {
            this.time = time;
        }
    }




    /**
     * Returns the CommonSurveyDialogData parsed from "data", or null as described on the field.
     */
    @Nullable
    public final CommonSurveyDialogData  getData() {
        return this.data;
    }

    /**
     * Replaces the held reference directly; the object is not copied or validated.
     */
    public final void setData(@Nullable CommonSurveyDialogData data) {
        this.data = data;
    }
}
