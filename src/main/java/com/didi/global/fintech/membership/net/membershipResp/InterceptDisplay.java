/*
 * Read-only Gson model for an interception prompt: a content string plus an optional left and an
 * optional right button, each carrying only a text. Gson fills the fields from the content,
 * left_button and right_button keys, and any key missing from the JSON leaves its field null.
 * There are no setters, so callers must null-check each getter result.
 */
package com.didi.global.fintech.membership.net.membershipResp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class InterceptDisplay implements Serializable {

    @SerializedName("content")
    @Nullable
    private String content;

    @SerializedName("left_button")
    @Nullable
    private LeftButton leftButton;

    @SerializedName("right_button")
    @Nullable
    private RightButton rightButton;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final LeftButton getLeftButton() {
        return this.leftButton;
    }

    @Nullable
    public final RightButton getRightButton() {
        return this.rightButton;
    }

    public static final class LeftButton implements Serializable {

        @Nullable
        private String text;

        @Nullable
        public final String getText() {
            return this.text;
        }
    }

    public static final class RightButton implements Serializable {

        @Nullable
        private String text;

        @Nullable
        public final String getText() {
            return this.text;
        }
    }
}
