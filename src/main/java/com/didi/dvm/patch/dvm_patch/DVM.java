/*
 * This is the static entry point. It keeps the config given to init and passes work to
 * DVMPatchManager and to the config's RouterAdapter. init must run first. It records the config,
 * reads the debuggable flag from the package's ApplicationInfo, initializes the router adapter and
 * the event tracker when they are present, and then initializes DVMPatchManager with the context
 * and app key. Later calls to open, isPathReady, isDVM and tryPullPatch hand off to those objects
 * and keep no state of their own.
 */
package com.didi.dvm.patch.dvm_patch;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.util.HashMap;
import java.util.Map;

public class DVM {

    static DVMConfig config;

    private static boolean appDebuggable;

    public static void init(DVMConfig config) {
        DVM.config = config;
        //获取当前应用是否为debuggable
        try {
            ApplicationInfo applicationInfo = AssitHookUtil.getApplicationInfo(DVM.config.getContext().getPackageManager(), DVM.config.getContext().getPackageName(), 0);
            // A nonzero result of masking with FLAG_DEBUGGABLE means the app is marked debuggable.
            // If the lookup throws NameNotFoundException, the field keeps its default of false.
            appDebuggable = (0 != (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RouterAdapter routerAdapter = config.getRouterAdapter();
        if (routerAdapter != null) {
            routerAdapter.init(config);
        }
        // The tracker is set before DVMPatchManager.init runs, so the manager already holds it
        // when its own init starts.
        if (config.getEventTracker() != null) {
            DVMPatchManager.setEventTracker(config.getEventTracker());
        }
        DVMPatchManager.init(config.getContext(), DVM.config.getAppKey());
    }

    /**
     * @param pagePath calleePageUri
     * @param version  补丁版本
     */
    public static boolean isPathReady(String pagePath, String version) {
        return DVMPatchManager.isPathReady(pagePath, version);
    }

    /**
     * 通过路由适配器打开页面
     */
    public static void open(DVMPage page) {
        // Does nothing if init has not run or no router adapter was configured.
        if (config != null && config.getRouterAdapter() != null)
            config.getRouterAdapter().open(page);
    }

    /***
     * 检查本地补丁包是否准备好
     */
    public static boolean isPathReady(String pathPage) {
        return isPathReady(pathPage, "default");
    }

    public static DVMConfig getConfig() {
        return config;
    }


    public void isDVM(String path, ResultCallBack<Boolean> isDVMCallback) {
        DVMPatchManager.isDVM(path, isDVMCallback);
    }

    /**
     * 设置BFF网络框架的公共参数
     */
    public static void initBFF(String appVersion,int terminalId,String ticket){
        // The lambda captures the three arguments and builds a new map each time the generator is
        // invoked.
        Bff.getBffConfig().setCommonParamsGenerator(
        () -> {
            Map<String, Object> commonParams = new HashMap<>();
            commonParams.put("terminal_id", terminalId);
            commonParams.put("app_version", appVersion);
            commonParams.put("ticket", ticket);
            return commonParams;
        });
    }



    /**
     * 返回应用是否为debuggable
     */
    public static boolean isAppDebuggable(){
        return appDebuggable;
    }



    public static void tryPullPatch() {
        DVMPatchManager.tryPullPatch();
    }
}
