/*
 * Installs a process-wide uncaught-exception handler that logs each crash through OmegaLogger and
 * then hands the same thread and throwable to whichever default handler was set before it. install
 * builds a single instance on its first call. The constructor records the previous default before
 * replacing it, so the chain is kept.
 */
package app.monitor3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.utils.CommonUtil;

import omega.support.OmegaLogger;

/**
 * 在Thread.setDefaultUncaughtExceptionHandler(this);之后
 * 所有异常都会调用this的uncaughtException
 */
public class CrashHandler
        implements
            Thread.UncaughtExceptionHandler {

    /**
     * Holds the one installed handler; later install calls see it and do nothing, even when given
     * another context.
     */
    @SuppressLint("StaticFieldLeak")
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;


    private CrashHandler(Context context)
    {
        this.context = context;
        // Must run before the next line: in the other order defaultHandler would be this object,
        // and forwarding would call uncaughtException again.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void handleException(Thread thread, final Throwable ex)
    {
        if(thread == null || ex == null){
            OmegaLogger.error("WHY! handleException got a null Throwable.");
        }

        String threadName    = Thread.currentThread().getName();
        String packageName   = null;
        if(context != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        String exceptionName = ex.getClass().getName();
        String exceptionMsg  = ex.getMessage();

        CommonUtil.getTraceInfo(ex);

        // 交给原来的默认处理器
        forwardToDefault(thread, ex);
    }

    public static void install(Context context)
    {
        if(instance == null){
            instance = new CrashHandler(context);
        }
    }

    public void forwardToDefault(Thread thread, Throwable throwable)
    {
        // With no earlier handler there is nothing to chain to, so the process is killed here.
        if(defaultHandler == null){
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
            OmegaLogger.warn("WHY!!!!!!!!!");
            return;
        }

        defaultHandler.uncaughtException(thread, throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        // A failure while logging or handling is itself logged, and the original throwable still
        // goes to the earlier handler when one exists.
        try {
            OmegaLogger.info("caught a " + throwable.getClass().getName() +
                         " from " + context.getPackageName() + ".");
            OmegaLogger.debug(Log.getStackTraceString(throwable));

            handleException(thread, throwable);

        }catch(Throwable t){
            OmegaLogger.errorWithCause("Crashed again in handle exception!!!", t);

            if(defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
