/*
 * Routes script execution either to the WebView-based executor or to ClgJsExecutor. The choice
 * comes from an experiment toggle that is read on first use and then cached for the life of the
 * process. init and isInit only matter on the WebView path; the other path needs no setup and
 * always reports itself ready.
 */
package com.didichuxing.security.challenge.js;

import android.content.Context;

import experiment.ExperimentManager;

public class ClgJsExecutorDelegate {

    /**
     * Null means the toggle has not been read yet; after the first read it keeps that value.
     */
    private static volatile Boolean useWebViewToggle = null;

    public static void execute(Context context, final String jsBody, final String jsArgument, final String debugModel, final ClgJsExecutorCallback callback) {
        if(isUseWebView()){
            ClgWebViewExecutor.getInstance(context).execute(jsBody,jsArgument,debugModel,callback);
        }else {
            ClgJsExecutor.getInstance(context).execute(jsBody, jsArgument, debugModel, callback);
        }
    }



    public static void init(Context context){
        if(isUseWebView()){
            ClgWebViewExecutor.getInstance(context).init();
        }
    }

    public static boolean isInit(Context context){
        if(isUseWebView()){
            return ClgWebViewExecutor.getInstance(context).isInit();
        }else {
            return true;
        }
    }


    private static boolean isUseWebView(){
        if(useWebViewToggle == null){
            useWebViewToggle = ExperimentManager.getToggle("challenge_use_webview_toggle",false).isAllowed();
        }
        return useWebViewToggle;
    }


}
