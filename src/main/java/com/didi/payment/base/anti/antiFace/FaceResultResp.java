/*
 * Holds a JSON response made of an error code, an error message and an optional Data payload of
 * four display strings: a title, a subtitle, and the texts for a first and a second button. Gson
 * maps the outer fields by their serialized names and the Data fields by their own field names.
 * The message, the payload and every string inside it may be null.
 */
package com.didi.payment.base.anti.antiFace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FaceResultResp implements Serializable {
    @SerializedName("errno")
    private int errno = -900;

    @SerializedName("errmsg")
    @Nullable
    private String errmsg;

    @SerializedName("data")
    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final int getErrno() {
        return this.errno;
    }

    @Nullable
    public final String getErrmsg() {
        return this.errmsg;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    public final void setErrno(int errno) {
        this.errno = errno;
    }

    public final void setErrmsg(@Nullable String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Any getter here may return null, because a key missing from the JSON leaves its field unset.
     */
    public static final class Data implements Serializable {
        @Nullable
        private String title;

        @Nullable
        private String subTitle;

        @Nullable
        private String firstButtonText;

        @Nullable
        private String secondButtonText;

        @Nullable
        public final String getFirstButtonText() {
            return this.firstButtonText;
        }

        @Nullable
        public final String getSecondButtonText() {
            return this.secondButtonText;
        }

        @Nullable
        public final String getSubTitle() {
            return this.subTitle;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setFirstButtonText(@Nullable String firstButtonText) {
            this.firstButtonText = firstButtonText;
        }

        public final void setSecondButtonText(@Nullable String secondButtonText) {
            this.secondButtonText = secondButtonText;
        }

        public final void setSubTitle(@Nullable String subTitle) {
            this.subTitle = subTitle;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }
}
