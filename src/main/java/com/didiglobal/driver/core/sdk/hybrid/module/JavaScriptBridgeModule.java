/*
 * Exposes native app features to web pages in a hybrid container. Each @JsBridgeMethod here is
 * registered under one or more JavaScript names on the MODULE_DEFAULT module, and receives a
 * JSONObject of parameters plus a JsCallback. A few methods act directly, covering the clipboard,
 * user info, dialogs, toasts, analytics, payment and meter calls. Most simply forward the same two
 * arguments to a narrower module obtained through require(...). callHandler adds a second,
 * name-based entry point over the same registered method table. Replies go back through the
 * callback or, for zc_copyToClipboard, as a return value, and several methods send no reply at
 * all.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.api.hybrid.HybridServiceProxy;
import com.didiglobal.api.hybrid.HybridTag;
import com.didiglobal.driver.core.support.util.AnalyticsReporter;
import com.didiglobal.driver.core.support.webview.module.ArrearsImageModule;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.core.log.DriverLogger;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserSession;
import app.router.RouterFacade;
import app.services.ServiceLocator;
import app.ui.util.ToastUtil;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsBridgeMethods;
import app.jsbridge2.JsCallback;

import meter.MeterManager;

import pay.ReportSender;

import proxy.FaceRecognizer;
import safety.UtilitiesEntrance;

import dialog.DialogCallback;

import unipay.UniPayApiProxy;

import com.didi.onehybrid.container.GenericNaviController;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the same MODULE_DEFAULT constant that callHandler uses to fetch this module's
 * method table, so one change affects both the registered module name and that lookup.
 */
@HybridTag(JavaScriptBridgeModule.MODULE_DEFAULT)
public class JavaScriptBridgeModule extends AbstractHybridModule {

    /**
     * Package-private so the annotation above and other classes in this package can read it.
     */
    static final String MODULE_DEFAULT = "DidiBridgeAdapter";

    /**
     * Lets a page call any method by name. The name is first looked up in the table registered
     * under MODULE_DEFAULT, and the generic name-based invoke is used only when that lookup finds
     * nothing.
     */
    @JsBridgeMethod("callHandler")
    public Object callHandler(String functionName, JSONObject data, JsCallback callback) {
        // The chain getHybridContainer, getWebView and getJavascriptBridge needs a container with
        // a live web view. The table returned for MODULE_DEFAULT may be null, and that case is
        // handled below.
        JsBridgeMethods jsBridgeMethods =
                getHybridContainer().getWebView().getJavascriptBridge().getBridgeMethods(MODULE_DEFAULT);
        if (jsBridgeMethods != null) {
            Method targetMethod = jsBridgeMethods.findMethod(functionName);
            if (targetMethod != null) {
                // A match runs on the table's own target object with data and callback. Its return
                // value, for example zc_copyToClipboard's "true" or "false", goes back to the
                // caller unchanged.
                return invoke(jsBridgeMethods.getTarget(), targetMethod, data, callback);
            }
        }
        // Reached when the table is missing or has no method of that name. The name-based invoke
        // overload then receives functionName, data and callback.
        return invoke(functionName, data, callback);
    }

