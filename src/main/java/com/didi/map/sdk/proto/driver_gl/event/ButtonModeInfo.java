package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message for one look of a traffic report button: the button mode and
 * the picture shown in it. Unset fields stay null.
 */
public final class ButtonModeInfo extends Message {

    public static final Integer DEFAULT_BUTTONMODE = Integer.valueOf(0);
    public static final String DEFAULT_BUTTONPICURL = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer buttonMode;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String buttonPicUrl;

    public ButtonModeInfo(Integer buttonMode, String buttonPicUrl) {
        this.buttonMode = buttonMode;
        this.buttonPicUrl = buttonPicUrl;
    }

    private ButtonModeInfo(Builder builder) {
        this(builder.buttonMode, builder.buttonPicUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ButtonModeInfo)) {
            return false;
        }
        ButtonModeInfo o = (ButtonModeInfo) obj;
        return equals(buttonMode, o.buttonMode) && equals(buttonPicUrl, o.buttonPicUrl);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = buttonMode != null ? buttonMode.hashCode() : 0;
            result = result * 37 + (buttonPicUrl != null ? buttonPicUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ButtonModeInfo> {
        public Integer buttonMode;
        public String buttonPicUrl;

        public Builder() {
        }

        public Builder(ButtonModeInfo message) {
            super(message);
            if (message != null) {
                this.buttonMode = message.buttonMode;
                this.buttonPicUrl = message.buttonPicUrl;
            }
        }

        public Builder buttonMode(Integer buttonMode) {
            this.buttonMode = buttonMode;
            return this;
        }

        public Builder buttonPicUrl(String buttonPicUrl) {
            this.buttonPicUrl = buttonPicUrl;
            return this;
        }

        @Override
        public ButtonModeInfo build() {
            return new ButtonModeInfo(this);
        }
    }
}
