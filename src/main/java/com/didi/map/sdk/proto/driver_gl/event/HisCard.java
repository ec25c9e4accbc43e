package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire (squareup) protobuf message for one event of the driver's contribution history: its title,
 * road, type, review status, how many drivers it told, its id and time, and its button looks.
 * Unset fields stay null.
 */
public final class HisCard extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String eventTitle;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String routeName;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer eventType;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer status;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer notificationCount;
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long eventId;
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long timestamp;
    @ProtoField(tag = 8, label = Message.Label.REPEATED, messageType = ButtonModeInfo.class)
    public final List<ButtonModeInfo> modeInfo;

    private HisCard(Builder builder) {
        this.eventTitle = builder.eventTitle;
        this.routeName = builder.routeName;
        this.eventType = builder.eventType;
        this.status = builder.status;
        this.notificationCount = builder.notificationCount;
        this.eventId = builder.eventId;
        this.timestamp = builder.timestamp;
        this.modeInfo = immutableCopyOf(builder.modeInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HisCard)) {
            return false;
        }
        HisCard o = (HisCard) obj;
        return equals(eventTitle, o.eventTitle) && equals(routeName, o.routeName) && equals(eventType, o.eventType)
                && equals(status, o.status) && equals(notificationCount, o.notificationCount)
                && equals(eventId, o.eventId) && equals(timestamp, o.timestamp) && equals(modeInfo, o.modeInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            Object[] fields = {eventTitle, routeName, eventType, status, notificationCount, eventId, timestamp, modeInfo};
            for (Object field : fields) {
                result = result * 37 + (field != null ? field.hashCode() : 0);
            }
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HisCard> {
        public String eventTitle;
        public String routeName;
        public Integer eventType;
        public Integer status;
        public Integer notificationCount;
        public Long eventId;
        public Long timestamp;
        public List<ButtonModeInfo> modeInfo;

        public Builder() {
        }

        public Builder(HisCard message) {
            super(message);
            if (message != null) {
                this.eventTitle = message.eventTitle;
                this.routeName = message.routeName;
                this.eventType = message.eventType;
                this.status = message.status;
                this.notificationCount = message.notificationCount;
                this.eventId = message.eventId;
                this.timestamp = message.timestamp;
                this.modeInfo = copyOf(message.modeInfo);
            }
        }

        public Builder eventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
            return this;
        }

        public Builder routeName(String routeName) {
            this.routeName = routeName;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder notificationCount(Integer notificationCount) {
            this.notificationCount = notificationCount;
            return this;
        }

        public Builder eventId(Long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder modeInfo(List<ButtonModeInfo> modeInfo) {
            this.modeInfo = checkForNulls(modeInfo);
            return this;
        }

        @Override
        public HisCard build() {
            return new HisCard(this);
        }
    }
}
