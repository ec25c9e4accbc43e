package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Wire (squareup) protobuf message for one traffic report or feedback button: its title, the value
 * it reports, its place in the row, the button group (cateCode) it belongs to, its looks and the
 * buttons of its second level. Unset fields stay null.
 */
public final class ButtonInfo extends Message {

    public static final String DEFAULT_BUTTONTITLE = "";
    public static final Integer DEFAULT_BUTTONVALUE = Integer.valueOf(0);
    public static final Integer DEFAULT_BUTTONINDEX = Integer.valueOf(0);
    public static final Integer DEFAULT_CATECODE = Integer.valueOf(0);
    public static final List<ButtonModeInfo> DEFAULT_MODEINFO = Collections.emptyList();
    public static final List<ButtonInfo> DEFAULT_SECONDARY = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String buttonTitle;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer buttonValue;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer buttonIndex;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer cateCode;
    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = ButtonModeInfo.class)
    public final List<ButtonModeInfo> modeInfo;
    @ProtoField(tag = 6, label = Message.Label.REPEATED, messageType = ButtonInfo.class)
    public final List<ButtonInfo> secondary;

    public ButtonInfo(String buttonTitle, Integer buttonValue, Integer buttonIndex, Integer cateCode,
            List<ButtonModeInfo> modeInfo, List<ButtonInfo> secondary) {
        this.buttonTitle = buttonTitle;
        this.buttonValue = buttonValue;
        this.buttonIndex = buttonIndex;
        this.cateCode = cateCode;
        this.modeInfo = immutableCopyOf(modeInfo);
        this.secondary = immutableCopyOf(secondary);
    }

    private ButtonInfo(Builder builder) {
        this(builder.buttonTitle, builder.buttonValue, builder.buttonIndex, builder.cateCode,
                builder.modeInfo, builder.secondary);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ButtonInfo)) {
            return false;
        }
        ButtonInfo o = (ButtonInfo) obj;
        return equals(buttonTitle, o.buttonTitle) && equals(buttonValue, o.buttonValue)
                && equals(buttonIndex, o.buttonIndex) && equals(cateCode, o.cateCode)
                && equals(modeInfo, o.modeInfo) && equals(secondary, o.secondary);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = buttonTitle != null ? buttonTitle.hashCode() : 0;
            result = result * 37 + (buttonValue != null ? buttonValue.hashCode() : 0);
            result = result * 37 + (buttonIndex != null ? buttonIndex.hashCode() : 0);
            result = result * 37 + (cateCode != null ? cateCode.hashCode() : 0);
            result = result * 37 + (modeInfo != null ? modeInfo.hashCode() : 1);
            result = result * 37 + (secondary != null ? secondary.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ButtonInfo> {
        public String buttonTitle;
        public Integer buttonValue;
        public Integer buttonIndex;
        public Integer cateCode;
        public List<ButtonModeInfo> modeInfo;
        public List<ButtonInfo> secondary;

        public Builder() {
        }

        public Builder(ButtonInfo message) {
            super(message);
            if (message != null) {
                this.buttonTitle = message.buttonTitle;
                this.buttonValue = message.buttonValue;
                this.buttonIndex = message.buttonIndex;
                this.cateCode = message.cateCode;
                this.modeInfo = copyOf(message.modeInfo);
                this.secondary = copyOf(message.secondary);
            }
        }

        public Builder buttonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public Builder buttonValue(Integer buttonValue) {
            this.buttonValue = buttonValue;
            return this;
        }

        public Builder buttonIndex(Integer buttonIndex) {
            this.buttonIndex = buttonIndex;
            return this;
        }

        public Builder cateCode(Integer cateCode) {
            this.cateCode = cateCode;
            return this;
        }

        public Builder modeInfo(List<ButtonModeInfo> modeInfo) {
            this.modeInfo = checkForNulls(modeInfo);
            return this;
        }

        public Builder secondary(List<ButtonInfo> secondary) {
            this.secondary = checkForNulls(secondary);
            return this;
        }

        @Override
        public ButtonInfo build() {
            return new ButtonInfo(this);
        }
    }
}
