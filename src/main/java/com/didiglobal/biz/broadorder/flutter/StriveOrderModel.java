package com.didiglobal.biz.broadorder.flutter;

import com.didiglobal.driver.order.broad.model.SolteTix;

import orderflow.ServingParamsCallback;

/**
 * A broadcast order's strive success, as the Flutter order page or its push reports it: the orders
 * won, the page's and the pull's order JSON, the container that showed it, and who fetches the
 * order detail next (natively, or the Flutter side through {@link #callBack}).
 */
public class StriveOrderModel {

    public String succOids;

    public String bocStvOrdModelJsonStr;

    public String drvPullOrderModelJsonStr;

    /** The order as the showing container holds it; when null it is read from the pull JSON. */
    public SolteTix fluBocSolteTix;

    /** 1 window, 2 dialog, 3 fragment. */
    public int bocContainerType;

    /** The order-detail scene of the strive, a CallOrderDetailScene type or "api"/"push". */
    public String callScene;

    public boolean canNativeRequestOrder;

    /** Takes the detail request's parameters when the Flutter side fetches the order detail. */
    public ServingParamsCallback callBack;
}
