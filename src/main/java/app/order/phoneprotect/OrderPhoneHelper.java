/*
 * Handles calling the passenger and the reassign flow for an order. Static helpers turn an
 * NOrderInfo into NumProtectParams and prefer the virtual number parsed from the driver bind JSON
 * over the plain phone. showPhoneChooser either dials, shows a number popup, or opens
 * OrderPhoneChooseFragment. requestReassignPreJudge fetches advice, shows it in a dialog, and
 * CancelTipsClickListener and CancelCallback then send the reassign and feed the reply into
 * submitCancelOrder. Instance methods are reached through a lazily created singleton.
 */
package app.order.phoneprotect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.dialog.RideDialogs;
import app.net.BffClient;
import app.context.TrackerProvider;
import app.orderflow.CarpoolStationHelper;
import app.ui.util.ToastUtil;
import chat.ChatSettings;
import driver.support.ActivityStateChecker;
import cancel.CancelManager;
import cancel.CancelRequestParams;

import com.didichuxing.driver.model.NumProtectParams;
import com.didichuxing.driver.model.PreCancelResponse;
import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse;
import com.didichuxing.driver.orderflow.orderrunning.phoneselection.OrderPhoneChooseFragment;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.api.hybrid.HybridServiceProxy;
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.widget.GlobalButtonGroup;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单电话帮助类
 */
public class OrderPhoneHelper {

    /**
     * Synchronized so that concurrent first calls create a single instance, which is never cleared
     * afterwards.
     */
    public static synchronized OrderPhoneHelper getInstance() {
        if (null == instance) {
            instance = new OrderPhoneHelper();
        }
        return instance;
    }

    /**
     * Fields are copied one to one, with two exceptions: isPay is true only when is_pay equals 1,
     * and mPhone comes from getProtectPhone.
     */
    public static NumProtectParams buildNumProtectParams(NOrderInfo order) {
        NumProtectParams params = new NumProtectParams();
        params.isPay = order.is_pay == 1;
        params.mCarPoolPsgHeadUrl = order.mCarPoolPsgHeadUrl;
        params.mCarPoolPsgNickName = order.mCarPoolPsgNickName;
        params.mDrvBindData = order.mDrvBindData;
        params.mOrderId = order.mOrderId;
        params.mPhone = getProtectPhone(order);
        params.mSid = order.mSid;
        params.mStatus = order.mStatus;
        params.mIsCaller = order.mIsCallcar;
        params.mCallerPhone = order.mCallerPhone;
        params.mCallerDrvBindData = order.mCallerDrvBindData;
        return params;
    }

    /**
     * 获取订单实际联系电话
     */
    public static String getProtectPhone(NOrderInfo order) {
        String phone = order.mPhone;
        String virtualTel = parseVirtualTel(order.mDrvBindData);
        // Any non-empty result replaces order.mPhone. This includes the raw bind string that
        // parseVirtualTel returns when parsing throws. Empty bind data, or JSON without
        // virtualTel, keeps order.mPhone.
        if (!TextUtils.isEmpty(virtualTel)) {
            phone = virtualTel;
        }
        return phone;
    }

    /**
     * 获取司机绑定虚拟号
     */
    public static String parseVirtualTel(String mDrvBindData) {
        // The result stays null for empty bind data, a null parse result, or an empty virtualTel
        // field.
        String virtualTel = null;
        try {
            if (!TextUtils.isEmpty(mDrvBindData)) {
                Type type = new com.google.gson.reflect.TypeToken<VirtualTelInfo>() {
                }.getType();
                VirtualTelInfo maskTel = new Gson().fromJson(mDrvBindData, type);
                if (maskTel != null && !TextUtils.isEmpty(maskTel.virtualTel)) {
                    virtualTel = maskTel.virtualTel;
                }
            }
        } catch (Exception e) {
            // 解析失败时返回原始数据
            virtualTel = mDrvBindData;
        }
        return virtualTel;
    }

    /**
     * A null reply is ignored. The order id comes from uid rather than the reply, next_state is
     * turned into a string, forbidden is true only for 1, and reason is fixed at -1. The more and
     * isHelper arguments pass through unchanged.
     */
    public static void submitCancelOrder(NSeriesOrderCancelResponse cancelResponse, String uid, String more, boolean isHelper) {
        if (null != cancelResponse) {
            CancelRequestParams params = new CancelRequestParams();
            params.travelId = cancelResponse.travel_id;
            params.orderId = uid;
            params.enabled = true;
            params.nextState = String.valueOf(cancelResponse.next_state);
            params.forbidden = cancelResponse.forbidden == 1;
            params.reason = -1;
            CancelManager.getInstance().handleCancelResult(params, more, isHelper);
        }
    }

    /**
     * Both checks run before the tracking event is sent, so the event always carries both flags
     * plus brand and model. The method returns true only when both checks pass.
     */
    private static boolean trackDialCapability(Context context) {
        boolean hasSimCard = isPhoneReady(context);
        boolean hasPhoneCallApp = canDialPhone(context);

        Map<String, Object> param = new HashMap<>();
        param.put("hasSimCard", hasSimCard);
        param.put("hasPhoneCallApp", hasPhoneCallApp);
        param.put("deviceInfo", Build.BRAND + "-" + Build.MODEL);
        TrackerProvider.byName("拨打电话").trackEvent("拨打电话-IM", param);
        return hasSimCard && hasPhoneCallApp;
    }

