/*
 * Immutable Wire protobuf message with seventeen tagged fields, two of them nested messages: a
 * required Block and an optional Session. Callers fill the nested Builder with chained setters, or
 * copy an existing message into it, and then call build(). build() checks the six fields marked
 * REQUIRED and passes the builder to the private constructor, which copies every field across.
 * equals and hashCode cover the same seventeen fields, so equal messages always hash alike, and
 * the hash is cached in the inherited hashCode field after its first computation.
 */
package com.didi.gsui.orderflow.common.biz.imsenddto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IMBody extends Message {

    public static final String DEFAULT_ACTIVITYID = "";
    public static final String DEFAULT_ANCHORTEXT = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_TCOLOR = "";
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Integer DEFAULT_SUBTYPE = 0;
    /**
     * Each default chains to the one above it, so every Integer default here resolves to 0 and
     * every Long default to 0L; changing DEFAULT_SUBTYPE or DEFAULT_ORDERID changes every default
     * chained from it.
     */
    public static final Integer DEFAULT_FORMATTYPE = DEFAULT_SUBTYPE;
    public static final Integer DEFAULT_LINKTYPE = DEFAULT_FORMATTYPE;
    public static final Long DEFAULT_TOUID = DEFAULT_ORDERID;
    public static final Long DEFAULT_PEERUID = DEFAULT_TOUID;
    public static final Integer DEFAULT_TOUSERROLE = DEFAULT_LINKTYPE;
    public static final Integer DEFAULT_MATTR = DEFAULT_TOUSERROLE;
    public static final Integer DEFAULT_MSGLEVEL = DEFAULT_MATTR;

    /**
     * The tag number, not the field name or order, identifies each field in encoded bytes, so
     * renumbering a tag breaks decoding of data written with the old number.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long orderId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer subtype;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer formatType;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String activityId;

    /**
     * No type attribute is given because the field is itself a message; the field's class, Block,
     * decides how it is encoded.
     */
    @ProtoField(tag = 5, label = Label.REQUIRED)
    public final Block block;

    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String title;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String tcolor;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String icon;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String anchorText;

    @ProtoField(tag = 10, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer linkType;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String link;

    @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long toUid;

    @ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long peerUid;

    @ProtoField(tag = 14, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer toUserRole;

    @ProtoField(tag = 15, type = Datatype.INT32)
    public final Integer mattr;

    /**
     * Optional nested message; when it is null it is absent from the message and counts as 0 in
     * hashCode.
     */
    @ProtoField(tag = 16)
    public final Session session;

    @ProtoField(tag = 17, type = Datatype.INT32)
    public final Integer msgLevel;

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        // The instanceof test also returns false for null, so the field comparisons below never
        // run against a missing object.
        if (!(obj instanceof IMBody)) {
            return false;
        }

        IMBody other = (IMBody) obj;
        // The inherited two-argument equals is null-safe, so two messages with the same field
        // unset compare equal on that field; block and session are compared through their own
        // equals.
        return equals(orderId, other.orderId)
                && equals(subtype, other.subtype)
                && equals(formatType, other.formatType)
                && equals(activityId, other.activityId)
                && equals(block, other.block)
                && equals(title, other.title)
                && equals(tcolor, other.tcolor)
                && equals(icon, other.icon)
                && equals(anchorText, other.anchorText)
                && equals(linkType, other.linkType)
                && equals(link, other.link)
                && equals(toUid, other.toUid)
                && equals(peerUid, other.peerUid)
                && equals(toUserRole, other.toUserRole)
                && equals(mattr, other.mattr)
                && equals(session, other.session)
                && equals(msgLevel, other.msgLevel);
    }

    @Override
    public int hashCode() {

        // 0 marks the hash as not yet computed, so a message whose real hash is 0 is simply
        // recomputed on every call, with the same result each time.
        int result = hashCode;
        if (result == 0) {
            // Each unset field adds 0 before the multiply by 37. For example, a message with only
            // msgLevel = 1 hashes to 1, because every earlier step leaves 0.
            result = orderId != null ? orderId.hashCode() : 0;
            result = result * 37 + (subtype != null ? subtype.hashCode() : 0);
            result = result * 37 + (formatType != null ? formatType.hashCode() : 0);
            result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
            result = result * 37 + (block != null ? block.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (tcolor != null ? tcolor.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (anchorText != null ? anchorText.hashCode() : 0);
            result = result * 37 + (linkType != null ? linkType.hashCode() : 0);
            result = result * 37 + (link != null ? link.hashCode() : 0);
            result = result * 37 + (toUid != null ? toUid.hashCode() : 0);
            result = result * 37 + (peerUid != null ? peerUid.hashCode() : 0);
            result = result * 37 + (toUserRole != null ? toUserRole.hashCode() : 0);
            result = result * 37 + (mattr != null ? mattr.hashCode() : 0);
            result = result * 37 + (session != null ? session.hashCode() : 0);
            result = result * 37 + (msgLevel != null ? msgLevel.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    /**
     * Stores the arguments as given and checks none of the REQUIRED fields; only Builder.build()
     * enforces those.
     */
    public IMBody(Long orderId,
                  Integer subtype,
                  Integer formatType,
                  String activityId,
                  Block block,
                  String title,
                  String tcolor,
                  String icon,
                  String anchorText,
                  Integer linkType,
                  String link,
                  Long toUid,
                  Long peerUid,
                  Integer toUserRole,
                  Integer mattr,
                  Session session,
                  Integer msgLevel) {

        this.orderId = orderId;
        this.subtype = subtype;
        this.formatType = formatType;
        this.activityId = activityId;
        this.block = block;
        this.title = title;
        this.tcolor = tcolor;
        this.icon = icon;
        this.anchorText = anchorText;
        this.linkType = linkType;
        this.link = link;
        this.toUid = toUid;
        this.peerUid = peerUid;
        this.toUserRole = toUserRole;
        this.mattr = mattr;
        this.session = session;
        this.msgLevel = msgLevel;
    }

    private IMBody(Builder builder) {

        this(builder.orderId,
                builder.subtype,
                builder.formatType,
                builder.activityId,
                builder.block,
                builder.title,
                builder.tcolor,
                builder.icon,
                builder.anchorText,
                builder.linkType,
                builder.link,
                builder.toUid,
                builder.peerUid,
                builder.toUserRole,
                builder.mattr,
                builder.session,
                builder.msgLevel);
        // Lets the Wire base class keep what it takes from the builder, such as fields read from
        // the wire that this class does not declare.
        setBuilder(builder);
    }

    /**
     * The public fields can be set directly or through the chained setters below; nothing is
     * validated until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<IMBody> {

        public Long orderId;
        public Integer subtype;
        public Integer formatType;
        public String activityId;
        public Block block;
        public String title;
        public String tcolor;
        public String icon;
        public String anchorText;
        public Integer linkType;
        public String link;
        public Long toUid;
        public Long peerUid;
        public Integer toUserRole;
        public Integer mattr;
        public Session session;
        public Integer msgLevel;

        public Builder() {
        }

        /**
         * super(message) copies what the base class tracks, and a null message leaves an empty
         * builder. Nested Block and Session references are shared with the source message, not
         * duplicated.
         */
        public Builder(IMBody message) {

            super(message);
            if (message == null) {
                return;
            }
            orderId = message.orderId;
            subtype = message.subtype;
            formatType = message.formatType;
            activityId = message.activityId;
            block = message.block;
            title = message.title;
            tcolor = message.tcolor;
            icon = message.icon;
            anchorText = message.anchorText;
            linkType = message.linkType;
            link = message.link;
            toUid = message.toUid;
            peerUid = message.peerUid;
            toUserRole = message.toUserRole;
            mattr = message.mattr;
            session = message.session;
            msgLevel = message.msgLevel;
        }

        @Override
        public IMBody build() {

            // Fails if block, title, linkType, toUid, peerUid or toUserRole is still null, so a
            // builder missing any of them never yields an IMBody.
            checkRequiredFields();
            return new IMBody(this);
        }

        /**
         * Each setter only stores its value and returns this, so calls can be chained in any order
         * before build().
         */
        public Builder activityId(String activityId) {
            this.activityId = activityId;
            return this;
        }

        public Builder anchorText(String anchorText) {
            this.anchorText = anchorText;
            return this;
        }

        public Builder block(Block block) {
            this.block = block;
            return this;
        }

        public Builder formatType(Integer formatType) {
            this.formatType = formatType;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder link(String link) {
            this.link = link;
            return this;
        }

        public Builder linkType(Integer linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder mattr(Integer mattr) {
            this.mattr = mattr;
            return this;
        }

        public Builder msgLevel(Integer msgLevel) {
            this.msgLevel = msgLevel;
            return this;
        }

        public Builder orderId(Long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder peerUid(Long peerUid) {
            this.peerUid = peerUid;
            return this;
        }

        public Builder session(Session session) {
            this.session = session;
            return this;
        }

        public Builder subtype(Integer subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder tcolor(String tcolor) {
            this.tcolor = tcolor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder toUid(Long toUid) {
            this.toUid = toUid;
            return this;
        }

        public Builder toUserRole(Integer toUserRole) {
            this.toUserRole = toUserRole;
            return this;
        }
    }
}
