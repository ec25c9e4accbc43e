/*
 * Sends a single request, dCheckOrderStatus, through the shared OneNetClient, with the order id
 * and the int flag as get_flight. The thread type is chosen once per instance and is MAIN by
 * default.
 */
package order.api;

import androidx.annotation.NonNull;

import com.didichuxing.driver.orderflow.tripend.model.NOrderStateResponse;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

/**
 * 模块的networkApi
 * 统一管理网络请求
 */
@Deprecated
public class CheckOrderStatusApi {

    /**
     * Set only by the constructors, and used by every request this instance builds.
     */
    private ThreadType threadType;

    public CheckOrderStatusApi() {
        this(ThreadType.MAIN);
    }

    /**
     * 接口请求方法
     *
     * @param oid  订单号
     * @param flag get_flight 参数
     */
    public void checkOrderStatus(
            @NonNull String oid,
            int flag,
            ResponseCallback<NOrderStateResponse> listener
    ) {

        NetRequest request = new NetRequest.Builder()
                .setApiName("dCheckOrderStatus")
                .setThreadType(threadType)
                .addParam("oid", oid)
                .addParam("get_flight", flag)
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * Package-private, so only code in this package can choose a thread type other than MAIN.
     */
    CheckOrderStatusApi(ThreadType threadType) {
        this.threadType = threadType;
    }
}
