package com.didichuxing.driver.orderflow;

import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

/**
 * Callbacks of the order being served.
 */
public interface IOrderServingCallbacks {

    /**
     *    行程结束回调
     */
    interface ITripEndCallback extends Serializable
    {

        /**
         *    行程结束成功回调
         */
        void onFinishSuccess(NFinishOrderResponse response);

        /**
         *    行程结束异常回调
         */
        void onFinishFailure(NBaseResponse response);

        /**
         *    行程结束取消回调
         */
        void onFinishCancelled();
    }
}
