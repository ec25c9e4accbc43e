/*
 * Passenger model built from a loosely typed map by fromMap. Each field is read under its own key.
 * A missing or null entry becomes "" for text fields or 0L for numeric fields. Numeric entries may
 * be any Number and are narrowed with longValue. Text entries are cast to String, so a value of
 * another type throws ClassCastException, and a non-Number value in a numeric slot does the same.
 */
package im.passenger;

import app.util8.BaseModel;

import java.util.Map;

/**
 * 乘客信息
 *
 */
public class PassengerInfo extends BaseModel {
    /**
     * IM标识码
     */

    private String imKey;
    /**
     * 乘客 id
     */
    private long passengerId;
    /**
     * 乘客电话
     */
    private String phone;
    /**
     * 头像信息
     */
    private String avatarUrl;
    /**
     * 乘客名字
     */
    private String name;
    /**
     * 私密保护
     */
    private long privateProtect;
    /**
     * 业务id
     */
    private long businessId;
    /**
     * IM业务id
     */
    private long imBusinessId;
    /**
     * 乘客状态
     */
    private long status;
    /**
     * 区域
     */
    private String area;

    // 订单id
    private String oid;

    // voip会话id
    private String voipSessionId;

    // 乘客期望的车型等级
    private String striveCarLevel;


    /**
     * Read from the key mIsCarPool as a long.
     */
    private long carPool;

    /**
     * Read from the key mCallerPhone.
     */
    private String callerPhone;

    /**
     * Read from the key from.
     */
    private String fromAddress;

    /**
     * Read from the key to.
     */
    private String toAddress;

    private String sid;

    private String comboType;

    /**
     * Held as text, so a numeric passenger_count value in the map fails the String cast instead of
     * being converted.
     */
    private String passengerCount;

    /**
     * args must be non-null. Each field needs its key present and mapped to a non-null value. For
     * example, {"passenger_id": 42} with an Integer gives passengerId 42L, and {"passenger_id":
     * null} or no such key gives 0L.
     */
    public static PassengerInfo fromMap(Map<String, Object> args) {
        PassengerInfo passengerInfo = new PassengerInfo();

        passengerInfo.imKey = args.containsKey("im_key") && args.get("im_key") != null ? ((String) args.get("im_key")) : "";

        // The Number cast accepts Integer, Long or Double; a Double such as 3.9 is truncated to 3
        // by longValue.
        passengerInfo.passengerId = args.containsKey("passenger_id") && args.get("passenger_id") != null ? (((Number)
                args.get("passenger_id")).longValue()) : 0L;

        passengerInfo.phone =
                args.containsKey("phone") && args.get("phone") != null ? ((String) args.get("phone")) : "";

        passengerInfo.avatarUrl =
                args.containsKey("avatarUrl") && args.get("avatarUrl") != null ? ((String) args.get("avatarUrl")) : "";

        passengerInfo.name =
                args.containsKey("name") && args.get("name") != null ? ((String) args.get("name")) : "";

        // Taken from the key is_private_protect and stored as a long, not a boolean, so any
        // numeric flag value is kept as is.
        passengerInfo.privateProtect =
                args.containsKey("is_private_protect") && args.get("is_private_protect") != null ? (((Number)
                        args.get("is_private_protect")).longValue()) : 0L;

        passengerInfo.businessId =
                args.containsKey("business_id") && args.get("business_id") != null ? (((Number)
                        args.get("business_id")).longValue()) : 0L;

        passengerInfo.imBusinessId =
                args.containsKey("im_business_id") && args.get("im_business_id") != null ? (((Number)
                        args.get("im_business_id")).longValue()) : 0L;

        passengerInfo.status =
                args.containsKey("status") && args.get("status") != null ? (((Number)
                        args.get("status")).longValue()) : 0L;

        passengerInfo.area =
                args.containsKey("area") && args.get("area") != null ? ((String) args.get("area")) : "";

        // Order and session identifiers are read as strings, so a numeric oid in the map throws
        // instead of being converted.
        passengerInfo.oid =
                args.containsKey("oid") && args.get("oid") != null ? ((String) args.get("oid")) : "";

        passengerInfo.voipSessionId =
                args.containsKey("voip_session_id") && args.get("voip_session_id") != null ? ((String) args.get("voip_session_id")) : "";


        passengerInfo.striveCarLevel =
                args.containsKey("strive_car_level") && args.get("strive_car_level") != null ? ((String) args.get("strive_car_level")) : "";

        passengerInfo.carPool =
                args.containsKey("mIsCarPool") && args.get("mIsCarPool") != null ? (((Number)
                        args.get("mIsCarPool")).longValue()) : 0L;

        passengerInfo.callerPhone =
                args.containsKey("mCallerPhone") && args.get("mCallerPhone") != null ? ((String) args.get("mCallerPhone")) : "";

        passengerInfo.fromAddress =
                args.containsKey("from") && args.get("from") != null ? ((String) args.get("from")) : "";

        passengerInfo.toAddress =
                args.containsKey("to") && args.get("to") != null ? ((String) args.get("to")) : "";

        passengerInfo.sid =
                args.containsKey("sid") && args.get("sid") != null ? ((String) args.get("sid")) : "";

        passengerInfo.comboType =
                args.containsKey("combo_type") && args.get("combo_type") != null ? ((String) args.get("combo_type")) : "";

        passengerInfo.passengerCount =
                args.containsKey("passenger_count") && args.get("passenger_count") != null ? ((String) args.get("passenger_count")) : "";


        // Every field has been assigned at this point, so string getters on an instance from
        // fromMap never return null.
        return passengerInfo;
    }


    /**
     * An instance created other than through fromMap can return null from these string getters,
     * since the fields are then left unset.
     */
    public String getArea() {
        return area;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getBusinessId() {
        return businessId;
    }

    public long getImBusinessId() {
        return imBusinessId;
    }

    public String getImKey() {
        return imKey;
    }

    public long getPrivateProtect() {
        return privateProtect;
    }


    public String getCallerPhone() {
        return callerPhone;
    }

    public long getCarPool() {
        return carPool;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public String getPhone() {
        return phone;
    }

    public long getStatus() {
        return status;
    }

    public String getStriveCarLevel() {
        return striveCarLevel;
    }

    public String getVoipSessionId() {
        return voipSessionId;
    }
}
