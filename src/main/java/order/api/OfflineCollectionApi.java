/*
 * Issues two requests. Offline collection goes through OneNetClient with the instance's thread
 * type. The final order detail goes through BffClient, which receives neither that thread type nor
 * a NetRequest. Both report to the callback they are given.
 */
package order.api;

import androidx.annotation.NonNull;

import com.didichuxing.driver.orderflow.common.net.model.NOfflinePayResponse;
import com.didichuxing.driver.orderflow.common.net.model.NTripDetailResponse;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;
import app.net.BffClient;

/**
 * 模块的networkApi
 * 统一管理网络请求
 */
public final class OfflineCollectionApi {

    private final ThreadType threadType;

    public OfflineCollectionApi() {
        this(ThreadType.MAIN);
    }

    /**
     * 线下收款
     *
     * @param orderId 订单id
     */
    public void offlineCollection(@NonNull String orderId
            , ResponseCallback<NOfflinePayResponse> listener) {
        // Sends only the order id, as oid, to dOfflineCollection, and the callback receives an
        // NOfflinePayResponse.
        NetRequest request = new NetRequest.Builder()
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .setApiName("dOfflineCollection")
                .setThreadType(threadType)
                .addParam("oid", orderId)
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * Package-private, so only code in this package can choose a thread type other than MAIN.
     */
    OfflineCollectionApi(ThreadType threadType) {
        this.threadType = threadType;
    }

    /**
     * 获取订单最终详情
     * @param oid      订单id
     * @param travelId TravelId
     */
    public void getOrderFinalDetail(@NonNull String oid, @NonNull String travelId,
                                   ResponseCallback<NTripDetailResponse> listener) {
        // Passes oid and travel_id as BffParam name-value pairs to the driver/dGetOrderFinalDetail
        // path. The threadType field plays no part in this call.
        BffClient.getInstance().callVarargs("driver/dGetOrderFinalDetail", listener,
                new BffClient.BffParam("oid", oid),
                new BffClient.BffParam("travel_id", travelId));
    }

}
