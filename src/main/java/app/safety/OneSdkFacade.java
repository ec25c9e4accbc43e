/*
 * Prepares and dispatches a collection run. init must run first, because collect relies on the app
 * context that init stores. collect picks the report endpoint and experiment switches from params
 * and refuses a repeated run or an uninitialized SDK. It then either fetches algorithm models
 * through startModelTask or goes straight to startOcr, which only launches a collector for the
 * global OCR business type. The anonymous model callback shares the static configRequested and
 * currentResult fields, so progress events can record an error that onFail reports later;
 * trackCalculation keeps per-bizType entry counters in the SDK key-value store.
 */
package app.safety;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.onehybrid.FusionEngine;
import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.ResultCallback;
import com.didi.safety.onesdk.SdkError;
import com.didi.sdk.util.ToastHelper;
import com.didi.security.onesdk.AccessSecurityFusionModule;
import com.didichuxing.dfbasesdk.act.DialogActivity;
import com.didichuxing.dfbasesdk.algomodel.AlgoModelTaskManager;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.detect.DetectModelManager;
import detect2.OneSdkManager;
import driver.support.DeviceInfo2;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import parsing.ListParser;
import omega.KeyValueStore;

/**
 * OneSDK 公共入口外观 (Facade)。
 *
 * <p>负责:
 * <ul>
 *   <li>初始化 OneSDK 全局组件 ({@link #init(Context)})
 *   <li>数据采集入口分发 ({@link #collect(OneSdkParam, ResultCallback)})
 *   <li>OCR 自动启动 ({@link #startOcr(Context, OneSdkParam, ResultCallback)})
 *   <li>模型任务启动 ({@link #startModelTask(Context, OneSdkParam, ResultCallback)})
 *   <li>实验开关判定 ({@link #isCamera2Enabled}, {@link #isCarFaceEnabled})
 *   <li>打点上报 ({@link #buildBuryPoint}, {@link #trackCalculation})
 * </ul>
 */
public class OneSdkFacade {

    /** config 拉取标记, 供模型任务结果回调使用 */
    private static boolean configRequested = false;
    /** 当前结果错误码/描述的缓存, 用于 onFail 弹窗展示 */
    private static SdkError currentResult;

    /**
     * OneSDK 初始化入口。<br>
     * 重复调用直接返回, 避免反复初始化。
     *
     * @param context 应用上下文
     */
    public static void init(@NonNull Context context) {
        // 已初始化过 则不再初始化
        if (OneSdkManager.getAppContext() != null) {
            // The stored app context serves as the initialized flag, so any later call returns
            // here before the null check, even with a null argument.
            return;
        }
        // Only the first call checks context; a null context throws NullPointerException carrying
        // this message.
        Objects.requireNonNull(context, "context is null");
        // 初始化SP存储
        KeyValueStore.init(context);
        // 初始化 onesdk
        OneSdkManager.init(context);
        // 设置 sdk 版本号
        OneSdkManager.setSdkVersion("10.2.9");
        // collect replaces this user token with a path chosen by bizType, and an unknown bizType
        // resets it to this same value.
        OneSdkManager.setUserToken("unknownUrl");

        FusionEngine.export("OneSDKAccessSecurityModule", AccessSecurityFusionModule.class);
    }


    /**
     * 启动OneSdk Ocr采集/识别流程<br>
     *
     * @param context  上下文
     * @param params   OneSDK封装好的有了基本信息的param <code>注意传入对象不能为空</code>
     * @param callback 业务回调
     */
    public static void startOcr(Context context, @NonNull OneSdkParam params, ResultCallback callback) {
        // The shared minimum frame interval is set to -1 before every start. callback is not
        // forwarded: collect has already registered it with OneSdkManager.setResultCallback before
        // either path reaches this method.
        OneSdkManager.minFrameInterval = -1L;

        // 用全球OCR采集器
        GlobalOcrStarter.start(context, params);
    }

