/*
 * Installs a process-wide uncaught exception handler that offers each crash to a fixed, ordered
 * chain of interceptors. It passes the crash to the previously installed default handler only when
 * no interceptor claims it. The static block builds the chain once, when the class loads.
 * install() must run before the handler is needed, because it saves the current default before
 * replacing it.
 */
package com.didiglobal.driver.core.support.util.hook;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.crash3.ActivityExceptionInterceptor;
import app.crash3.BasePendingResultInterceptor;
import app.crash3.BroadcastExceptionInterceptor;
import app.crash3.DeadObjectInterceptor;
import app.crash3.ExceptionInterceptor;
import app.crash3.PackageManagerDiedInterceptor;
import app.crash3.PermissionExceptionInterceptor;
import app.crash3.SecurityExceptionInterceptor;
import app.crash3.ServiceExceptionInterceptor;
import app.crash3.SystemServiceExceptionInterceptor;
import app.crash3.WindowExceptionInterceptor;

/**
 * 添加通用的catch异常处理方案：未捕获的异常依次交给各拦截器处理
 */
@SuppressLint("LongLogTag")
public class ApmUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{

    /**
     * Shared by every instance. Insertion order is priority order, because the first interceptor
     * whose shouldHandle returns true wins.
     */
    private static final List<ExceptionInterceptor> exceptionHandlers = new ArrayList<>();

    /**
     * The default handler captured by install(). It stays null until install runs, and also when
     * no default was set before.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;

    static {
        //进行handler的新增
        exceptionHandlers.add(new SystemServiceExceptionInterceptor());
        exceptionHandlers.add(new ActivityExceptionInterceptor());
        exceptionHandlers.add(new ServiceExceptionInterceptor());
        exceptionHandlers.add(new DeadObjectInterceptor());
        exceptionHandlers.add(new WindowExceptionInterceptor());

        exceptionHandlers.add(new PackageManagerDiedInterceptor());

        exceptionHandlers.add(new PermissionExceptionInterceptor());

        exceptionHandlers.add(new SecurityExceptionInterceptor());

        exceptionHandlers.add(new BroadcastExceptionInterceptor());

        exceptionHandlers.add(new BasePendingResultInterceptor());

    }

    /**
     * Reads the existing default before replacing it. Any exception that no interceptor claims is
     * forwarded to that saved handler.
     */
    public static void install(){
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new ApmUncaughtExceptionHandler());
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Every exception is logged before dispatch. A null thread is logged with an empty label
        // instead of throwing.
        Log.e("ApmUncaughtExceptionHandler", "uncaughtException and Thread is :" + (t!= null?t.toString() : 
                ""), e);
        // Null entries are skipped. The return after onCrash means a claimed exception never
        // reaches later interceptors or the saved default handler.
        for(ExceptionInterceptor handler : exceptionHandlers){
            if(handler != null && handler.shouldHandle(t, e)){
                handler.onCrash(t, e);
                return;
            }
        }
        // Unclaimed exceptions go to the handler saved by install(). If there was none, the
        // exception is only logged above.
        if(defaultHandler != null){
            defaultHandler.uncaughtException(t, e);
        }
    }
}
