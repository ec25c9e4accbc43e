package com.didi.beatles.im.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.didi.beatles.im.api.entity.IMTransBody;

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

    public IMMessage() {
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

    public long getMsgId() {
        return msgId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeParcelable(messageBody.trans, flags);
        dest.writeInt(type);
        dest.writeInt(duration);
        dest.writeLong(sessionId);
        dest.writeLong(msgId);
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

    /** The message body; trans is null when the message has no translation. */
    public static class Body {
        public IMTransBody trans;
    }
}