    /**
     * 判断证件类型列表里面是否有YHK1证件
     */
    private static boolean hasYhk1(List<String> idCardTypeList) {
        // A null list counts as having no YHK1, and the match is exact and case-sensitive.
        if (idCardTypeList != null) {
            for (String type : idCardTypeList) {
                if ("YHK1".equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否启用 Camera2。<br>
     * 仅当系统版本高于 Android 7.0、开关打开、业务命中白名单且机型不在黑名单时开启。
     *
     * @param params 业务参数 (用于比对 bizType/bizCode 白名单)
     * @return true 表示启用 Camera2
     */
    private static boolean isCamera2Enabled(OneSdkParam params) {
        //只有高于 Android 7.0 的版本才会启用 Camera2
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // This is reached on API 24 (Android 7.0) and below, so Camera2 needs API 25 or
            // higher.
            return false;
        }
        //开关
        ExperimentResult open = ExperimentManager.getExperiment("OneSDK_Apply_Camera2", false);
        // Each missing or disabled part of the experiment returns false, so Camera2 stays off
        // unless every check below passes.
        if (open == null) {
            return false;
        }
        if (!open.isEnabled()) {
            return false;
        }
        ConfigParams config = open.getParams();
        if (config == null) {
            return false;
        }
        //bizType 白名单
        List<String> bizTypeWhiteList = ListParser.parse(config.getParam("bizType_WhiteList", ""));
        // Both whitelists must be non-empty: a missing or empty config string turns Camera2 off
        // rather than allowing every business.
        if (bizTypeWhiteList == null || bizTypeWhiteList.isEmpty()) {
            return false;
        }
        // bizType is matched by its toString form and bizCode by String.valueOf. For example,
        // bizCode 3 must appear as "3" in the parsed list.
        if (params.bizType == null || !bizTypeWhiteList.contains(params.bizType.toString())) {
            return false;
        }
        //bizCode 白名单
        List<String> bizCodeWhiteList = ListParser.parse(config.getParam("bizCode_WhiteList", ""));
        if (bizCodeWhiteList == null || bizCodeWhiteList.isEmpty()) {
            return false;
        }
        if (!bizCodeWhiteList.contains(String.valueOf(params.bizCode))) {
            return false;
        }
        //黑名单 机型
        List<String> modelBlackList = ListParser.parse(config.getParam("model_BlackList", ""));
        // Unlike the whitelists, an empty or missing blacklist allows every device model.
        if (modelBlackList == null || modelBlackList.isEmpty()) {
            return true;
        }
        // The model is matched as the exact DeviceInfo2.getModel string.
        if (modelBlackList.contains(DeviceInfo2.getModel())) {
            return false;
        }
        return true;
    }

    /**
     * 车脸完整采集开关判定。<br>
     * 支持全量开关和按业务码白名单两种灰度策略。
     */
    private static boolean isCarFaceEnabled(OneSdkParam params) {
        ExperimentResult open = ExperimentManager.getExperiment("OneSDK_CarFace_complete", false);
        if (open == null) {
            return false;
        }
        if (!open.isEnabled()) {
            return false;
        }
        ConfigParams config = open.getParams();
        if (config == null) {
            return false;
        }
        // An all_flowRate of exactly "1" enables car-face for every bizCode. Any other value,
        // including the default "0", falls through to the bizCode whitelist, where an empty list
        // means off.
        if (config.getParam("all_flowRate", "0").equals("1")) {
            return  true;
        } else {
            List<String> bizCodeWhiteList = ListParser.parse(config.getParam("bizCode_WhiteList", ""));
            if (bizCodeWhiteList == null || bizCodeWhiteList.isEmpty()){
                return false;
            }
            if (bizCodeWhiteList.contains(String.valueOf(params.bizCode))){
                return  true;
            }
        }
        return false;
    }


    /**
     * 构造打点 bury point 实例。<br>
     *
     * @param params 业务参数 (可为 null)
     * @return 构造好的 BuryPoint 实例, 调用方可链式调用 R/Q/S 等事件方法
     */
    public static BuryPoint buildBuryPoint(OneSdkParam params) {
        // This changes params itself: a null cardArray is replaced by a new list, and each call
        // appends a type tag for the face, car-face and OCR bizTypes. Three calls with the same
        // face params therefore leave three "DIFACE" entries. Other types only get the list made
        // non-null.
        BuryPoint.Builder bb = new BuryPoint.Builder();
        if (params != null) {
            bb.oneId = params.oneId;
            bb.token = params.token;
            bb.bizCode = params.bizCode;
            if (params.cardArray == null) {
                params.cardArray = new ArrayList<>();
            }
            if (BIZ_TYPE.TYPE_FACE == params.bizType) {
                params.cardArray.add("DIFACE");
            } else if (BIZ_TYPE.TYPE_CAR_FACE == params.bizType) {
                params.cardArray.add("CARFACE");
            } else if (BIZ_TYPE.TYPE_OCR == params.bizType) {
                params.cardArray.add("CARFACE");
            }
            bb.cardArray = params.cardArray;
        }
        return new BuryPoint(bb);
    }

    /**
     * 预拉取模型任务。<br>
     * 拉取算法模型, 成功后启动采集流程。
     *
     * @param context  上下文
     * @param params   OneSDK 封装好的基本信息 param
     * @param callback 业务回调
     */
    private static void startModelTask(Context context, OneSdkParam params, ResultCallback callback) {
        // Every Q report of this task is given this single start instant.
        final long startTime = System.currentTimeMillis();
        // Resets the shared static state so that a previous task's config flag or recorded error
        // does not carry into this task.
        configRequested = false;
        currentResult = null;
        // params.bizType must be non-null for ordinal(); collect only calls this for TYPE_FACE or
        // TYPE_OCR.
        AlgoModelTaskManager.m(new com.didichuxing.dfbasesdk.algomodel.a_2(
                OneSdkManager.getAppContext(),
                params.bizType.ordinal(),
                "10.2.9",
                0,
                new com.didichuxing.dfbasesdk.algomodel.a_2.c_2() {
                    @Override
                    public void a(int retCode, String path) {
                        // retCode 0 or 1 means a usable model at path. The directory is stored
                        // before startOcr so detection can find it; this method ignores any other
                        // retCode.
                        if (retCode == 0 || retCode == 1) {
                            DetectModelManager.getInstance().setModelDir(path);
                            // 模型拉取到本地后启动采集
                            startOcr(context, params, callback);
                        }
                    }

                    @Override
                    public void b(int jumpType, int pressStatus, String desc) {
                        // Only jumpType 0 or 1 is handled. Each pressStatus check is independent,
                        // so an event triggers at most its own branch.
                        if (jumpType == 0 || jumpType == 1) {
                            if (pressStatus == 10) { // 这种单独走config接口,这边就不回调了
                                // Records that a config request was made, so a later pressStatus
                                // 100 in this task skips the cached-model R report.
                                configRequested = true;
                                buildBuryPoint(params).R(0,
                                        "需要请求config接口");
                            }
                            if (pressStatus == 13) {
                                buildBuryPoint(params).Q(SdkError.MODEL_DOWNLOAD_FAILED.code, desc, startTime);
                                // Saves the result that onFail shows later; onFail falls back to
                                // the download failure when none of these earlier callbacks set a
                                // value.
                                currentResult = SdkError.MODEL_DOWNLOAD_FAILED;
                            }
                            if (pressStatus == 22) {
                                buildBuryPoint(params).Q(SdkError.MODEL_CHECK_FAILED.code, desc, startTime);
                                currentResult = SdkError.MODEL_CHECK_FAILED;
                            }
                            if (pressStatus == 100) {
                                // The R(1) report needs no earlier config flag in this task and a
                                // desc that mentions cached model use. The Q report with code
                                // 100000 is sent for every pressStatus 100.
                                if (!isConfigRequested() && !TextUtils.isEmpty(desc) && desc.contains("使用缓存模型")) {
                                    buildBuryPoint(params).R(1,
                                            "本地模型与服务端一致");
                                }
                                buildBuryPoint(params).Q(100000, desc, startTime);
                            }
                        }
                    }

                    @Override
                    public void onFail(int jumpType) {
                        if (jumpType == 0 || jumpType == 1) {
                            // For example, after a pressStatus 22 event the toast and result carry
                            // MODEL_CHECK_FAILED's code and message instead of the download
                            // failure.
                            SdkError result = currentResult != null ? currentResult : SdkError.MODEL_DOWNLOAD_FAILED;
                            ToastHelper.showToast(OneSdkManager.getAppContext(), result.code + " : " + result.message);
                            OneSdkManager.notifyCollectResult(result, null);
                            // 清空内存中的模型路径
                            DetectModelManager.getInstance().setModelDir(null);
                        }
                    }

                    @Override
                    public void c(int jumpType) {
                        // The dialog is shown for any jumpType. The low-memory report, result and
                        // toast come only from the dialog's onClick, not when the dialog opens.
                        DialogActivity.z1(OneSdkManager.getAppContext(), new DialogActivity.b_2() {
                            @Override
                            public void onClick() {
                                // 打点
                                BuryPoint buryPoint = buildBuryPoint(params);
                                buryPoint.Q(SdkError.LOW_MEMORY.code, SdkError.LOW_MEMORY.message, startTime);
                                OneSdkManager.notifyCollectResult(SdkError.LOW_MEMORY, null);
                                ToastHelper.showToast(OneSdkManager.getAppContext(), "700017 : 设备内存不足");
                            }
                        });
                    }
                }),
                "https://security.service.example/sec/risk-gateway/common/dd_sdk_slimming_config_with_modelVersion", // 模型参数
                "https://security.service.example/sec/risk-gateway/common/dd_sdk_sliming_config_with_model_fallback", // fallback 参数
                "1.0"
        );
    }

    /**
     * 数据采集分发器。<br>
     * 根据 {@link OneSdkParam#bizType} 选择对应的业务采集通路:
     * 初始化错误、模型任务拉取、OCR 采集识别等情况均在此分叉。
     *
     * @param params   OneSDK 封装好的基本信息 param <code>注意传入对象不能为空</code>
     * @param callback 业务方数据回调
     */
    public static void collect(@NonNull OneSdkParam params, ResultCallback callback) {
        // Despite @NonNull, null is checked here and reported as PARAM_ERROR through
        // OneSdkManager, not through callback.
        if (params == null) {
            // 参数错误
            OneSdkManager.notifyCollectResult(SdkError.PARAM_ERROR, null);
            return;
        }
        OneSdkManager.setBaseUrl(params.host);
        // FACE and CAR_FACE share one report path, OCR uses it without the apiVersion query, and
        // GLOBAL_OCR and MASK each have their own path. A null or any other bizType falls back to
        // the value set in init.
        if (params.bizType == BIZ_TYPE.TYPE_FACE) {
            OneSdkManager.setUserToken(OneSdkManager.getFullUrl(
                    "sec/risk-gateway/common/dd_face_burypoint_digital_oneid?apiVersion=1.0.0&postKey=data"));
        } else if (params.bizType == BIZ_TYPE.TYPE_OCR) {
            OneSdkManager.setUserToken(OneSdkManager.getFullUrl(
                    "sec/risk-gateway/common/dd_face_burypoint_digital_oneid?postKey=data"));
        } else if (params.bizType == BIZ_TYPE.TYPE_CAR_FACE) {
            OneSdkManager.setUserToken(OneSdkManager.getFullUrl(
                    "sec/risk-gateway/common/dd_face_burypoint_digital_oneid?apiVersion=1.0.0&postKey=data"));
        } else if (params.bizType == BIZ_TYPE.TYPE_GLOBAL_OCR) {
            OneSdkManager.setUserToken(OneSdkManager.getFullUrl(
                    "sec/risk-gateway/common/risk_god_global_burypoint_digital_onesdk?apiVersion=1.0.0&postKey=data"));
        } else if (params.bizType == BIZ_TYPE.TYPE_MASK) {
            OneSdkManager.setUserToken(OneSdkManager.getFullUrl("sec/risk-gateway/common/dd_mask_report_sdk_digital_oneid?apiVersion=1.0.0&postKey=data"));
        } else {
            OneSdkManager.setUserToken("unknownUrl");
        }
        // oneId 降级
        if (params.oneIdDemote) {
            buildBuryPoint(params).S(params.oneId);
        }
        // A run already in progress is refused. The callback gets REPEATED_START directly while
        // the report uses the ALREADY_RUNNING code, and the stored callback and params stay
        // untouched.
        if (OneSdkManager.isInitialized()) {
            // A null bizType is counted under index 0, the same counter as the first BIZ_TYPE
            // constant.
            trackCalculation("700015", params.bizType != null ? params.bizType.ordinal() : 0);
            buildBuryPoint(params).c0(SdkError.ALREADY_RUNNING.code);
            if (callback != null) {
                callback.onResult(new CollectResult(SdkError.REPEATED_START.code, SdkError.REPEATED_START.message, null));
            }
            return;
        }
        // getAppContext stays null until init has run. This call's callback is not registered yet,
        // so the failure goes through notifyCollectResult.
        Context context = OneSdkManager.getAppContext();
        if (context == null) {
            // SDK 未初始化
            trackCalculation("700010", params.bizType != null ? params.bizType.ordinal() : 0);
            buildBuryPoint(params).c0(SdkError.NOT_INITIALIZED.code);
            OneSdkManager.notifyCollectResult(SdkError.NOT_INITIALIZED, null);
            return;
        }
        // 清理临时文件
        OneSdkManager.clearTempFiles();

        // 相机实验开关
        ExperimentResult cameraToggle = ExperimentManager.getExperiment("one_camera_toggle", false);
        // The camera toggle, Camera2 and car-face decisions are recomputed on each accepted run
        // and passed to a_2; d is called only for CAR_FACE.
        com.didi.safety.onesdk.business.a_2.e(cameraToggle != null && cameraToggle.isEnabled());
        // 是否启用 Camera2
        com.didi.safety.onesdk.business.a_2.c(isCamera2Enabled(params));
        if (params.bizType == BIZ_TYPE.TYPE_CAR_FACE) {
            com.didi.safety.onesdk.business.a_2.d(isCarFaceEnabled(params));
        }
        // Callback, report flag and params are stored only after all refusal checks, so a refused
        // call never replaces a running session's callback.
        OneSdkManager.setResultCallback(callback);
        OneSdkManager.setReportEnabled(true);
        OneSdkManager.setSdkParam(params);
        // Only MASK and FACE runs are set silent.
        OneSdkManager.setSilent(BIZ_TYPE.TYPE_MASK == params.bizType || BIZ_TYPE.TYPE_FACE == params.bizType);
        trackCalculation("100000", params.bizType == null ? 0 : params.bizType.ordinal());
        // Models are fetched for FACE without a local face model, or for OCR whose cardArray has
        // no YHK1 and no local door-god model; both cases use the new engine. For example, OCR
        // with ["YHK1"] goes straight to startOcr with the new engine off, even without the
        // door-god model.
        if (params.bizType == BIZ_TYPE.TYPE_FACE && !ModelAvailability.hasFaceModel()) {
            // 本地没有面容模型时先拉取模型
            DetectModelManager.getInstance().setUseNewEngine(true);
            startModelTask(context, params, callback);
        } else if (params.bizType == BIZ_TYPE.TYPE_OCR && !hasYhk1(params.cardArray) && !ModelAvailability.hasDoorGodModel()) {
            // 只有是ocr并且类型列表中不包含yhk1才有可能走这个流程
            DetectModelManager.getInstance().setUseNewEngine(true);
            startModelTask(context, params, callback);
        } else {
            DetectModelManager.getInstance().setUseNewEngine(false);
            // 其他情况直接启动采集
            startOcr(context, params, callback);
        }
    }

    /**
     * 按业务类型在本地记录入口计数与时间窗口, 并上报入口埋点。
     */
    private static void trackCalculation(String code, int bizType) {
        // This map is the event payload, not the OneSdkParam.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        try {
            // The window defaults to 10 minutes, and the experiment's calculation_time can
            // override it. A non-numeric value throws NumberFormatException, which is caught
            // below, so the event carries the message instead of a count.
            int timeMiniNum = 10;
            ExperimentResult experimentResult = ExperimentManager.getExperiment("OneSDK_Calculation_Time", false);
            if (experimentResult != null && experimentResult.isEnabled()) {
                ConfigParams calculation_time = experimentResult.getParams();
                if (calculation_time != null) {
                    timeMiniNum = Integer.parseInt(calculation_time.getParam("calculation_time", "10"));
                }
            }
            // The counter and window start are stored per bizType ordinal, for example under
            // enCalculationCount2 and enCalculationTimestamp2 for ordinal 2.
            int count = (int) OneSdkManager.getSpStore().get("enCalculationCount" + bizType, 0);
            long savedTIme = (long) OneSdkManager.getSpStore().get("enCalculationTimestamp" + bizType, 0l);
            // Once the window has passed since the stored timestamp, the count restarts at 1 with
            // a new timestamp. Otherwise it increments, and the timestamp is written only on the
            // first entry. With 10 minutes, a count of 4 stored 12 minutes ago is saved as 1,
            // while the event reports 5.
            if (count > 0 && ((System.currentTimeMillis() - savedTIme) > (timeMiniNum * 60 * 1000L))) {
                OneSdkManager.getSpStore().put("enCalculationCount" + bizType, 1).apply();
                OneSdkManager.getSpStore().put("enCalculationTimestamp" + bizType, System.currentTimeMillis()).apply();
            } else {
                OneSdkManager.getSpStore().put("enCalculationCount" + bizType, count + 1).apply();
                if (count == 0) {
                    OneSdkManager.getSpStore().put("enCalculationTimestamp" + bizType, System.currentTimeMillis()).apply();
                }
            }
            params.put("count", count + 1);
        } catch (Throwable e) {
            params.put("extra", e.getMessage());
        }
        // The event is sent in every case, including after an exception, with the payload passed
        // through buildReportParams.
        OmegaSDKAdapter.trackEvent("pub_sstg_onesdk_en", OneSdkManager.buildReportParams(params));
    }

    /**
     * The model callback in startModelTask reads configRequested through this package-private
     * accessor.
     */
    static boolean isConfigRequested() {
        return configRequested;
    }

}
