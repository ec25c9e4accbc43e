/*
 * Receives realtime fee pushes and turns them into fee objects for registered FeeListeners. Two
 * push listeners share one message type and differ by payload type, one for single-order fees and
 * one for carpool travel fees; each hands its raw bytes to onPushMessage with an isTravel flag.
 * onPushMessage decodes the BinaryMsg envelope with Wire, then dispatch parses the inner payload
 * and calls every listener. Parsing also stores each fee's plutus data in OrderCache as a side
 * effect.
 */
package com.didichuxing.driver.charge;

import android.text.TextUtils;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.FeeInfoItem;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.OrderRealtimeFeeReqV2;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didichuxing.driver.sdk.push.protobuf.TravelRealtimeFeeReqV2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.log.DriverLogger;
import app.order3.OrderCache;
import fee.FeeListener;
import fee.TravelFee;
import okio.ByteString;
import push.PushListener;
import push.PushManager;

class ChargeReceiverManager {

    /**
     * Copy-on-write, so dispatch can iterate while another thread changes the list.
     */
    private List<FeeListener> listeners = new CopyOnWriteArrayList<>() ;

    /**
     * Registration happens in the constructor, so pushes are delivered as soon as an instance
     * exists.
     */
    public ChargeReceiverManager(){
        int type1 = MsgType.kMsgTypeAppPushMessageReq.getValue();
        int type2 = PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.getValue();

        PushManager.getInstance().register(
                new PushListener(type1,type2){
                    @Override
                    public void onReceive(byte[] data) {
                        // false selects order-fee parsing in dispatch.
                        onPushMessage(data,false,getMsgType(),getPayloadType());
                    }
                }
        );

        PushManager.getInstance().register(
                new PushListener(type1,PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2.getValue()) {
                    @Override
                    public void onReceive(byte[] data) {
                        // true selects travel-fee parsing in dispatch.
                        onPushMessage(data,true,getMsgType(),getPayloadType());
                    }
                }
        );
    }

    /**
     * An absent payload ends dispatch without notifying anyone, but a parse that returns null is
     * still passed to every listener as a null fee.
     */
    private void dispatch(BinaryMsg binaryMsg,boolean isTravel) {
        ByteString payload = binaryMsg.payload;
        if (payload == null) return ;
        if ( isTravel ) {
            TravelFee fee = parseTravelFee(payload.toByteArray());
            for ( FeeListener listener : listeners ) {
                if ( listener != null ) {
                    listener.onTravelFee(fee);
                }
            }
        } else {
            OrderFee fee = parseOrderFee(payload.toByteArray());
            for ( FeeListener listener : listeners ) {
                if ( listener != null ) {
                    listener.onOrderFee(fee);
                }
            }
        }
    }

    private void onPushMessage(byte[] data, boolean isTravel, int msgType, int pushType) {
        DriverLogger.getInstance().logWithDefaultTag("push | receive | msgType :" + msgType + " , pushType:" + pushType);
        DriverLogger.getInstance().debugMessageWithTag("ChargeReceiverManager", "push | receive | msgType :" + msgType + " , pushType:" + pushType);
        // A decode failure is printed and logged, leaving msg null so the message is dropped.
        Wire wire = new Wire();
        BinaryMsg msg = null;
        try {
            msg = wire.parseFrom(data, BinaryMsg.class);
        } catch (Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
        }
        if (msg == null) {
            return;
        }
        dispatch(msg,isTravel);
    }

    /**
     * Returns null for a null payload, a null decoded message or a blank order id; an exception
     * after the fee object exists is logged and the partly filled fee is returned.
     */
    private OrderFee parseOrderFee(byte[] payload) {
        if ( payload == null ) return null;

        final OrderFee fee = new OrderFee();
        try {
            final Wire wire = new Wire();
            OrderRealtimeFeeReqV2 req = wire.parseFrom(payload, OrderRealtimeFeeReqV2.class);
            if (req == null) return null;

            // Wire.get yields the default when the field is absent, so a missing oid becomes empty
            // and returns null below.
            fee.orderId = Wire.get(req.oid, "");
            if ( ViewTextUtils.isBlank(fee.orderId)) return null;

            // The timestamp is narrowed to int.
            fee.timestamp = Wire.get(req.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP).intValue();
            List<FeeInfoItem> item = Wire.get(req.fee_info,null);

            // items is always a list, empty when the push carries no fee entries.
            fee.items = new ArrayList<>();
            if ( item!= null && item.size() > 0 ) {
                for ( FeeInfoItem info:item) {
                    OrderFee.FeeItem feeItem = new OrderFee.FeeItem();
                    feeItem.key = info.fee_key;
                    feeItem.label = info.fee_label;
                    feeItem.type = info.fee_type;
                    feeItem.value = info.fee_value;
                    fee.items.add(feeItem);
                }
            }

            String plutusData = Wire.get(req.plutus_data, "");
            // Stored before the total is parsed, so the cache is updated even if parsing later
            // throws.
            OrderCache.getInstance().setPlusData(fee.orderId, plutusData);
            String tottalFee = Wire.get(req.total_fee , "");
            // A blank total becomes 0 so Double.parseDouble yields 0.0; a non-numeric value
            // throws, leaving totalFee at 0.0 while totalFeeText keeps the raw text. Example:
            // total_fee absent gives totalFeeText 0 and totalFee 0.0.
            if ( ViewTextUtils.isBlank(tottalFee) )  {
                tottalFee = "0";
            }
            fee.totalFeeText = tottalFee;

            String showText = Wire.get(req.total_fee_show_text, "");
            // Blank display text is likewise shown as 0.
            if ( ViewTextUtils.isBlank(showText) ) {
                showText = "0";
            }
            fee.showText = showText;

            DriverLogger.getInstance().debugMessageWithTag("ChargeReceiverManager", ">> getFee >>tottal= " + fee.totalFeeText + " , OrderID=  " + fee.orderId);
            fee.totalFee =  Double.parseDouble(tottalFee);
        } catch (Exception e) {
            DriverLogger.getInstance().logThrowable(e);
        }


       return fee;
    }

    /**
     * Returns null for a null payload, a null message or an empty travel id; the total stays as
     * pushed text and is not converted to a number. An exception after the object exists is logged
     * and the partly filled fee returned.
     */
    private TravelFee parseTravelFee(byte[] payload) {
        if ( payload == null ) return null;

        final TravelFee fee = new TravelFee();
        try {
            Wire wire = new Wire();
            TravelRealtimeFeeReqV2 feeReqV2 = wire.parseFrom(payload,TravelRealtimeFeeReqV2.class);
            if ( feeReqV2 == null ) return null;
            String travelId = Wire.get(feeReqV2.travel_id ,"");
            if ( TextUtils.isEmpty(travelId) ) return null;

            fee.travelId = travelId;
            fee.totalFee = Wire.get(feeReqV2.travel_total_fee ,"");
            fee.timestamp = Wire.get(feeReqV2.timestamp, TravelRealtimeFeeReqV2.DEFAULT_TIMESTAMP).intValue();
            String plusData = Wire.get(feeReqV2.plutus_data , "");
            // Keyed by travel id, kept apart from the per-order plutus data.
            OrderCache.getInstance().setTravelPlusData(fee.travelId,plusData);
        }catch (Exception e){
            DriverLogger.getInstance().logThrowable(e);
        }

        DriverLogger.getInstance().debugMessageWithTag("ChargeReceiverManager", ">> getFee >>tottal= " + fee.totalFee + " , TravelID=  " + fee.travelId);
        return fee;
    }
}
