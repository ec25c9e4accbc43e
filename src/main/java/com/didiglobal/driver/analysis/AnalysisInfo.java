/*
 * Holds one order's analytics attributes, with each field named for Gson through SerializedName.
 * Instances come from the builder, from the two-ID constructor or from a Parcel.
 * OrderAnalysisReporter reads and saves them through getAnalysisInfo and saveAnalysisInfo.
 * toFieldMap flattens the annotated fields into a map, treating an Integer -1 as unset. toLogMap
 * gives a smaller map under keys of its own.
 */
package com.didiglobal.driver.analysis;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import util.ArrayUtils;

public class AnalysisInfo implements Parcelable {
    @SerializedName("order_coming_date")
    public String orderComingDate;

    @SerializedName("pub_order_id")
    public String orderId;

    @SerializedName("pub_low_order_id")
    public String lowOrderId;

    @SerializedName("pub_push_token")
    public String pushToken;

    /**
     * -1 marks the value as unset, and toFieldMap leaves it out; the same holds for every int
     * field here that starts at -1.
     */
    @SerializedName("pub_is_zhi_pai")
    public int isZhiPai = -1;

    @SerializedName("pub_combo_type")
    public int comboType = -1;

    @SerializedName("pub_is_carpool")
    public int isCarpool = -1;

    @SerializedName("pub_pull_type")
    public int pullType = -1;

    @SerializedName("pub_serial_order")
    public int serialOrder = -1;

    @SerializedName("pub_order_type_name")
    public String orderTypeName;

    @SerializedName("pub_travel_id")
    public String travelId;

    @SerializedName("broad_is_grab")
    public int isGrab = -1;

    /**
     * Starts at 1, not -1, so a fresh record counts as waiting. OrderAnalysisReporter sets it to 0
     * on grab, refuse, timeout, push and handle results and in markWaitDone. toFieldMap always
     * skips its key.
     */
    @SerializedName("broad_is_wait")
    public int isWait = 1;

    /**
     * A String default, not an int, so the -1 filter in toFieldMap does not remove it.
     */
    @SerializedName("is_anycar")
    public String isAnyCar = "-1";

    /**
     * These strings have no default, and toFieldMap leaves them out while they are null.
     */
    @SerializedName("pub_order_status")
    public String status;
    @SerializedName("pub_is_ignore_endcharge")
    public String isIgnoreEndCharge;
    @SerializedName("pub_is_offline_pay")
    public String isOfflinePay;
    @SerializedName("pub_require_level")
    public String requireLevel;

    /**
     * Copies the builder's eleven fields. travelId, status, isIgnoreEndCharge, isOfflinePay,
     * isGrab, isWait and isAnyCar keep their declared defaults (null, -1, 1 and "-1"). Builder
     * ints that were never set arrive as 0, not -1, so toFieldMap emits them.
     */
    public AnalysisInfo(AnalysisInfoBuilder builder) {
        orderComingDate = builder.orderComingDate;
        orderId = builder.orderId;
        lowOrderId = builder.lowOrderId;
        pushToken = builder.pushToken;
        isZhiPai = builder.isZhiPai;
        comboType = builder.comboType;
        isCarpool = builder.isCarpool;
        pullType = builder.pullType;
        serialOrder = builder.serialOrder;
        orderTypeName = builder.orderTypeName;
        requireLevel = builder.requireLevel;
    }

    /**
     * Opens access only for the read and closes it again. A null field or an
     * IllegalAccessException yields null, which toFieldMap treats as absent.
     */
    private Object getFieldValue(Object obj, Field field) {
        Object ans = null;
        if (field != null) {
            field.setAccessible(true);
            try {
                ans = field.get(obj);
            } catch (IllegalAccessException ignored) {
            }
            field.setAccessible(false);
        }
        return ans;
    }

    /**
     * Walks the fields declared on the runtime class, so a subclass instance would only see its
     * own fields. For each field carrying SerializedName, it puts the annotation name and the
     * value, skipping a null value or an Integer -1. Example: new AnalysisInfo("A", "B") gives
     * three entries, pub_order_id=A, pub_low_order_id=B and is_anycar="-1"; the ints are -1 and
     * broad_is_wait is dropped.
     */
    public Map<String, Object> toFieldMap() {
        Map<String, Object> ans = new HashMap<>();
        Field[] fields = getClass().getDeclaredFields();
        if (!ArrayUtils.isEmpty(fields)) {
            for (Field field : fields) {
                if (field.isAnnotationPresent(SerializedName.class)) {
                    SerializedName orderInfoField = field.getAnnotation(SerializedName.class);
                    String key = orderInfoField.value();
                    Object value = getFieldValue(this, field);
                    if (!TextUtils.isEmpty(key) && value != null) {
                        // Only boxed Integers are compared with -1; Strings, longs and other
                        // values pass, so the String "-1" is kept.
                        if (!(value instanceof Integer) || (((int) value) != -1)) {
                            // These two keys are checked after the -1 filter, so they are dropped
                            // whatever their value.
                            if (key.equals("order_coming_date")) {
                                continue;
                            }
                            if (key.equals("broad_is_wait")) {
                                continue;
                            }
                            ans.put(key, value);
                        }
                    }
                }
            }
        }
        return ans;
    }

