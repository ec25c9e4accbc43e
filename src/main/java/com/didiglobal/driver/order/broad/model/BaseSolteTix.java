/*
 * Base order-broadcast model holding the fields shared by order messages: ids, dispatch and type
 * flags, push token and key, broadcast counters and status markers. Fields with SerializedName
 * come from those JSON keys; the rest use Gson's default of the field name or are set in code.
 * Four mutable statics give shared default counts and timings. toString prints a fixed subset of
 * the fields.
 */
package com.didiglobal.driver.order.broad.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseSolteTix implements Cloneable, Serializable {


    @SerializedName("oid")
    public String mOid;

    /**
     * This field has no SerializedName, so a Gson payload needs the key mOids to fill it;
     * otherwise it stays null.
     */
    public List<String> mOids;

    public int mExtraType;

    /*
     * 接单模式
     */
    public int mDispatchMode;
    /**
     * 欧拉拼车 1 普通单 2 欧拉拼车单
     */
    public int mType;

    @SerializedName("receive_level")
    @Deprecated
    public String mReceiveLevel;

    @SerializedName("combo_type")
    public int mComboType;

    @SerializedName("is_zhipai_order")
    public int mIsZhipaiOrder;

    @SerializedName("history_num")
    public int mHistoryNum;

    @SerializedName("product_id")
    public int mProductId;

    @SerializedName("push_token")
    public String mPushToken;

    @SerializedName("key")
    public String mKey;

    public int mIsCarpoll;

    public String mRequireLevel;

    public int mSerialOrder;

    public int mSkipFlag;

    /*区分是主动插入单，还是推单的，1为插入单 2为是推单*/
    public int mPullType;

    /*广播单忙时发送*/
    public int mIsBusy;

    /*聚合单*/
    public int mIsGsOrder;

    /**
     * 标识是否上车
     */
    public int mIsOnboard;

    public int mRematchBc;

    /**
     * 是否为改派司机
     */
    public int isRematchedDriver;

    public int mSendNum; // 该单已广播次数
    public int mForcePlay;//广播单是否硬核播报，0:弱播报 1:硬播报
    public int mAcceptedOrder; // 对应的广播单已经被其他司机接了
    /**
     * It starts as an empty string, so it is not null unless something sets it to null.
     */
    public String orderJsonStr = "";
    @SerializedName("strived_success_toast")
    public String strived_success_toast;

    /**
     * These are public, static and non-final: one shared value for every instance, so changing one
     * anywhere changes it for all orders.
     */
    public static int defaultCount = 3;
    public static int defaultMode = 1;
    /**
     * 6 * 1000L is evaluated as a long, giving 6000; the timeout below gives 8000.
     */
    public static long defaultWaitMs = 6 * 1000L;
    public static long defaultTimeoutMs = 8 * 1000L;


    @Override
    public String toString() {
        return "SolteTix{" +
                "mOid='" + mOid + '\'' +
                ", mReceiveLevel='" + mReceiveLevel + '\'' +
                ", mComboType=" + mComboType +
                ", mIsZhipaiOrder=" + mIsZhipaiOrder +
                ", mHistoryNum=" + mHistoryNum +
                ", mPushToken='" + mPushToken + '\'' +
                ", mKey='" + mKey + '\'' +
                ", mIsCarpoll=" + mIsCarpoll +
                ", mRequireLevel='" + mRequireLevel + '\'' +
                ", mSerialOrder=" + mSerialOrder +
                ", mSkipFlag=" + mSkipFlag +
                ", mPullType=" + mPullType +
                ", mIsRematchDriver=" + isRematchedDriver +
                ", strived_success_toast=" + strived_success_toast +
                '}';
    }
}
