/*
 * Models one push message as twenty fields and converts it to and from a string-keyed map whose
 * keys match the field names. fromMap fills every field, using "" for absent or null strings and
 * 0L for absent or null numbers; toMap writes all twenty back. A map round trip therefore keeps
 * each value but turns missing entries into these defaults. Several fields have only setters and
 * audioID has neither, so outside code reads those only through toMap.
 */
package push.message;

import app.util8.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class PushMessage extends BaseModel {

    private String msgId;
    private String text;
    private String title;
    private String portalUrl;
    private String voiceUrl;
    /**
     * Numeric fields are long so that any Number from a map, Integer or Long, fits after
     * longValue().
     */
    private long bcType;
    private String extendValue;
    private String orderId;
    private String h5Text;
    private long posType;
    private long showType;
    private long pushTime;
    private long portalType;
    private long urgent;
    private long redirectType;
    private String picUrl;
    private long needShow;
    private long expireTime;
    /**
     * Filled by fromMap and written by toMap, but has no getter or setter.
     */
    private long audioID;
    /**
     * Held as a long, not a boolean; fromMap sets it to 0 when absent.
     */
    private long hasRead;


    // Getters and Setters
    public String getMsgId() { return this.msgId; }
    public void setMsgId(String value) { this.msgId = value; }

    public String getText() { return this.text; }
    public void setText(String value) { this.text = value; }

    public String getTitle() { return this.title; }
    public void setTitle(String value) { this.title = value; }

    public String getPortalUrl() { return this.portalUrl; }
    public void setPortalUrl(String value) { this.portalUrl = value; }

    public void setVoiceUrl(String value) { this.voiceUrl = value; }

    public void setBcType(long value) { this.bcType = value; }

    public String getExtendValue() { return this.extendValue; }
    public void setExtendValue(String value) { this.extendValue = value; }

    public void setOrderId(String value) { this.orderId = value; }

    public void setH5Text(String value) { this.h5Text = value; }

    public void setPosType(long value) { this.posType = value; }

    public long getShowType() { return this.showType; }
    public void setShowType(long value) { this.showType = value; }

    public long getPushTime() { return this.pushTime; }
    public void setPushTime(long value) { this.pushTime = value; }

    public long getPortalType() { return this.portalType; }
    public void setPortalType(long value) { this.portalType = value; }

    public void setUrgent(long value) { this.urgent = value; }

    public void setRedirectType(long value) { this.redirectType = value; }

    public void setPicUrl(String value) { this.picUrl = value; }

    public void setNeedShow(long value) { this.needShow = value; }

    public void setExpireTime(long value) { this.expireTime = value; }

    public void setHasRead(long value) { this.hasRead = value; }

    // Static conversion method
    public static PushMessage fromMap(Map<String, Object> map) {
        PushMessage obj = new PushMessage();
        // Each line tests containsKey and null together, so an absent key and a key mapped to null
        // both fall back to ""; a value that is not a String throws ClassCastException.
        obj.msgId = map.containsKey("msgId") && map.get("msgId") != null ? (String) map.get("msgId") : "";
        obj.text = map.containsKey("text") && map.get("text") != null ? (String) map.get("text") : "";
        obj.title = map.containsKey("title") && map.get("title") != null ? (String) map.get("title") : "";
        obj.portalUrl = map.containsKey("portalUrl") && map.get("portalUrl") != null ? (String) map.get("portalUrl") : "";
        obj.voiceUrl = map.containsKey("voiceUrl") && map.get("voiceUrl") != null ? (String) map.get("voiceUrl") : "";
        // Any Number subtype is accepted: an Integer 3 becomes 3L and a Double 2.9 is truncated to
        // 2L by longValue; a non-Number value throws ClassCastException.
        obj.bcType = map.containsKey("bcType") && map.get("bcType") != null ? ((Number) map.get("bcType")).longValue() : 0L;
        obj.extendValue = map.containsKey("extendValue") && map.get("extendValue") != null ? (String) map.get("extendValue") : "";
        obj.orderId = map.containsKey("orderId") && map.get("orderId") != null ? (String) map.get("orderId") : "";
        obj.h5Text = map.containsKey("h5Text") && map.get("h5Text") != null ? (String) map.get("h5Text") : "";
        obj.posType = map.containsKey("posType") && map.get("posType") != null ? ((Number) map.get("posType")).longValue() : 0L;
        obj.showType = map.containsKey("showType") && map.get("showType") != null ? ((Number) map.get("showType")).longValue() : 0L;
        obj.pushTime = map.containsKey("pushTime") && map.get("pushTime") != null ? ((Number) map.get("pushTime")).longValue() : 0L;
        obj.portalType = map.containsKey("portalType") && map.get("portalType") != null ? ((Number) map.get("portalType")).longValue() : 0L;
        obj.urgent = map.containsKey("urgent") && map.get("urgent") != null ? ((Number) map.get("urgent")).longValue() : 0L;
        obj.redirectType = map.containsKey("redirectType") && map.get("redirectType") != null ? ((Number) map.get("redirectType")).longValue() : 0L;
        obj.picUrl = map.containsKey("picUrl") && map.get("picUrl") != null ? (String) map.get("picUrl") : "";
        obj.needShow = map.containsKey("needShow") && map.get("needShow") != null ? ((Number) map.get("needShow")).longValue() : 0L;
        obj.expireTime = map.containsKey("expireTime") && map.get("expireTime") != null ? ((Number) map.get("expireTime")).longValue() : 0L;
        // The key must be spelled "audioID" exactly; a differently cased key counts as absent and
        // gives 0L.
        obj.audioID = map.containsKey("audioID") && map.get("audioID") != null ? ((Number) map.get("audioID")).longValue() : 0L;
        obj.hasRead = map.containsKey("hasRead") && map.get("hasRead") != null ? ((Number) map.get("hasRead")).longValue() : 0L;

        // A null map argument throws NullPointerException at the first containsKey, before any
        // field is set.
        return obj;
    }

    // Map conversion method
    public Map<String, Object> toMap() {
        // Values go in as they are, so a string set to null through a setter appears as a null
        // entry, and each long is boxed as a Long: an Integer 3 read by fromMap comes back as Long
        // 3.
        Map<String, Object> map = new HashMap<>();

        map.put("msgId", this.msgId);
        map.put("text", this.text);
        map.put("title", this.title);
        map.put("portalUrl", this.portalUrl);
        map.put("voiceUrl", this.voiceUrl);
        map.put("bcType", this.bcType);
        map.put("extendValue", this.extendValue);
        map.put("orderId", this.orderId);
        map.put("h5Text", this.h5Text);
        map.put("posType", this.posType);
        map.put("showType", this.showType);
        map.put("pushTime", this.pushTime);
        map.put("portalType", this.portalType);
        map.put("urgent", this.urgent);
        map.put("redirectType", this.redirectType);
        map.put("picUrl", this.picUrl);
        map.put("needShow", this.needShow);
        map.put("expireTime", this.expireTime);
        map.put("audioID", this.audioID);
        map.put("hasRead", this.hasRead);

        return map;
    }
}
