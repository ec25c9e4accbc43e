package com.didi.beatles.im.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.didi.beatles.im.api.entity.IMTransBody;
import com.didi.beatles.im.db.entity.IMMessageDaoEntity;

/**
 * One IM message as the IM broadcasts hand it on: its type, its text content (a voice message's
 * length instead) and its body, which holds the translation when there is one.
 */
public class IMMessage implements Parcelable {
    private String content;
    private Body messageBody = new Body();
    /** 65536 for a text, 131072 for a voice message. */
    private int type;
    /** A voice message's length in seconds. */
    private int duration;
    /** The id of the chat that the message belongs to. */
    private long sessionId;
    /** The id that the messaging server gave the message; the chat page sorts by it. */
    private long msgId;
    /** The id that tells the message apart in every chat; the chat page's picture and read lists go by it. */
    private long uniqMsgId;
    /** The key of the message in this device's store. */
    private long msgKey;
    private long senderUid;
    private boolean read;
    /** A picture message's file id, used where its URL is empty. */
    private String fid;
    /** Above 0 when a system card links somewhere. */
    public int msgLink;
    private ExtendInfo extendInfo = new ExtendInfo();
    private long receiverUid;
    /** The sending state: 100 while it goes out, 200 once it stands. */
    private int status;
    /** The state of the session when the message was its last. */
    private int sessionStatus;
    /** What the session adds to its last message. */
    public String sessionExtra;

    public IMMessage() {
    }

    /** A message from this device's store. */
    public IMMessage(IMMessageDaoEntity entity) {
        this.type = entity.getType();
        this.sessionId = entity.getSession_id();
        this.status = entity.getStatus();
        this.content = entity.getText_content();
    }

    public IMMessage(String content, IMTransBody trans) {
        this.content = content;
        this.messageBody.trans = trans;
    }

    protected IMMessage(Parcel in) {
        content = in.readString();
        messageBody.trans = in.readParcelable(IMTransBody.class.getClassLoader());
        type = in.readInt();
        duration = in.readInt();
        sessionId = in.readLong();
        msgId = in.readLong();
        uniqMsgId = in.readLong();
        msgKey = in.readLong();
        senderUid = in.readLong();
        read = in.readInt() != 0;
        fid = in.readString();
        msgLink = in.readInt();
        extendInfo.activity_id = in.readLong();
    }

    public String getContent() {
        return content;
    }

    public Body getMessageBody() {
        return messageBody;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setText(String content) {
        this.content = content;
    }

    public void setReceiverUid(long receiverUid) {
        this.receiverUid = receiverUid;
    }

    /** Puts the message in a session, from a sender. */
    public void updateId(long sessionId, long senderUid) {
        this.sessionId = sessionId;
        this.senderUid = senderUid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getUniqMsgId() {
        return uniqMsgId;
    }

    public long getMsgKey() {
        return msgKey;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public boolean isRead() {
        return read;
    }

    public String getFid() {
        return fid;
    }

    public ExtendInfo getMessageExtendInfo() {
        return extendInfo;
    }

    public long getActivityId() {
        return extendInfo.activity_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeParcelable(messageBody.trans, flags);
        dest.writeInt(type);
        dest.writeInt(duration);
        dest.writeLong(sessionId);
        dest.writeLong(msgId);
        dest.writeLong(uniqMsgId);
        dest.writeLong(msgKey);
        dest.writeLong(senderUid);
        dest.writeInt(read ? 1 : 0);
        dest.writeString(fid);
        dest.writeInt(msgLink);
        dest.writeLong(extendInfo.activity_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };

    /** What the server adds to a message: the activity of a system note or card. */
    public static class ExtendInfo {
        public long activity_id;
    }

    /** The message body; trans is null when the message has no translation. */
    public static class Body {
        public IMTransBody trans;
    }
}
