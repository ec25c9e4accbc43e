/*
 * Message data model that converts to and from a string-keyed map, with each of its twenty fields
 * stored under a fixed key. fromMap fills every field from such a map and uses an empty string, 0
 * or false when a key is absent or maps to null. toMap writes all twenty fields back under the
 * same keys. Getters and setters cover most fields, so an entity read with fromMap and edited
 * through them can be sent back out with toMap.
 */
package app.message5;

import java.util.HashMap;
import java.util.Map;

import app.util8.BaseModel;

/**
 * 消息实体
 */
public class MessageEntity extends BaseModel {

    private String msgId;
    private String msgKey;
    /**
     * bcType, expireTime, played and h5Text have no accessors in this class, so they only travel
     * through fromMap and toMap.
     */
    private long bcType;
    private String extendValue;

    /**
     * Read from and written to the "mIndex" key rather than "index".
     */
    private long index;

    private String content;
    private String voiceUrl;
    private String imgUrl;
    private String title;
    private long portalType;
    private String portalUrl;
    private String pushTimeOrigin;
    private String pushTime;

    private String expireTime;
    private long msgType;
    private boolean playing;
    private boolean played;

    private String h5Text;
    private boolean read;
    private long messagePosition;


    /**
     * Numeric keys accept any Number and are narrowed with longValue, so a Double of 3.9 becomes
     * 3. String and boolean keys are cast directly, so a value of any other type throws
     * ClassCastException instead of falling back to the default. Feeding toMap output back in
     * restores the same values, except that null strings come back as empty strings.
     */
    public static MessageEntity fromMap(Map<String, Object> map) {
        MessageEntity message = new MessageEntity();
        message.index = map.containsKey("mIndex") && map.get("mIndex") != null ? ((Number) map.get("mIndex")).longValue() : 0;
        message.content = map.containsKey("content") && map.get("content") != null ? (String) map.get("content") : "";
        message.voiceUrl = map.containsKey("voiceUrl") && map.get("voiceUrl") != null ? (String) map.get("voiceUrl") : "";
        message.imgUrl = map.containsKey("imgUrl") && map.get("imgUrl") != null ? (String) map.get("imgUrl") : "";
        message.title = map.containsKey("title") && map.get("title") != null ? (String) map.get("title") : "";
        message.portalType = map.containsKey("mPortalType") && map.get("mPortalType") != null ? ((Number) map.get("mPortalType")).longValue() : 0;
        message.portalUrl = map.containsKey("portalUrl") && map.get("portalUrl") != null ? (String) map.get("portalUrl") : "";
        message.pushTimeOrigin = map.containsKey("pushTimeOrigin") && map.get("pushTimeOrigin") != null ? (String) map.get("pushTimeOrigin") : "";
        message.pushTime = map.containsKey("pushTime") && map.get("pushTime") != null ? (String) map.get("pushTime") : "";
        message.expireTime = map.containsKey("expireTime") && map.get("expireTime") != null ? (String) map.get("expireTime") : "";
        message.msgType = map.containsKey("msgType") && map.get("msgType") != null ? ((Number) map.get("msgType")).longValue() : 0;
        // The cast unboxes a Boolean, so a stored string such as "true" fails here rather than
        // being parsed.
        message.playing = map.containsKey("isPlaying") && map.get("isPlaying") != null ? (boolean) map.get("isPlaying") : false;
        message.played = map.containsKey("isPlayed") && map.get("isPlayed") != null ? (boolean) map.get("isPlayed") : false;
        message.bcType = map.containsKey("bcType") && map.get("bcType") != null ? ((Number) map.get("bcType")).longValue() : 0;
        message.h5Text = map.containsKey("h5Text") && map.get("h5Text") != null ? (String) map.get("h5Text") : "";
        message.read = map.containsKey("isRead") && map.get("isRead") != null ? (boolean) map.get("isRead") : false;
        message.msgId = map.containsKey("mMsgId") && map.get("mMsgId") != null ? (String) map.get("mMsgId") : "";
        message.extendValue = map.containsKey("mExtendValue") && map.get("mExtendValue") != null ? (String) map.get("mExtendValue") : "";
        // This key must be spelled exactly as toMap writes it, or the position is read back as 0.
        message.messagePosition = map.containsKey("messagePostion") && map.get("messagePostion") != null ? ((Number) map.get("messagePostion")).longValue() : 0;
        message.msgKey = map.containsKey("mMsgKey") && map.get("mMsgKey") != null ? (String) map.get("mMsgKey") : "";
        return message;

    }

    /**
     * Builds a new HashMap on each call. Fields that were never set, as on an entity made with
     * new, are written as null strings or as 0 and false, which is why fromMap checks each value
     * for null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mIndex", index);
        map.put("content", content);
        map.put("voiceUrl", voiceUrl);
        map.put("imgUrl", imgUrl);
        map.put("title", title);
        map.put("mPortalType", portalType);
        map.put("portalUrl", portalUrl);
        map.put("pushTimeOrigin", pushTimeOrigin);
        map.put("pushTime", pushTime);
        map.put("expireTime", expireTime);
        map.put("msgType", msgType);
        map.put("isPlaying", playing);
        map.put("isPlayed", played);
        map.put("bcType", bcType);
        map.put("h5Text", h5Text);
        map.put("isRead", read);
        map.put("mMsgId", msgId);
        map.put("mExtendValue", extendValue);
        // Same key spelling as fromMap reads, so the two stay symmetric.
        map.put("messagePostion", messagePosition);
        map.put("mMsgKey", msgKey);
        return map;
    }

    public void setPushTimeOrigin(String pushTimeOrigin) {
        this.pushTimeOrigin = pushTimeOrigin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isRead() {
        return read;
    }

    public String getExtendValue() {
        return extendValue;
    }

    public long getIndex() {
        return index;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getPortalType() {
        return portalType;
    }

    public long getMessagePosition() {
        return messagePosition;
    }

    public long getMsgType() {
        return msgType;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public String getPushTimeOrigin() {
        return pushTimeOrigin;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setExtendValue(String extendValue) {
        this.extendValue = extendValue;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setPortalType(long portalType) {
        this.portalType = portalType;
    }

    public void setMsgType(long msgType) {
        this.msgType = msgType;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
