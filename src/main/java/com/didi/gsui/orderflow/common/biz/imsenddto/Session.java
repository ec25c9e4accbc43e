/*
 * Immutable Wire protobuf message made of six optional string fields, paired as to and peer values
 * of nick, nickEn and img, and carried as IMBody's optional session field. The nested Builder is
 * filled with chained setters or copied from an existing Session, and build() creates the message
 * without any required-field check, because none of its fields is marked REQUIRED. equals and
 * hashCode cover all six fields, and the hash is cached after its first computation.
 */
package com.didi.gsui.orderflow.common.biz.imsenddto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Session extends Message {

    /**
     * These defaults are all the empty string; no code in this class assigns them to unset fields,
     * which stay null.
     */
    public static final String DEFAULT_PEERIMG = "";
    public static final String DEFAULT_PEERNICK = "";
    public static final String DEFAULT_PEERNICKEN = "";
    public static final String DEFAULT_TOIMG = "";
    public static final String DEFAULT_TONICK = "";
    public static final String DEFAULT_TONICKEN = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String toNick;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String toNickEn;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String toImg;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String peerNick;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String peerNickEn;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String peerImg;

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        // A null argument or an object of another class fails this test and is never equal.
        if (!(obj instanceof Session)) {
            return false;
        }

        Session other = (Session) obj;
        // The null-safe inherited equals treats two unset fields as equal, so two empty Sessions
        // are equal.
        return equals(toNick, other.toNick)
                && equals(toNickEn, other.toNickEn)
                && equals(toImg, other.toImg)
                && equals(peerNick, other.peerNick)
                && equals(peerNickEn, other.peerNickEn)
                && equals(peerImg, other.peerImg);
    }

    @Override
    public int hashCode() {

        // A cached 0 means the hash is not yet computed, so a Session whose hash really is 0, such
        // as one with every field null, is recomputed on each call.
        int result = hashCode;
        if (result == 0) {

            // Fields are folded in declaration order with a multiplier of 37. For example, a
            // Session with only peerImg = "a" gets 0 through the first five steps and then 0 * 37
            // + 97 = 97.
            result =  (toNick != null ? toNick.hashCode() : 0);
            result = result * 37 + (toNickEn != null ? toNickEn.hashCode() : 0);
            result = result * 37 + (toImg != null ? toImg.hashCode() : 0);
            result = result * 37 + (peerNick != null ? peerNick.hashCode() : 0);
            result = result * 37 + (peerNickEn != null ? peerNickEn.hashCode() : 0);
            result = result * 37 + (peerImg != null ? peerImg.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    public Session(String toNick,
                   String toNickEn,
                   String toImg,
                   String peerNick,
                   String peerNickEn,
                   String peerImg) {

        this.toNick = toNick;
        this.toNickEn = toNickEn;
        this.toImg = toImg;
        this.peerNick = peerNick;
        this.peerNickEn = peerNickEn;
        this.peerImg = peerImg;
    }

    private Session(Builder builder) {

        this(builder.toNick,
                builder.toNickEn,
                builder.toImg,
                builder.peerNick,
                builder.peerNickEn,
                builder.peerImg);
        // Lets the Wire base class keep what it takes from the builder before the message is used.
        setBuilder(builder);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Session> {

        public String toNick;
        public String toNickEn;
        public String toImg;
        public String peerNick;
        public String peerNickEn;
        public String peerImg;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise the six string references are copied
         * as they are.
         */
        public Builder(Session message) {

            super(message);
            if (message == null) {
                return;
            }
            toNick = message.toNick;
            toNickEn = message.toNickEn;
            toImg = message.toImg;
            peerNick = message.peerNick;
            peerNickEn = message.peerNickEn;
            peerImg = message.peerImg;
        }

        @Override
        public Session build() {
            // No checkRequiredFields call is needed here, since no field of Session is REQUIRED.
            return new Session(this);
        }

        /**
         * Each setter stores its value and returns this for chaining; unset fields stay null.
         */
        public Builder peerImg(String peerImg) {
            this.peerImg = peerImg;
            return this;
        }

        public Builder peerNick(String peerNick) {
            this.peerNick = peerNick;
            return this;
        }

        public Builder peerNickEn(String peerNickEn) {
            this.peerNickEn = peerNickEn;
            return this;
        }

        public Builder toImg(String toImg) {
            this.toImg = toImg;
            return this;
        }

        public Builder toNick(String toNick) {
            this.toNick = toNick;
            return this;
        }

        public Builder toNickEn(String toNickEn) {
            this.toNickEn = toNickEn;
            return this;
        }
    }
}
