/*
 * Builds and sends the order-pull, strive, status-query and reject calls through BffClient. Each
 * call names an endpoint, passes the callback and named parameters, and ends with
 * SolteTixChannel.lamboInfo as its last parameter. The strive and status-query calls also tag the
 * request with the order id.
 */
package soltetix.parser;

import com.didichuxing.driver.soltetix.orderpage.pojo.SolteTixModel;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;
import app.galmedor.SolteTixChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 抢单请求
 */
public class StriveOrderRequest {

    /**
     * The thread type given at construction; the public constructor uses MAIN.
     */
    private final ThreadType mThreadType;

    public StriveOrderRequest() {
        this(ThreadType.MAIN);// Thread type.
    }

    StriveOrderRequest(ThreadType type) {
        mThreadType = type;
    }

    /**
     * @description 拉取订单
     * 
     * @param pushToken pushtoken
     * @param oid oid
     * @param pulltype 拉取类型
     * @param isSerial 订单是否为连环单
     * @param isAssignOrder is_assign_order
     * @param moduleVersion 模块版本
     * @param cb 回调
     */
    public void pullDispatchOrder(String pushToken, String oid, int pulltype, int isSerial, int isAssignOrder, String moduleVersion, ResponseCallback<SolteTixModel> cb) {
        // Returns without calling the callback when the push token or order id is blank.
        if (ViewTextUtils.isBlank(pushToken) || ViewTextUtils.isBlank(oid)) {
            return;
        }
        // is_assign_order is sent as a string, while is_serial and pull_type are sent as ints.
        BffClient.getInstance().callVarargs("expo/dPullOrderV2", cb,
                new BffClient.BffParam("is_serial", isSerial),
                new BffClient.BffParam("is_assign_order", String.valueOf(isAssignOrder)),
                new BffClient.BffParam("push_token", pushToken),
                new BffClient.BffParam("oid", oid),
                new BffClient.BffParam("module_version", moduleVersion),
                new BffClient.BffParam("pull_type", pulltype),
                SolteTixChannel.lamboInfo);
    }

    /**
     * 抢单接口
     * 
     * @param cb
     * @param order
     * @param selectedPriceId
     * @param userInputPrice
     */
    public void striveOrder(ResponseCallback<String> cb, SolteTix order, int selectedPriceId, String userInputPrice) {
        List<BffClient.BffParam> params = new ArrayList<>();
        params.add(new BffClient.BffParam("oid", order.mOid));
        params.add(new BffClient.BffParam("key", order.mKey));
        params.add(new BffClient.BffParam("is_assign_order", String.valueOf(order.mIsZhipaiOrder)));
        // is_yuying_driver is always 1.
        params.add(new BffClient.BffParam("is_yuying_driver", Integer.valueOf(1)));
        params.add(new BffClient.BffParam("pushToken", order.mPushToken));
        // -1 means no preset price. When both a preset price id and a typed price are given,
        // cyborg_order_flag is added once by each block.
        if (-1 != selectedPriceId ) { // 自选价格
            
            params.add(new BffClient.BffParam("cyborg_order_flag", Integer.valueOf(1)));
            params.add(new BffClient.BffParam("bargaining_price_id", Integer.valueOf(selectedPriceId)));
        }
        if (null != userInputPrice ) { // 自填价格
            
            params.add(new BffClient.BffParam("cyborg_order_flag", Integer.valueOf(1)));
            params.add(new BffClient.BffParam("is_user_input_price", Integer.valueOf(1)));
            params.add(new BffClient.BffParam("user_input_price", userInputPrice));
        }
        params.add(SolteTixChannel.lamboInfo);

        // The order id doubles as the request tag.
        BffClient.getInstance().callWithTag("driver/dStriveOrderV2", order.mOid, cb, params);
    }
    
    /**
     * 查询抢单状态
     * 
     * @param cb
     * @param orderId
     * @param pushtoken
     */
    public void queryStriveStatus(ResponseCallback<String> cb, String orderId, String pushtoken) {
        // Tagged with the order id, as in striveOrder.
        BffClient.getInstance().callWithTagVarargs("driver/dQueryStriveStatusV2", orderId, cb,
                new BffClient.BffParam("oid", orderId),
                new BffClient.BffParam("pushToken", pushtoken),
                SolteTixChannel.lamboInfo);
    }

    /**
     * 请求跳单
     * 
     * @param orderId
     * @param listener
     */

    public void rejectOrder(String orderId, ResponseCallback<NAssignDealRate> listener) {
        // Sends only the order id plus lamboInfo.
        BffClient.getInstance().callVarargs("driver/dRejectMsg", listener, new BffClient.BffParam("order_id", orderId), SolteTixChannel.lamboInfo);
    }
}