    /**
     * Puts ten entries even when they are null or -1, under short keys of its own. It leaves out
     * orderComingDate, isZhiPai, comboType, orderTypeName, isGrab, isWait, isIgnoreEndCharge and
     * isOfflinePay.
     */
    public Map<String, Object> toLogMap() {
        Map<String, Object> ans = new HashMap<>();
        ans.put("pushToken", pushToken);
        ans.put("orderId", orderId);
        ans.put("lorderId", lowOrderId);
        ans.put("travelId", travelId);
        ans.put("pType", pullType);
        ans.put("reqLevel", requireLevel);
        ans.put("isAnyCar", isAnyCar);
        ans.put("isCarpool", isCarpool);
        ans.put("isSer", serialOrder);
        ans.put("status", status);
        return ans;
    }

    /**
     * Every other field keeps its declared default: ints at -1 except isWait at 1, strings null
     * except isAnyCar.
     */
    public AnalysisInfo(String orderId, String lowOrderId) {
        this.orderId = orderId;
        this.lowOrderId = lowOrderId;
    }

    /**
     * Reads eighteen values in exactly the order writeToParcel writes them, with strings and ints
     * interleaved. A new field must go at the same position in both, or every later value is read
     * from the wrong slot.
     */
    protected AnalysisInfo(Parcel in) {
        orderComingDate = in.readString();
        orderId = in.readString();
        lowOrderId = in.readString();
        pushToken = in.readString();
        isZhiPai = in.readInt();
        comboType = in.readInt();
        isCarpool = in.readInt();
        pullType = in.readInt();
        serialOrder = in.readInt();
        orderTypeName = in.readString();
        travelId = in.readString();
        isGrab = in.readInt();
        status = in.readString();
        isIgnoreEndCharge = in.readString();
        isOfflinePay = in.readString();
        requireLevel = in.readString();
        isWait = in.readInt();
        isAnyCar = in.readString();
    }

    public static final Creator<AnalysisInfo> CREATOR = new Creator<AnalysisInfo>() {
        @Override
        public AnalysisInfo createFromParcel(Parcel in) {
            return new AnalysisInfo(in);
        }

        @Override
        public AnalysisInfo[] newArray(int size) {
            return new AnalysisInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(orderComingDate);
        parcel.writeString(orderId);
        parcel.writeString(lowOrderId);
        parcel.writeString(pushToken);
        parcel.writeInt(isZhiPai);
        parcel.writeInt(comboType);
        parcel.writeInt(isCarpool);
        parcel.writeInt(pullType);
        parcel.writeInt(serialOrder);
        parcel.writeString(orderTypeName);
        parcel.writeString(travelId);
        parcel.writeInt(isGrab);
        parcel.writeString(status);
        parcel.writeString(isIgnoreEndCharge);
        parcel.writeString(isOfflinePay);
        parcel.writeString(requireLevel);
        parcel.writeInt(isWait);
        parcel.writeString(isAnyCar);
    }

    /**
     * Lists every field except lowOrderId, under the label OrderInfo.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "date='" + orderComingDate + '\'' +
                ", orderId='" + orderId + '\'' +
                ", pushToken='" + pushToken + '\'' +
                ", isZhiPai=" + isZhiPai +
                ", comboType=" + comboType +
                ", isCarpool=" + isCarpool +
                ", pullType=" + pullType +
                ", serialOrder=" + serialOrder +
                ", orderTypeName=" + orderTypeName +
                ", travelId='" + travelId + '\'' +
                ", isGrab='" + isGrab + '\'' +
                ", status='" + status + '\'' +
                ", isIgnoreEndCharge='" + isIgnoreEndCharge + '\'' +
                ", isOfflinePay='" + isOfflinePay + '\'' +
                ", require_level='" + requireLevel + '\'' +
                ", isWait='" + isWait + '\'' +
                ", isAnyCar='" + isAnyCar + '\'' +
                '}';
    }

    /**
     * Fluent builder whose setters return the builder itself. Its ints start at 0, not at the -1
     * default of AnalysisInfo.
     */
    public static class AnalysisInfoBuilder {
        public String lowOrderId;
        private String orderComingDate;
        private String orderId;
        private String pushToken;
        private int isZhiPai;
        private int comboType;
        private int isCarpool;
        private int pullType;
        private int serialOrder;
        private String orderTypeName;
        private String requireLevel;

        public AnalysisInfoBuilder setLowOrderId(String lowOrderId) {
            this.lowOrderId = lowOrderId;
            return this;
        }

        public AnalysisInfoBuilder setOrderComingDate(String orderComingDate) {
            this.orderComingDate = orderComingDate;
            return this;
        }

        public AnalysisInfoBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public AnalysisInfoBuilder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public AnalysisInfoBuilder setIsZhiPai(int isZhiPai) {
            this.isZhiPai = isZhiPai;
            return this;
        }

        public AnalysisInfoBuilder setComboType(int comboType) {
            this.comboType = comboType;
            return this;
        }

        public AnalysisInfoBuilder setIsCarpool(int isCarpool) {
            this.isCarpool = isCarpool;
            return this;
        }

        public AnalysisInfoBuilder setPullType(int pullType) {
            this.pullType = pullType;
            return this;
        }

        public AnalysisInfoBuilder setSerialOrder(int serialOrder) {
            this.serialOrder = serialOrder;
            return this;
        }

        public AnalysisInfoBuilder setRequireLevel(String requireLevel) {
            this.requireLevel = requireLevel;
            return this;
        }

        /**
         * Each call makes a new AnalysisInfo from the builder's current values, so one builder can
         * be reused after more setter calls.
         */
        public AnalysisInfo build() {
            return new AnalysisInfo(this);
        }
    }
}