    private static boolean canDialPhone(Context context) {
        // A bare tel: URI is enough to ask whether any dialer activity exists, without supplying a
        // number.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:"));
        ResolveInfo resolveInfo = null;
        // API 33 and newer take the flags wrapped in ResolveInfoFlags, while older versions use
        // the int overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveInfo = context.getPackageManager().resolveActivity(
                    dialIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));

        } else {
            resolveInfo = context.getPackageManager().resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY);

        }
        boolean result;
        result = resolveInfo != null;
        return result;
    }

    private static boolean isPhoneReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean isPhoneCapable = telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        Log.e("TestActivity", "isPhoneCapable：" + isPhoneCapable);
        // Get the SIM state
        boolean hasSimCard = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        Log.e("TestActivity", "hasSimCard：" + hasSimCard);

        // True only for a phone radio type other than NONE together with a SIM in READY state. An
        // absent or locked SIM gives false.
        if (isPhoneCapable && hasSimCard) {
            return true;
        }
        return false;
    }

    public void openOrderPage(Context context, String orderId, String htmlUrl) {
        // If either value is empty, the method returns without opening anything. Otherwise the
        // last argument is built as orderId= followed by the id.
        if (TextUtils.isEmpty(htmlUrl) || TextUtils.isEmpty(orderId)) {
            return;
        }
        HybridServiceProxy.getInstance().openWebViewWithTitle(context, htmlUrl, "", "orderId=" + orderId);
    }

    public void openWebPage(Context context, String url) {
        if (context == null) {
            return;
        }
        WebUtils.openWebView(context, url, false);
    }

    /**
     * When the order is a prospect, isCaller() is false, or the caller phone is empty, only mPhone
     * is used. Otherwise OrderPhoneChooseFragment is added so that a number can be picked.
     */
    public void showPhoneChooser(final Activity activity, NumProtectParams numProtectParam) {
        if (activity == null || numProtectParam == null) {
            return;
        }

        if (numProtectParam.mIsProspect || !numProtectParam.isCaller() || TextUtils.isEmpty(numProtectParam.mCallerPhone)) {

            if (trackDialCapability(activity)) {
                ActivityStateChecker.callPhone(activity, numProtectParam.mPhone);
            } else {
                // 设备无法拨号且开关开启时展示号码面板
                if (ChatSettings.getInstance().isVoiceCallEnabled(DriverApplication.getInstance()) && !TextUtils.isEmpty(numProtectParam.mPhone)) {
                    final GlobalBottomPopupWindow popup = new GlobalBottomPopupWindow(activity);
                    // The title is a string resource followed by the number, so the number can
                    // still be read on a device that cannot dial.
                    popup.setTitle(activity.getString(2131821920) + numProtectParam.mPhone);

                    GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(activity);

                    // The single button only closes the popup.
                    builder.button1(activity.getString(2131823119), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                        }
                    });

                    builder.textButtonStyle(2);

                    popup.setButtonGroup(builder.build());
                    popup.show();
                } else {
                    // When the switch is off or mPhone is empty, the call is attempted anyway.
                    ActivityStateChecker.callPhone(activity, numProtectParam.mPhone);
                }
            }
        } else {
            OrderPhoneChooseFragment chooseFragment = new OrderPhoneChooseFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("num_protect_params", numProtectParam);
            chooseFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its state, instead of throwing.
            activity.getFragmentManager().beginTransaction().add(chooseFragment,
                            OrderPhoneChooseFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Sends oid as the only parameter and shows a global loading indicator while the request runs.
     * Both callbacks hide the indicator before doing anything else. An empty oid or a null
     * activity returns before the indicator is shown.
     */
    public void requestReassignPreJudge(
            final Activity activity, final String oid, final String tripId, final String source) {
        if (TextUtils.isEmpty(oid) || activity == null) {
            return;
        }
        CarpoolStationHelper.showGlobalLoading(activity);
        new BffClient().callVarargs("themis/dReassignPreJudge", new ResponseCallback<PreCancelResponse>() {
            @Override
            public void onSuccess(String tag, PreCancelResponse preCancelResponse) {
                CarpoolStationHelper.hideGlobalLoading();
                showCancelTips(activity, preCancelResponse, oid, tripId, source);
            }

            @Override
            public void onFailure(String tag, NBaseResponse response) {
                CarpoolStationHelper.hideGlobalLoading();
                ToastUtil.showWarning(response.getErrmsg());
            }
        }, new BffClient.BffParam("oid", oid));
    }

    private void showCancelTips(
            Activity activity, PreCancelResponse response, final String orderId, final String tripId, final String source) {
        // A missing response, advice info or cancel tips shows a generic warning instead of the
        // dialog.
        if (response == null || response.adviceInfo == null || response.adviceInfo.cancelTips == null) {
            ToastUtil.showWarning(activity.getString(2131823522));
            return;
        }

        // Returns silently, with no toast, when the activity is reported unavailable.
        if (LegalNoticeManager.getInstance().isActivityUnavailable(activity)) {
            return;
        }
        // The listener carries the ids and source on to the reassign request.
        RideDialogs.showPreCancelDialog(activity, response.adviceInfo.cancelTips,
                new CancelTipsClickListener(this, orderId, tripId, source)).show();
    }

    /**
     * Created lazily by getInstance, and the private constructor below stops other classes from
     * creating more instances.
     */
    private static OrderPhoneHelper instance;

    private OrderPhoneHelper() {
    }

    /**
     * Gson target for the driver bind JSON. Of its fields, parseVirtualTel reads only virtualTel.
     */
    private static class VirtualTelInfo {

        @SerializedName("encodeData")
        public String encodeData;
        @SerializedName("tel")
        public String tel;
        @SerializedName("virtualTel")
        public String virtualTel;
        @SerializedName("status")
        public int status;
    }
}