    /**
     * Always replies once through the callback. The reply is {"errno":0} after a successful
     * clipboard write. It is {"errno":-1} when json is null, lacks content, has empty content, or
     * the write throws.
     */
    @JsBridgeMethod("copyToClipboard")
    public void copyToClipboard(JSONObject json, JsCallback callback) {
        // Starts at failure, so every path that skips the clipboard write still reports -1.
        int errno = -1;
        if (json != null && json.has("content")) {
            String content = json.optString("content");
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Uses the application context to reach the clipboard service. A null manager
                    // throws on setPrimaryClip and lands in the catch below.
                    ClipboardManager cm = (ClipboardManager) DriverApplication.getInstance()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", content);
                    cm.setPrimaryClip(clipData);
                    errno = 0;
                } catch (Exception e) {
                    errno = -1;
                }
            }
        }
        // For content "ABC123" the page receives {"errno":0}. A null callback would throw here,
        // after the clipboard has already been written.
        Map result = new HashMap<String, Integer>();
        result.put("errno", errno);
        callback.respond(new JSONObject(result));
    }

    /**
     * 人脸核身
     */
    @JsBridgeMethod("faceRecognition")
    public void faceRecognition(JSONObject json, JsCallback callback) {
        try {
            // optString returns an empty string for a missing key, so a missing or non-numeric
            // bizcode makes parseInt throw. A null json throws here too. Either way the catch logs
            // the stack trace and replies {"errno":-1}.
            String sessionId = json.optString("session_id");
            String bizcodeStr = json.optString("bizcode");
            int bizcode = Integer.parseInt(bizcodeStr);
            // On success the callback goes to FaceRecognizer along with the ids, and this method
            // sends nothing itself. Example: session_id "s1" and bizcode "3" report ("s1", 3).
            FaceRecognizer.getInstance().reportStatus(sessionId, bizcode, callback);
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            Map result = new HashMap<String, Integer>();
            result.put("errno", -1);
            callback.respond(new JSONObject(result));
        }
    }

    /**
     * 定制接口 - 获取当前用户登录信息
     */
    @JsBridgeMethod("zc_getUserInfo")
    public void getSpecialUserInfo(JSONObject json, JsCallback callback) {
        // Replies at once with four keys read from UserSession at call time: phone, did (from
        // getUserId), token (from getTicket) and cityid. The json argument is never read.
        Map result = new HashMap<String, String>();
        result.put("phone", UserSession.getInstance().getPhone());
        result.put("did", UserSession.getInstance().getUserId());
        result.put("token", UserSession.getInstance().getTicket());
        // cityId is stored as the Integer returned, not converted to a string.
        Integer cityId = UserSession.getInstance().getCityId();
        result.put("cityid", cityId);
        callback.respond(new JSONObject(result));
    }

    /**
     * 定制接口 - 账户被踢出后退出到登录页
     */
    @JsBridgeMethod("zc_goToLogin")
    public void gotoLogin(JSONObject json, JsCallback callback) {
        // The reason "kickOffbyWeb" travels to logout inside the bundle. Neither json nor callback
        // is used, so the page gets no reply.
        Bundle bundle = new Bundle();
        bundle.putString("login_out_reason", "kickOffbyWeb");

        LoginFacade.getInstance().logout(bundle);
    }

    /**
     * 跳转绑卡页
     */
    @JsBridgeMethod("jumpToBindCardPage")
    public void jumpToBindCardPage(JSONObject json, JsCallback callback) {
        // A null json is replaced by an empty object, so the payment proxy always receives an
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        // Whatever status the page sends, the proxy sees 0. For example, {"status":2} becomes
        // {"status":0}. A missing status reads as 0, so the object passes on without the key being
        // added. A JSONException during the rewrite is ignored.
        int cardType = json.optInt("status", 0);
        if (cardType != 0) {
            try {
                json.remove("status");
                json.put("status", 0);
            } catch (JSONException e) {
            }
        }
        // This is the same proxy call that bindUniCard and gotoUniDetail make. Those two pass the
        // page's data without the status rewrite above.
        UniPayApiProxy.getInstance().gotoCreditCardActivity(getActivity(), json, callback);
    }

    /**
     * 定制需求 - 打开新的页面
     */
    @JsBridgeMethod("zc_openNewPage")
    public void openSpecialNewPage(JSONObject json, JsCallback callback) {
        // Returns with no callback reply when json or url is missing. It also returns when the url
        // is blank.
        if (null == json || !json.has("url")) {
            return;
        }

        try {
            String jumpUrl = json.getString("url");
            if (ViewTextUtils.isBlank(jumpUrl)) {
                return;
            }
            Activity activity = getActivity();
            // getWebIntent may return null, in which case nothing opens. Request code 1 routes the
            // result back to this activity's onActivityResult. Any exception, such as a null
            // activity, is logged and swallowed.
            Intent intent = HybridServiceProxy.getInstance().getWebIntent(activity, jumpUrl);
            if (null != intent) {
                activity.startActivityForResult(intent, 1);
            }
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }
    }

    /**
     * 定制接口 - 重新加载之前所有页面
     */
    @JsBridgeMethod("zc_reloadPreAllPage")
    public void reloadPreviousAllPages(JSONObject json, JsCallback callback) {
        // LocalBroadcastManager delivers this only to receivers in this app process that listen
        // for ACTION_WEB_VIEW_RELOAD. The page gets no callback.
        final Intent reloadIntent = new Intent("ACTION_WEB_VIEW_RELOAD");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(reloadIntent);
    }

    /**
     * 设置或校验支付密码
     */
    @JsBridgeMethod("setOrVerifyPayPwd")
    public void setOrVerifyPayPwd(JSONObject json, JsCallback callback) {
        try {
            // source_id defaults to "0", so a missing key gives 0. A non-numeric value such as
            // "abc" throws NumberFormatException, and the empty catch then ends the call with
            // nothing sent or answered. A null json ends the call the same way.
            int sourceId = Integer.parseInt(json.optString("source_id", "0"));
            String passwordScene = json.optString("scene", "");
            String paySessionId = json.optString("pay_session_id", "");
            String orderPrice = json.optString("pay_amount", "");
            // Unlike the other fields, a missing password_sdk_product_id yields null rather than
            // an empty string.
            String orderInfo = json.optString("password_sdk_product_id", null);

            // The callback travels with the parameters to ReportSender.send. When the provider
            // yields null, nothing is sent and the page gets no reply.
            ReportSender reportSender = ServiceLocator.getProvider(ReportSender.class).get();
            if (null != reportSender) {
                reportSender.send(
                        sourceId,
                        passwordScene,
                        paySessionId,
                        orderPrice,
                        orderInfo,
                        callback
                );
            }
        } catch (Exception e) {
        }
    }

    /**
     * 定制需求 - 确认弹窗
     */
    @JsBridgeMethod("zc_confirm")
    public void showSpecialConfirmDialog(final JSONObject json, final JsCallback callback) {
        // A missing json or title returns with no reply. The parameters are final so the anonymous
        // DialogCallback below can capture callback.
        if (null == json || !json.has("title")) {
            return;
        }

        final String msg = json.optString("title");
        if (!TextUtils.isEmpty(msg)) {
            // The dialog is built on the current activity. builder is final because both dialog
            // callbacks dismiss through it.
            final CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setTitle(msg)
                    .setCancelable(true)
                    .setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Only confirm answers the page, sending the name "zc_confirm" with an
                            // empty object. Cancelling just dismisses, so a page waiting for a
                            // reply after cancel never gets one.
                            callback.respond("zc_confirm", new JSONObject());
                            builder.dismiss();
                        }

                        @Override
                        public void cancel() {
                            builder.dismiss();
                        }
                    }).show();
        } else {
            // An empty title shows no dialog and sends no reply; only a location log is written.
            DriverLogger.getInstance().logLocation("zc_confirm msg NULL");
        }
    }

    @JsBridgeMethod("zc_showToast")
    public void showSpecialToast(JSONObject json, JsCallback callback) {
        // Uses the same guard as zc_confirm: a missing json or msg returns silently, and an empty
        // msg is only logged. The toast uses the warning style, and the callback is never
        // answered.
        if (null == json || !json.has("msg")) {
            return;
        }
        String msg = json.optString("msg");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showWarning(msg);
        } else {
            DriverLogger.getInstance().logLocation("zc_showToast msg NULL");
        }
    }

    /**
     * js埋点
     */
    @JsBridgeMethod("track_event")
    public void trackEvent(JSONObject json, JsCallback callback) {
        // A null or empty object is dropped without tracking anything.
        if (json == null || json.length() == 0) {
            return;
        }
        // optInt defaults to 0, so the second reporter is used only when is_upload_firebase is
        // exactly 1.
        int uploadToFirebase = json.optInt("is_upload_firebase");
        String eventName = json.optString("track_key");
        Map params = new HashMap<String, Object>();
        // attrs is an array of objects merged into one flat map, with later keys overwriting
        // earlier ones. For example, [{"a":1},{"b":2,"a":3}] gives {a:3, b:2}. Entries that are
        // not objects are skipped.
        JSONArray attrs = json.optJSONArray("attrs");
        if (attrs != null) {
            for (int i = 0; i < attrs.length(); i++) {
                JSONObject attr = attrs.optJSONObject(i);
                if (attr == null) {
                    continue;
                }
                Iterator<String> keys = attr.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    params.put(name, attr.opt(name));
                }
            }
        }
        // An empty track_key discards the event even though params were built. The same name and
        // params go to both reporters.
        if (!TextUtils.isEmpty(eventName)) {
            OmegaSDKAdapter.trackEvent(eventName, params);
            if (uploadToFirebase == 1) {
                AnalyticsReporter.INSTANCE.sendEvent(eventName, params);
            }
        }
    }

    @JsBridgeMethod("updateMeterInfo")
    public void updateMeterInfo(JSONObject json, JsCallback callback) {
        // Missing fields become empty strings, and a null json throws at once. The car info update
        // always runs first with the tag "switch_car". entryPage is the fixed value compared
        // against the page's entry_page.
        String carMeterId = json.optString("car_meter_id");
        String carMeterType = json.optString("car_meter_type");
        String carNumber = json.optString("plate_no");
        String fromTag = "switch_car";
        String entryPage = "login";

        MeterManager.getInstance().updateCarInfo(carMeterId, carMeterType, carNumber, fromTag);

        // With entry_page "login" the method stops after the update. Any other value, including a
        // missing one read as "", also records the switch under "from_switch_car". No callback
        // reply is sent on either path.
        if (TextUtils.equals(entryPage, json.optString("entry_page"))) {
            return;
        } else {
            fromTag = "from_switch_car";
            MeterManager.getInstance().recordCarSwitch(carMeterId, carMeterType, fromTag);
        }
    }

    /**
     * Performs the same clipboard write as copyToClipboard. The outcome is returned as the string
     * "true" or "false" instead of through the callback, which is never used.
     */
    @JsBridgeMethod("zc_copyToClipboard")
    public String zc_copyToClipboard(JSONObject json, JsCallback callback) {
        boolean isSuccess = false;
        if (json != null && json.has("content")) {
            String content = json.optString("content");
            if (!TextUtils.isEmpty(content)) {
                try {
                    ClipboardManager cm = (ClipboardManager) DriverApplication.getInstance()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", content);
                    cm.setPrimaryClip(clipData);
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess = false;
                }
            }
        }
        return String.valueOf(isSuccess);
    }

    /**
     * The container is handed to the superclass. getHybridContainer and getActivity are not
     * declared here and are inherited.
     */
    public JavaScriptBridgeModule(GenericNaviController hybridContainer) {
        super(hybridContainer);
    }

    /**
     * @see NavModule#addCornerButton
     */
    @JsBridgeMethod("addCornerButton")
    public void addCornerButton(JSONObject data, JsCallback callback) {
        // From here on most methods are thin adapters. Each exposes a JavaScript name and passes
        // data and callback unchanged to the module require returns for the named class, so
        // behaviour and replies are defined there.
        require(NavModule.class).addCornerButton(data, callback);
    }

    /**
     * @see BusinessModule#addFee
     */
    @JsBridgeMethod("addFee")
    public void addFee(JSONObject data, JsCallback jsCallback) {
        // addFee is forwarded to BusinessModule with no checks of its own.
        require(BusinessModule.class).addFee(data, jsCallback);
    }

    /**
     * @see NavModule#adjustFleetMsgCenterView
     */
    @JsBridgeMethod("adjustFleetMsgCenterView")
    public void adjustFleetMsgCenterView(JSONObject params, JsCallback jsCallback) {
        // Navigation and layout requests such as this one all go to NavModule.
        require(NavModule.class).adjustFleetMsgCenterView(params, jsCallback);
    }

    /**
     * @see FileModule#bigFileNativeUpload
     */
    @JsBridgeMethod("bigFileNativeUpload")
    public void bigFileNativeUpload(JSONObject params, JsCallback jsCallback) {
        // Large file uploads go to FileModule. The image and video upload variants further down go
        // to ImageModule instead.
        require(FileModule.class).bigFileNativeUpload(params, jsCallback);
    }

    /**
     * @see ImageModule#bigImageNativeUpload
     */
    @JsBridgeMethod("bigImageNativeUpload")
    public void bigImageNativeUpload(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).bigImageNativeUpload(params, jsCallback);
    }

    @JsBridgeMethod("bindUniCard")
    public void bindUniCard(JSONObject data, JsCallback jsCallback) {
        // Passes data straight to the credit-card flow, without the status rewrite that
        // jumpToBindCardPage applies. A null data is passed through as is.
        UniPayApiProxy.getInstance().gotoCreditCardActivity(getActivity(), data, jsCallback);
    }
    /**
     * @see NavModule#cancelBackPressedControl
     */
    @JsBridgeMethod("cancelBackPressedControl")
    public void cancelBackPressedControl(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).cancelBackPressedControl(params, jsCallback);
    }

    /**
     * @see SwapCarModule#swapDefaultCar
     */
    @JsBridgeMethod("changeUserCar")
    public void changeUserCar(JSONObject params, JsCallback callback) {
        // The JavaScript name changeUserCar maps to a differently named target, swapDefaultCar.
        require(SwapCarModule.class).swapDefaultCar(params, callback);
    }

    /**
     * @see InfoModule#checkNotificationPermission
     */
    @JsBridgeMethod("checkNotificationPermission")
    public void checkNotificationPermission(JSONObject params, JsCallback jsCallback) {
        // Permission checks and requests, here and below, all go through InfoModule.
        require(InfoModule.class).checkNotificationPermission(params, jsCallback);
    }

    /**
     * @see OrderModule#checkOrderDetail
     */
    @JsBridgeMethod("checkOrderDetail")
    public void checkOrderDetail(JSONObject params, JsCallback jsCallback) {
        require(OrderModule.class).checkOrderDetail(params, jsCallback);
    }

    /**
     * @see FileModule#chooseFile
     */
    @JsBridgeMethod("chooseFile")
    public void chooseFile(JSONObject params, JsCallback jsCallback) {
        require(FileModule.class).chooseFile(params, jsCallback);
    }

    /**
     * @see ImageModule#chooseImage
     */
    @JsBridgeMethod("chooseImage")
    public void chooseImage(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).chooseImage(params, jsCallback);
    }

    /**
     * @see ImageModule#chooseImageV2
     */
    @JsBridgeMethod("chooseImageV2")
    public void chooseImageV2(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).chooseImageV2(params, jsCallback);
    }

    /**
     * @see PageModule#closePage
     */
    @JsBridgeMethod({"closePage", "page_close"})
    public void closePage(JSONObject json, JsCallback callback) {
        // Both closePage and page_close reach this same call.
        require(PageModule.class).closePage(json, callback);
    }

    /**
     * @see PageModule#closePageToOrderNextState
     */
    @JsBridgeMethod("closePageToOrderNextState")
    public void closePageToOrderNextState(JSONObject json, JsCallback callback) {
        require(PageModule.class).closePageToOrderNextState(json, callback);
    }

    /**
     * @see PageModule#closeWithResult
     */
    @JsBridgeMethod("closeWithResult")
    public void closeWithResult(JSONObject params, JsCallback callback) {
        require(PageModule.class).closeWithResult(params, callback);
    }

    /**
     * @see LoginModule#codeVerifySuccess
     */
    @JsBridgeMethod("codeVerifySuccess")
    public void codeVerifySuccess(JSONObject params, JsCallback callback) {
        // Login-flow events go to LoginModule with the page's arguments unchanged.
        require(LoginModule.class).codeVerifySuccess(params, callback);
    }

    /**
     * @see ImageModule#compressImage
     */
    @JsBridgeMethod("compressImage")
    public void compressImage(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).compressImage(params, jsCallback);
    }

    /**
     * 客户上报成功
     *
     * @see BusinessModule#customerReportSuccess
     */
    @JsBridgeMethod("customerReportSuccess")
    public void customerReportSuccess(JSONObject json, JsCallback callback) {
        require(BusinessModule.class).customerReportSuccess(json, callback);
    }

    /**
     * 文件下载
     *
     * @see DownloadModule#downloadPdf
     */
    @JsBridgeMethod("downloadPdf")
    public void downloadPdf(JSONObject json, JsCallback callback) {
        // PDF downloads go to DownloadModule with the page's arguments unchanged.
        require(DownloadModule.class).downloadPdf(json, callback);
    }

    /**
     * 编辑邮箱
     *
     * @see PageModule#editUserEmail
     */
    @JsBridgeMethod("editUserEmail")
    public void editUserEmail(JSONObject json, JsCallback callback) {
        require(PageModule.class).editUserEmail(json, callback);
    }

    /**
     * @see RequestModule#endOff
     */
    @JsBridgeMethod("closeCarRequest")
    public void endOff(JSONObject json, JsCallback callback) {
        // Exposed to pages as closeCarRequest, not endOff.
        require(RequestModule.class).endOff(json, callback);
    }

    /**
     * @see InfoModule#getA3Token
     */
    @JsBridgeMethod({"getDeviceMarkInfo", "getSystemInfo"})
    public void getA3Token(JSONObject params, JsCallback jsCallback) {
        // Two JavaScript names, getDeviceMarkInfo and getSystemInfo, share this one delegate.
        require(InfoModule.class).getA3Token(params, jsCallback);
    }

    /**
     * @see InfoModule#getAllContacts
     */
    @JsBridgeMethod("getAllContacts")
    public void getAllContacts(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).getAllContacts(params, jsCallback);
    }

    /**
     * 空实现
     */
    @JsBridgeMethod("audio_status")
    public void getAudioStatus(JSONObject json, JsCallback callback) {
    }

    /**
     * @see InfoModule#getContact
     */
    @JsBridgeMethod({"readPhoneContact", "getContact"})
    public void getContact(JSONObject params, JsCallback jsCallback) {
        // readPhoneContact and getContact are aliases for the same call.
        require(InfoModule.class).getContact(params, jsCallback);
    }

    /**
     * @see InfoModule#getCurrentFuelType
     */
    @JsBridgeMethod("getCurrentFuelType")
    public void getCurrentFuelType(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).getCurrentFuelType(params, jsCallback);
    }

    /**
     * @see InfoModule#getHydraData
     */
    @JsBridgeMethod("get")
    public void getHydraData(JSONObject params, JsCallback jsCallback) {
        // Registered under the short JavaScript name "get".
        require(InfoModule.class).getHydraData(params, jsCallback);
    }

    /**
     * @see InfoModule#getLocationInfo
     */
    @JsBridgeMethod("getLocationInfo")
    public void getLocationInfo(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).getLocationInfo(params, jsCallback);
    }

    /**
     * @see NavModule#getStatusBarHeight
     */
    @JsBridgeMethod("getStatusBarHeight")
    public void getStatusBarHeight(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).getStatusBarHeight(params, jsCallback);
    }

    /**
     * @see InfoModule#getUserInfo
     */
    @JsBridgeMethod("getUserInfo")
    public void getUserInfo(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).getUserInfo(params, jsCallback);
    }

    /**
     * 返回首页
     *
     * @see PageModule#gotoMainPage
     */
    @JsBridgeMethod("toMainPage")
    public void gotoMainActivity(JSONObject json, JsCallback callback) {
        // Exposed to pages as toMainPage.
        require(PageModule.class).gotoMainPage(json, callback);
    }

    @JsBridgeMethod("gotoUniDetail")
    public void gotoUniDetail(JSONObject data, JsCallback jsCallback) {
        // Makes the same credit-card call as bindUniCard, under another JavaScript name.
        UniPayApiProxy.getInstance().gotoCreditCardActivity(getActivity(), data, jsCallback);
    }

    @JsBridgeMethod("gotoUniPay")
    public void gotoUniPay(JSONObject data, JsCallback jsCallback) {
        // Starts the payment activity rather than the card page. Data and callback go to the
        // proxy.
        UniPayApiProxy.getInstance().startUniPayActivity(getActivity(), data, jsCallback);
    }

    /**
     * 打开钱包首页
     */
    @JsBridgeMethod("gotoWallet")
    public void gotoWallet() {
        // Takes no parameters, so neither page data nor a callback reaches this method. The wallet
        // opens on the current activity.
        UniPayApiProxy.getInstance().startWalletActivity(getActivity());
    }

    /**
     * @see EntranceModule#hideEntrance
     */
    @JsBridgeMethod({"hide_entrance", "hideEntrance"})
    public void hideEntrance(JSONObject data, JsCallback callback) {
        // Each entrance call accepts both a snake_case and a camelCase name.
        require(EntranceModule.class).hideEntrance(data, callback);
    }

    /**
     * @see EntranceModule#initEntrance
     */
    @JsBridgeMethod({"init_entrance", "initEntrance"})
    public void initEntrance(JSONObject data, JsCallback callback) {
        require(EntranceModule.class).initEntrance(data, callback);
    }

    /**
     * @see NavModule#interceptCloseButton
     */
    @JsBridgeMethod("interceptCloseButton")
    public void interceptCloseButton(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).interceptCloseButton(params, jsCallback);
    }

    /**
     * app前后台状态监听
     *
     * @see RunningStateModule#setRunningStateChangeListener
     */
    @JsBridgeMethod("viewIsBackground")
    public void isRunningInBackground(JSONObject data, JsCallback callback) {
        // Exposed as viewIsBackground. The callback is passed on to setRunningStateChangeListener
        // together with data.
        require(RunningStateModule.class).setRunningStateChangeListener(data, callback);
    }

    /**
     * @see ImageModule#launchBarCodeScanner
     */
    @JsBridgeMethod("boletoBarCodeScan")
    public void launchBarCodeScanner(JSONObject params, JsCallback jsCallback) {
        // Exposed to pages as boletoBarCodeScan.
        require(ImageModule.class).launchBarCodeScanner(params, jsCallback);
    }

    /**
     * @see BusinessModule#launchNav
     */
    @JsBridgeMethod("launchNav")
    public void launchNav(JSONObject params, JsCallback jsCallback) {
        require(BusinessModule.class).launchNav(params, jsCallback);
    }

    /**
     * @see BusinessModule#launchNavWithStartOff
     */
    @JsBridgeMethod("launchNavWithStartOff")
    public void launchNavWithStartOff(JSONObject params, JsCallback jsCallback) {
        require(BusinessModule.class).launchNavWithStartOff(params, jsCallback);
    }

    /**
     * @see PageModule#launchOtherApp
     */
    @JsBridgeMethod("launchOtherApp")
    public void launchOtherApp(JSONObject json, JsCallback callback) {
        require(PageModule.class).launchOtherApp(json, callback);
    }

    /**
     * @see ImageModule#launchQrCodeScanner
     */
    @JsBridgeMethod("launchScan")
    public void launchQrCodeScanner(JSONObject params, JsCallback jsCallback) {
        // Exposed to pages as launchScan.
        require(ImageModule.class).launchQrCodeScanner(params, jsCallback);
    }

    /**
     * @see PageModule#onBack
     */
    @JsBridgeMethod("onBack")
    public void onBack(JSONObject json, JsCallback callback) {
        require(PageModule.class).onBack(json, callback);
    }

    /**
     * @see InfoModule#openAddContactPage
     */
    @JsBridgeMethod("openAddContactPage")
    public void openAddContactPage(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).openAddContactPage(params, jsCallback);
    }

    /**
     * @see PageModule#openCommonPage
     */
    @JsBridgeMethod("openCommonPage")
    public void openCommonPage(JSONObject json, JsCallback callback) {
        require(PageModule.class).openCommonPage(json, callback);
    }

    /**
     * @see InfoModule#openFilteredContacts
     */
    @JsBridgeMethod("openFilteredContacts")
    public void openFilteredContacts(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).openFilteredContacts(params, jsCallback);
    }

    /**
     * @see PageModule#openFlutterPage
     */
    @JsBridgeMethod("openFlutterPage")
    public void openFlutterPage(JSONObject json, JsCallback callback) {
        require(PageModule.class).openFlutterPage(json, callback);
    }

    /**
     * 打开页面
     *
     * @see PageModule#openPage
     */
    @JsBridgeMethod("openPage")
    public void openPage(JSONObject json, JsCallback callback) {
        // Page navigation requests such as openPage are all handled by PageModule.
        require(PageModule.class).openPage(json, callback);
    }

    /**
     * @see PageModule#openRouterUrl
     */
    @JsBridgeMethod("openRouterUrl")
    public void openRouterUrl(JSONObject json, JsCallback callback) {
        require(PageModule.class).openRouterUrl(json, callback);
    }

    /**
     * @see PageModule#openScheme
     */
    @JsBridgeMethod("openScheme")
    public void openScheme(JSONObject json, JsCallback callback) {
        require(PageModule.class).openScheme(json, callback);
    }

    /**
     * 打开贴单 flutter 界面
     */
    @JsBridgeMethod("openStickerPage")
    public void openStickerPage(JSONObject json, JsCallback callback) {
        // Opens a fixed router path. json and callback are ignored, and the page gets no reply.
        RouterFacade
                .getRouter("unidriver://gdflutter/freight_sticker_page")
                .open();
    }

    /**
     * @see InfoModule#permissionCheck
     */
    @JsBridgeMethod("permissionCheck")
    public void permissionCheck(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).permissionCheck(params, jsCallback);
    }

    /**
     * @see ImageModule#photograph
     */
    @JsBridgeMethod("photograph")
    public void photograph(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).photograph(params, jsCallback);
    }

    /**
     * @see ImageModule#pickImage
     */
    @JsBridgeMethod("pickImage")
    public void pickImage(JSONObject params, JsCallback jsCallback) {
        // The only delegate that checks its params: a null object returns without calling
        // ImageModule or the callback.
        if (params == null) {
            return;
        }
        require(ImageModule.class).pickImage(params, jsCallback);
    }

    /**
     * @see RecordModule#readDiskRecordInfo
     */
    @JsBridgeMethod("readDiskRecordInfo")
    public void readDiskRecordInfo(JSONObject json, JsCallback callback) {
        require(RecordModule.class).readDiskRecordInfo(json, callback);
    }

    /**
     * 注册成功
     *
     * @see LoginModule#registSuccess
     */
    @JsBridgeMethod("registSuccess")
    public void registSuccess(JSONObject json, JsCallback callback) {
        require(LoginModule.class).registSuccess(json, callback);
    }

    /**
     * @see InfoModule#registerAppBehaviorListener
     */
    @JsBridgeMethod("registerAppBehaviorListener")
    public void registerAppBehaviorListener(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).registerAppBehaviorListener(params, jsCallback);
    }

    @JsBridgeMethod("zc_reloadPrePage")
    public void reloadPreviousPage(JSONObject json, JsCallback callback) {
        // Reloads this module's own container, whereas zc_reloadPreAllPage broadcasts instead.
        // Nothing is sent to the callback.
        getHybridContainer().reload();
    }

    /**
     * @see RecordModule#removeDiskRecordInfo
     */
    @JsBridgeMethod("removeDiskRecordInfo")
    public void removeDiskRecordInfo(JSONObject json, JsCallback callback) {
        require(RecordModule.class).removeDiskRecordInfo(json, callback);
    }

    /**
     * @see NavModule#requestBackPressedControl
     */
    @JsBridgeMethod("requestBackPressedControl")
    public void requestBackPressedControl(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).requestBackPressedControl(params, jsCallback);
    }

    /**
     * @see InfoModule#requestNotificationPermission
     */
    @JsBridgeMethod("requestNotificationPermission")
    public void requestNotificationPermission(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).requestNotificationPermission(params, jsCallback);
    }

    /**
     * @see InfoModule#requestPermission
     */
    @JsBridgeMethod("requestPermission")
    public void requestPermission(JSONObject params, JsCallback jsCallback) {
        // Forwarded to InfoModule like the other permission calls above.
        require(InfoModule.class).requestPermission(params, jsCallback);
    }

    /**
     * @see NavModule#resetBack
     */
    @JsBridgeMethod("resetBack")
    public void resetBack(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).resetBack(params, jsCallback);
    }

    /**
     * @see ImageModule#resizeImage
     */
    @JsBridgeMethod("resizeImage")
    public void resizeImage(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).resizeImage(params, jsCallback);
    }

    /**
     * @see ArrearsImageModule#saveImageToPhotoAlbum
     */
    @JsBridgeMethod("saveImageToPhotoAlbum")
    public void saveImageToPhotoAlbum(JSONObject params, JsCallback jsCallback) {
        // The only delegate whose module is imported from another package; the others resolve
        // within this package.
        require(ArrearsImageModule.class).saveImageToPhotoAlbum(params, jsCallback);
    }

    /**
     * @see ImageModule#screenshot
     */
    @JsBridgeMethod("screenshot")
    public void screenshot(JSONObject params, JsCallback jsCallback) {
        require(ImageModule.class).screenshot(params, jsCallback);
    }

    /**
     * @see InfoModule#setCurrentFuelType
     */
    @JsBridgeMethod("setCurrentFuelType")
    public void setCurrentFuelType(JSONObject params, JsCallback jsCallback) {
        require(InfoModule.class).setCurrentFuelType(params, jsCallback);
    }

    /**
     * @see NavModule#setImmerse
     */
    @JsBridgeMethod("setImmerse")
    public void setImmerse(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).setImmerse(params, jsCallback);
    }

    /**
     * @see NavModule#setNavigationBarStyle
     */
    @JsBridgeMethod("setNavigationBarStyle")
    public void setNavigationBarStyle(JSONObject params, JsCallback jsCallback) {
        // Navigation bar styling goes to NavModule with the page's parameters unchanged.
        require(NavModule.class).setNavigationBarStyle(params, jsCallback);
    }

    /**
     * @see EntranceModule#shareSlideUp
     */
    @JsBridgeMethod({"share_slide_up", "shareSlideUp", "invokeEntrance", "invoke_entrance"})
    public void shareSlideUp(JSONObject data, JsCallback callback) {
        // Four names, in both casings, reach this same call.
        require(EntranceModule.class).shareSlideUp(data, callback);
    }

    /**
     * @see ShareModule#shareToEmail
     */
    @JsBridgeMethod("shareEmail")
    public void shareToEmail(JSONObject data, JsCallback callback) {
        require(ShareModule.class).shareToEmail(data, callback);
    }

    /**
     * @see ShareModule#shareToFacebook
     */
    @JsBridgeMethod("shareFacebook")
    public void shareToFacebook(JSONObject data, JsCallback callback) {
        require(ShareModule.class).shareToFacebook(data, callback);
    }

    /**
     * @see ShareModule#shareToSms
     */
    @JsBridgeMethod({"shareSMS", "share_sms", "shareMessage"})
    public void shareToSms(JSONObject data, JsCallback callback) {
        // Three names, including shareMessage, share this delegate.
        require(ShareModule.class).shareToSms(data, callback);
    }

    /**
     * @see ShareModule#shareToTwitter
     */
    @JsBridgeMethod("shareTwitter")
    public void shareToTwitter(JSONObject data, JsCallback callback) {
        require(ShareModule.class).shareToTwitter(data, callback);
    }

    /**
     * @see ShareModule#shareToVK
     */
    @JsBridgeMethod("shareVK")
    public void shareToVK(JSONObject data, JsCallback callback) {
        require(ShareModule.class).shareToVK(data, callback);
    }

    /**
     * @see ShareModule#shareToWechat
     */
    @JsBridgeMethod({"callWXShare", "shareWeixinAppmsg", "share_weixin_appmsg", "weixin_appmsg"})
    public void shareToWeChat(JSONObject data, JsCallback jsCallback) {
        // Four JavaScript names map here. The target method spells Wechat differently from this
        // method's own name.
        require(ShareModule.class).shareToWechat(data, jsCallback);
    }

    /**
     * @see ShareModule#shareToWhatsapp
     */
    @JsBridgeMethod("shareWhatsApp")
    public void shareToWhatsApp(JSONObject data, JsCallback jsCallback) {
        require(ShareModule.class).shareToWhatsapp(data, jsCallback);
    }

    /**
     * @see EntranceModule#showEntrance
     */
    @JsBridgeMethod({"show_entrance", "showEntrance"})
    public void showEntrance(JSONObject data, JsCallback callback) {
        require(EntranceModule.class).showEntrance(data, callback);
    }

    /**
     * @see NavModule#showFleetHomePageTab
     */
    @JsBridgeMethod("showFleetHomePageTab")
    public void showFleetHomePageTab(JSONObject params, JsCallback jsCallback) {
        require(NavModule.class).showFleetHomePageTab(params, jsCallback);
    }

    /**
     * @see LoginModule#signOut
     */
    @JsBridgeMethod("exitLogin")
    public void signOut(JSONObject data, JsCallback jsCallback) {
        // Exposed as exitLogin. Unlike zc_goToLogin, it goes through LoginModule and passes the
        // page's data and callback along.
        require(LoginModule.class).signOut(data, jsCallback);
    }

    /**
     * @see RequestModule#startOff
     */
    @JsBridgeMethod({"driverOut", "driver_out"})
    public void startOff(JSONObject json, JsCallback callback) {
        // driverOut and driver_out both reach startOff, the counterpart of closeCarRequest above.
        require(RequestModule.class).startOff(json, callback);
    }

    /**
     * 启动工具入口
     */
    @JsBridgeMethod("startUtilitiesEntrance")
    public void startUtilitiesEntrance(JSONObject json, JsCallback callback) {
        // Starts the utilities entrance on the current activity. json and callback are unused.
        UtilitiesEntrance.getInstance().start(getActivity());
    }

    /**
     * @see RecordModule#uploadRecordAudioFile
     */
    @JsBridgeMethod("uploadRecordAudioFile")
    public void uploadRecordAudioFile(JSONObject json, JsCallback callback) {
        require(RecordModule.class).uploadRecordAudioFile(json, callback);
    }

    /**
     * @see ImageModule#videoNativeUpload
     */
    @JsBridgeMethod("videoNativeUpload")
    public void videoNativeUpload(JSONObject params, JsCallback jsCallback) {
        // Video uploads go to ImageModule, like bigImageNativeUpload.
        require(ImageModule.class).videoNativeUpload(params, jsCallback);
    }
}
