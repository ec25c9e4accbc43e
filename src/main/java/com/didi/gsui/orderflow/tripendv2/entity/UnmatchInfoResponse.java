/*
 * Gson-mapped response for unmatch guidance: data holds guide_msg, which carries a message and an
 * optional popup whose options list holds buttons with text, a type and an action object with a
 * url. Callers reach a dialog through getData, getGuideMsg and getPopup, each of which may return
 * null, and then pick buttons by type with the two finder methods.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class UnmatchInfoResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private UnmatchInfoData data;

    @Nullable
    public final UnmatchInfoData getData() {
        return this.data;
    }

    public static final class ActionData2 {

        @SerializedName("url")
        @Nullable
        private String url;

    }

    public static final class OptionButton {
        @SerializedName("data")
        @Nullable
        private ActionData2 data;
        @SerializedName("text")
        @Nullable
        private String text;
        /**
         * Primitive int, so a button whose JSON omits type keeps the default 0 and is matched by
         * findOptionTypeZero.
         */
        @SerializedName("type")
        private int type;

        @Nullable
        public final String getText() {
            return this.text;
        }

        public final int getType() {
            return this.type;
        }
    }

    public static final class UnmatchInfoDialog {
        @SerializedName("title")
        @Nullable
        private String title;
        @SerializedName("show_msg")
        @Nullable
        private String showMsg;
        @SerializedName("options")
        @Nullable
        private List<OptionButton> optionsBtns;

        /**
         * Returns the first option in list order whose type is 0, or null when the options list is
         * absent or holds no such button; a later button of the same type is never returned.
         */
        @Nullable
        public final OptionButton findOptionTypeZero() {
            List<OptionButton> options = this.optionsBtns;
            if (options == null) {
                return null;
            }
            for (OptionButton option : options) {
                if (option.getType() == 0) {
                    return option;
                }
            }
            return null;
        }

        /**
         * Same scan as findOptionTypeZero but for type 1: the first match wins, and null covers a
         * missing list.
         */
        @Nullable
        public final OptionButton findOptionTypeOne() {
            List<OptionButton> options = this.optionsBtns;
            if (options == null) {
                return null;
            }
            for (OptionButton option : options) {
                if (option.getType() == 1) {
                    return option;
                }
            }
            return null;
        }

        @Nullable
        public final String getShowMsg() {
            return this.showMsg;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }
    }

    public static final class GuideMessage {

        @SerializedName("button_msg")
        @Nullable
        private String button_msg;
        @SerializedName("popup")
        @Nullable
        private UnmatchInfoDialog popup;
        @SerializedName("show_msg")
        @Nullable
        private String show_msg;

        @Nullable
        public final UnmatchInfoDialog getPopup() {
            return this.popup;
        }

        @Nullable
        public final String getShowMsg() {
            return this.show_msg;
        }

    }

    public static final class UnmatchInfoData {

        @SerializedName("guide_msg")
        @Nullable
        private GuideMessage guideMsg;
        /**
         * Mapped from is_show; as a primitive it reads 0 when the field is missing from the JSON.
         */
        @SerializedName("is_show")
        private int is_show;

        @Nullable
        public final GuideMessage getGuideMsg() {
            return this.guideMsg;
        }

    }
}
