/*
 * Pushes order-board events from native code to Dart through one shared OrderBoardChannel. Each
 * method passes its JSON string or values, with null as the second argument, plus the dartExecutor
 * of a Nacho engine that is looked up on every call. Most methods target the "_BROAD_ORDER_ENGINE"
 * engine, while sendNewOrder and sendOrder let the caller choose the engine id.
 */
package soltetix.bridge

import com.didi.flutter.nacho.Nacho
import flutter.orderboard.OrderBoardChannel

object  SolteTixBridge {
    /**
     * Despite its name, this is the channel object that sends the messages, not a Flutter engine.
     */
    private val engine = OrderBoardChannel()

    fun sendBargainInfo(bargainInfoJson: String) {
        // Because getEngine runs on every call, each message goes to whatever engine Nacho holds
        // under that id at that moment.
        engine.notifyBarginOrderFail(bargainInfoJson, null,Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }

    //确认订单开始接单
    fun sendOrderParams(oid: String, scene: String, otherParams: Map<String,Any?>) {
        // The order id, scene and extra parameters are passed through unchanged, and the extra
        // values may be null.
        engine.notifyHandleStriveOrderSuccess(oid, scene, otherParams,null,
            Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }

    //多任务
    fun sendMultiWindowState(isInMultiWindow: String) {
        // The multi-window state is sent as a String, not a Boolean.
        engine.notifyMultiWindowModeChanged(isInMultiWindow,null, Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE")
            .dartExecutor)
    }
    //开始广播
    fun sendNewOrder(newOrderJson: String,engineId:String) {
        // Unlike most methods here, the target engine comes from engineId, so a new order can go
        // to a different engine than the fixed one.
        engine.notifyNewOrderIncome(newOrderJson,null,Nacho.getInstance().getEngine(engineId).dartExecutor)
    }
    //断单了
    fun sendCancelInfo(cancelInfoPushJson: String) {
        engine.notifyOrderCanceled(cancelInfoPushJson,null,Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }
    fun sendOrderStrived(orderStrivedJson: String){
        engine.notifyOrderStrived(orderStrivedJson,null,Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }
    fun sendOrderStrivedUpdate(orderStrivedJson: String) {
        engine.notifyOspreyOrderStrived(orderStrivedJson,null,Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }
    fun sendStriveFailed(striveFailJson: String) {
        engine.notifyOspreyStriveFail(striveFailJson,null,Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }
    fun sendOrder(orderJson: String,engineId:String) {
        engine.notifyStartListenOrderTimer(orderJson,null,Nacho.getInstance().getEngine(engineId).dartExecutor)
    }

    fun sendEtaEda(edaValue:String,edaUnit:String,etaValue:String,etaUnit:String) {
        // Arguments go in the order EDA value, EDA unit, ETA value, ETA unit, each value paired
        // with its unit.
        engine.updateStartPointEdaEta(edaValue,edaUnit,etaValue,etaUnit,null,
            Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").dartExecutor)
    }
}
