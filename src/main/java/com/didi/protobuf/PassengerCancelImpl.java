/*
 * Turns a passenger-cancel push into a PassengerCancelData and hands it to
 * CancelManager.onPassengerCancel. The JSON is parsed with a new Gson, a blank oid stops
 * processing, and selected fields are copied across. Any exception is printed and logged with a
 * fixed message, including the one from a null payload giving a null model.
 */
package com.didi.protobuf;

import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import cancel.CancelManager;
import cancel.PassengerCancelData;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import registry.AutoRegistered;

/**
 * 乘客取消推送
 */
@SuppressWarnings("unused")
@AutoRegistered
public class PassengerCancelImpl implements MessageHandler {

    @Override
    public int key() {
        return 13;
    }

    @Override
    public void handle(String data) {
        try {
            PassengerCancelModel model = new Gson().fromJson(data, PassengerCancelModel.class);
            // Checked before anything is built, so CancelManager never receives data without an
            // order id.
            if (ViewTextUtils.isBlank(model.oid)) {
                return;
            }
            PassengerCancelData passengerCancelData = new PassengerCancelData();
            //乘客订单id
            passengerCancelData.orderId = model.oid;
            //行程id
            passengerCancelData.travelId = model.travelId;
            passengerCancelData.action = model.action;
            passengerCancelData.content = model.content;
            passengerCancelData.subTitle = model.subTitle;
            passengerCancelData.title = model.title;
            CancelManager.getInstance().onPassengerCancel(passengerCancelData);
        } catch (Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().logWithDefaultTag("ps pasnger cancel err");
        }
    }

    /**
     * Mirrors the push JSON; keys are mapped explicitly, for example travel_id to travelId and
     * subtitle to subTitle.
     */
    private class PassengerCancelModel {

        @SerializedName("oid")
        public String oid;
        @SerializedName("travel_id")
        public String travelId;
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String subTitle;
        @SerializedName("content")
        public String content;
        @SerializedName("amount")
        public double amount;
        @SerializedName("phoneProtected")
        public int phoneProtected;
        @SerializedName("phoneExpired")
        public int phoneExpired;
        @SerializedName("action")
        public int action;
    }
}
