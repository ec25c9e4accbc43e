/*
 * Holds the result of a grab-order request. Gson fills the public fields from the response, by
 * annotation or by field name. The private m-prefixed fields are mapped only from keys spelled
 * like the field names and are otherwise set through setters and read through getters. The
 * tenderer setters accept only valid DriverDiffInfo, and SolteTixInterceptor reads getOrderID when
 * this object sits in the order cache in place of a SolteTix.
 */
package com.didichuxing.driver.soltetix.orderpage.pojo;

import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import ordermodel.DriverDiffInfo;

/**
 * 抢单结果 model
 */
public class StriveOrderResult extends NBaseResponse {

    /**
     * mStriveOrderResultCode stays null until setStriveOrderResultCode runs, so callers must
     * handle the no-code case.
     */
    public enum StriveOrderResultCode {
        SUCCESS,// 抢单成功
        WAIT,//排队中
        STRIVED_ORDER,//已被抢
        ORDER_CANCEL,//订单已取消
        LATE_MISS,//迟到抢单失败
        OTHER,//其他错误码
        INVALID_PARAMS// 入参缺失
    }

    /**
     * 0 普通抢单  1 对飞
     */
    @SerializedName("status")
    public int status;

    /**
     * 接单模式 0  普通抢单 1  附近派单
     */
    @SerializedName("accept_order_mode")
    public int acceptOrderMode;

    /**
     * 对飞文案
     */
    public String autograb_text;

    /**
     * 感知文案
     */
    public String toast_text;

    /**
     * 对飞状态， 1 已下发对飞， 0 没有对飞
     */
    public int strive_type;

    /**
     * 串单成功的订单ID
     */
    public String succ_oids;

    /**
     * 串单特性， 1 已下发串单，0 无串单
     */
    public int is_serial;

    /**
     * 查询间隔
     */
    @SerializedName("polling_interval")
    public int queryInterval;


    /**
     * 是否未应答呼叫的司机接单
     */
    @SerializedName("wait_pax_accept")
    public int waitPaxAccept;

    /**
     * 竞价订单比价信息
     */
    private DriverDiffInfo mCompareTendererInfo;
    /**
     * 竞价订单司机信息
     */
    private DriverDiffInfo mMyTendererInfo;

    /**
     * Stays false until setStriveResult is called with true.
     */
    private boolean mIsStriveResult = false;


    /**
     * Boxed so getIsBargain can return null when it was never set; setIsBargain takes a primitive
     * and so can't store null.
     */
    private Boolean mIsBargain;
    private String mReason;
    private String mText;
    private String mTitle;
    private String mOrderID;

    private StriveOrderResultCode mStriveOrderResultCode;

    /**
     * 设置竞价参数
     */
    public void setCompareTendererInfo(DriverDiffInfo info) {
        // A null or invalid info is ignored and the earlier value kept, so this setter can never
        // clear a stored value.
        if (info != null && info.isValid()) {
            mCompareTendererInfo = info;
        }
    }

    /**
     * 抢单的司机信息
     */
    public void setMyTendererInfo(DriverDiffInfo info) {
        // Same guard as setCompareTendererInfo: only a non-null, valid info replaces the stored
        // one.
        if (info != null && info.isValid()) {
            mMyTendererInfo = info;
        }
    }

    public DriverDiffInfo getCompareTendererInfo() {
        return mCompareTendererInfo;
    }

    public Boolean getIsBargain() {
        return mIsBargain;
    }

    public String getTitle() {
        return mTitle;
    }

    public DriverDiffInfo getMyTendererInfo() {
        return mMyTendererInfo;
    }

    /**
     * Read by SolteTixInterceptor to log and report the blocked order id.
     */
    public String getOrderID() {
        return mOrderID;
    }

    public String getReason() {
        return mReason;
    }

    public StriveOrderResultCode getStriveOrderResultCode() {
        return mStriveOrderResultCode;
    }

    public String getText() {
        return mText;
    }

    public boolean isStriveResult() {
        return mIsStriveResult;
    }


    /**
     * Also writable directly, since the field is public.
     */
    public void setAcceptOrderMode(int acceptOrderMode) {
        this.acceptOrderMode = acceptOrderMode;
    }

    public void setIsBargain(boolean bargain) {
        mIsBargain = bargain;
    }

    public void setOrderID(String orderID) {
        mOrderID = orderID;
    }

    public void setQueryInterval(int queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public void setStriveOrderResultCode(StriveOrderResultCode striveOrderResultCode) {
        mStriveOrderResultCode = striveOrderResultCode;
    }

    public void setStriveResult(boolean striveResult) {
        mIsStriveResult = striveResult;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWaitPaxAccept(int waitPaxAccept) {
        this.waitPaxAccept = waitPaxAccept;
    }

    /**
     * No serialized name, so Gson fills it only from a key named mOrderDetailResponse.
     */
    public OrderDetailResponse mOrderDetailResponse;

}
