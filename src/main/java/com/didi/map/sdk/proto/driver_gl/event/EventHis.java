package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire (squareup) protobuf message for one page of the driver's contribution history: its events,
 * how many drivers they told in all, how many the driver reported and fed back, and the page's
 * number. Unset fields stay null.
 */
public final class EventHis extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = HisCard.class)
    public final List<HisCard> hisCard;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer notificationSum;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer reportCount;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer feedCount;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer pageNum;

    private EventHis(Builder builder) {
        this.hisCard = immutableCopyOf(builder.hisCard);
        this.notificationSum = builder.notificationSum;
        this.reportCount = builder.reportCount;
        this.feedCount = builder.feedCount;
        this.pageNum = builder.pageNum;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventHis)) {
            return false;
        }
        EventHis o = (EventHis) obj;
        return equals(hisCard, o.hisCard) && equals(notificationSum, o.notificationSum)
                && equals(reportCount, o.reportCount) && equals(feedCount, o.feedCount) && equals(pageNum, o.pageNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            Object[] fields = {hisCard, notificationSum, reportCount, feedCount, pageNum};
            for (Object field : fields) {
                result = result * 37 + (field != null ? field.hashCode() : 0);
            }
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EventHis> {
        public List<HisCard> hisCard;
        public Integer notificationSum;
        public Integer reportCount;
        public Integer feedCount;
        public Integer pageNum;

        public Builder() {
        }

        public Builder(EventHis message) {
            super(message);
            if (message != null) {
                this.hisCard = copyOf(message.hisCard);
                this.notificationSum = message.notificationSum;
                this.reportCount = message.reportCount;
                this.feedCount = message.feedCount;
                this.pageNum = message.pageNum;
            }
        }

        public Builder hisCard(List<HisCard> hisCard) {
            this.hisCard = checkForNulls(hisCard);
            return this;
        }

        public Builder notificationSum(Integer notificationSum) {
            this.notificationSum = notificationSum;
            return this;
        }

        public Builder reportCount(Integer reportCount) {
            this.reportCount = reportCount;
            return this;
        }

        public Builder feedCount(Integer feedCount) {
            this.feedCount = feedCount;
            return this;
        }

        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        @Override
        public EventHis build() {
            return new EventHis(this);
        }
    }
}
