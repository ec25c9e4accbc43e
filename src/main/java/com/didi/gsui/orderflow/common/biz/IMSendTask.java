/*
 * Builds a protobuf IM message from the current serving order and sends it off the main thread,
 * then reports the parsed reply to a callback. buildImRequest fills nested request, body, block
 * and session builders with driver, device and passenger details and returns the encoded bytes.
 * The caller passes those bytes to execute, and doInBackground sends only the first array.
 * onPreExecute initializes EventParamsFactory with the stored context before the background send.
 * onPostExecute maps a null reply or a nonzero errNo to onFailure and any other reply to
 * onSuccess.
 */
package com.didi.gsui.orderflow.common.biz;

import android.content.Context;
import android.os.AsyncTask;

import com.didi.gsui.orderflow.common.biz.imsenddto.Block;
import com.didi.gsui.orderflow.common.biz.imsenddto.IMAPIRequest;
import com.didi.gsui.orderflow.common.biz.imsenddto.IMAPIResponse;
import com.didi.gsui.orderflow.common.biz.imsenddto.IMBody;
import com.didi.gsui.orderflow.common.biz.imsenddto.Session;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.ResultCallback;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.lib.SecurityLib;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;
import app.core.log.DriverLogger;
import imsend.EventParamsFactory;
import order.serving2.OrderRepository;

public class IMSendTask extends AsyncTask<byte[], Integer, IMAPIResponse> {
    
    /**
     * Read only in onPreExecute, to initialize EventParamsFactory.
     */
    private Context context;
    /**
     * Stays null unless setCallback runs before the task finishes; while it is null, results are
     * dropped without any call.
     */
    private ResultCallback<IMAPIResponse> callback;
    
    public IMSendTask(Context ctx) {
        context = ctx;
    }
    
    /**
     * Returns an empty array when reading the serving order throws; otherwise driverResId becomes
     * the message title and clientTipsResId the block text.
     */
    public static byte[] buildImRequest(int driverResId, int clientTipsResId) {
        NOrderInfo orderInfo = null;
        try {
            orderInfo = OrderRepository.getCurrentServingOrder();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
        
        IMAPIRequest.Builder builder = new IMAPIRequest.Builder();
        
        // product falls back to 0 when no business id is stored; product, body and oraToken are
        // required, so builder.build() checks that they are set.
        builder.product(DriverInfoPreferences.getInstance().getInt("driver_business_id", 0))
                .oraToken(ImConfigPreferences.getInstance().getUserToken()).opType(259).imToken("api_msg")
                .deviceId(SecurityLib.getDeviceId(DriverApplication.getInstance()))
                .appVersion(SystemUtil.getVersionName(DriverApplication.getInstance()))
                .uid(ImConfigPreferences.getInstance().getUid2());
        
        //body
        IMBody.Builder bodyBuilder = new IMBody.Builder();
        Block.Builder blockBuilder = new Block.Builder();
        // text is a required Block field, so blockBuilder.build() checks that it is set.
        blockBuilder.text(ViewTextUtils.getStringRes(clientTipsResId));
        // Addresses the message to the order's passenger id and sets the driver's own uid as the
        // peer.
        bodyBuilder.block(blockBuilder.build()).formatType(1).subtype(5)
                .title(ViewTextUtils.getStringRes(driverResId))
                .linkType(0).toUid(orderInfo.passenger_id)
                .toUserRole(2).peerUid(ImConfigPreferences.getInstance().getUid2()).msgLevel(99);
        
        //session
        Session.Builder sessionBuilder = new Session.Builder();
        // Passenger nickname and avatar come from the order's carpool fields; the driver's come
        // from the IM user info in UserSession.
        sessionBuilder.toNick(orderInfo.mCarPoolPsgNickName)
                .toImg(orderInfo.mCarPoolPsgHeadUrl)
                .peerNick(UserSession.getInstance().getImUserInfo().nickName).peerImg(UserSession.getInstance().getImUserInfo().headUrl);
        
        bodyBuilder.session(sessionBuilder.build());
        
        builder.body(bodyBuilder.build());
        
        IMAPIRequest message = builder.build();
        message.toString();

        // Wire encodes the message here; this array is what execute must receive as its first
        // argument.
        return message.toByteArray();
    }

    @Override
    protected IMAPIResponse doInBackground(byte[]... params) {
        IMAPIResponse imapiResponse = null;
        if (isCancelled()) {
            return null;
        }
        try {
            // Only params[0] is sent; any further arrays are ignored.
            byte[] response = EventParamsFactory.sendRequest(UserInfoFacade.getInstance().getRegion(), params[0]);
            if (response != null) {
                Wire wire = new Wire();
                // Wire decodes the reply bytes into IMAPIResponse, in which errNo and logId are
                // required fields.
                imapiResponse = wire.parseFrom(response, IMAPIResponse.class);
                imapiResponse.toString();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().debugMessageWithTag("IMSend doInBackground(),Exception", e.toString());
        }
        return imapiResponse;
        
    }
    
    @Override
    protected void onPostExecute(IMAPIResponse result) {
        super.onPostExecute(result);
        if (callback == null) {
            return;
        }
        if (result == null || result.errNo != 0) {
            callback.onFailure(null);
            return;
        }else {
            callback.onSuccess(result);
        }

    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the calling thread before doInBackground, so the factory is
        // initialized before the send.
        EventParamsFactory.init(context);
    }
    
    public void setCallback(ResultCallback<IMAPIResponse> callback) {
        this.callback = callback;
    }
    
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
    
}
