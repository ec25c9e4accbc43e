/*
 * Wraps two logging paths behind one singleton: LoggerFactory loggers, configured by initLogger
 * and reached in every build, and android.util.Log, which the warn, error and info calls reach
 * only in debuggable builds. Throwables become text through buildCrashLog, which puts device and
 * app details first and then walks the cause chain frame by frame. The constructor reads an
 * experiment once to fix a scene type that callers query later. Diagnostic reports go both to an
 * analytics event and to the default "Driver" logger, and the short methods near the end forward
 * to these same few calls.
 */
package app.core.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;
import trace.TraceLogger;

import driver.support.ActivityStateChecker;
import driver.support.DeviceInfo2;
import driver.support.TimeUtils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import app.function.Supplier;

import java.util.HashMap;
import java.util.Map;

public final class DriverLogger {

    /**
     * Set to true by the first initLogger call, before the config is built, so every later call
     * skips setup; isInitialized reads it.
     */
    public boolean initialized = false;
    /**
     * Stays 0 unless the experiment is allowed and supplies a "scene_type" parameter; the
     * isSceneType checks compare against it.
     */
    private int sceneType = 0;

    /**
     * The JVM initializes this holder on first access, so the constructor and its experiment
     * lookup run once, at the first getInstance call.
     */
    private static final class SingletonHolder {
        static final DriverLogger instance = new DriverLogger();
    }

    private DriverLogger() {
        ExperimentResult results = ExperimentManager.getExperiment("global_driver_log_init_delay");
        if (results != null && results.isAllowed()) {
            sceneType = results.getParams().getParam("scene_type", 0).intValue();
        }
    }

    public static final DriverLogger getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns a single space for null, so the concatenations below never print the word "null" in
     * place of a missing message.
     */
    private static String defaultIfNull(String message) {
        return message == null ? " " : message;
    }

    /**
     * Returns "" for a null throwable, so the *WithThrowable methods log only the message when
     * passed null. Example: a RuntimeException wrapping an IOException gives the device block, a
     * "crashtime:" line, "crashlog:", then "java.lang.RuntimeException: msg" with its frames, then
     * "Caused by: java.io.IOException: ..." with its frames.
     */
    public static String buildCrashLog(Context context, Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuilder log = new StringBuilder();
        log.append(getDeviceInfo(context));
        log.append("\n");
        log.append("crashtime: ");
        log.append(TimeUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"));
        log.append("\n");
        log.append("crashlog:");
        log.append("\n");

        Throwable current = throwable;
        boolean isRoot = true;

        // Only the first throwable has no "Caused by: " prefix; the loop stops when getCause
        // returns null.
        while (current != null) {
            log.append(formatThrowable(current, isRoot));
            isRoot = false;
            current = current.getCause();
        }
        return log.toString();
    }

    /**
     * Writes a header line of class name and localized message, then one "\tat:
     * Class.method(File:line)" line for each stack frame.
     */
    private static String formatThrowable(Throwable throwable, boolean isRoot) {
        if (throwable == null) return "";

        StringBuilder builder = new StringBuilder();
        builder.append(isRoot ? "" : "Caused by: ")
                .append(throwable.getClass().getName()).append(": ")
                .append(throwable.getLocalizedMessage()).append("\n");

        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace != null && stackTrace.length > 0) {
            for (StackTraceElement element : stackTrace) {
                builder.append("\tat: ")
                        .append(element.getClassName())
                        .append(".")
                        .append(element.getMethodName())
                        .append("(")
                        .append(element.getFileName())
                        .append(":")
                        .append(element.getLineNumber())
                        .append(")")
                        .append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Four lines: manufacturer, model and OS release; the session phone; the device id; the app
     * version name. There is no trailing newline, so buildCrashLog appends one.
     */
    public static String getDeviceInfo(Context context) {
        String deviceInfo = "device: " + Build.MANUFACTURER + " " +
                DeviceInfo2.getModel() + "(" +
                Build.VERSION.RELEASE + ")" +
                "\n" +
                "phone: " + UserSession.getInstance().getPhone() +
                "\n" +
                "imei: " + DeviceInfo2.getDeviceId2(context) + "\n" +
                "app_ver: " + ActivityStateChecker.getVersionName(context);
        return deviceInfo;
    }

    /**
     * Unlike the Logcat methods, this has no debuggable check: it sends the full crash text
     * together with the throwable to the LoggerFactory logger for the tag.
     */
    public void logException(String tag, Throwable t) {
        if (t == null) return;
        logWithException(tag, buildCrashLog(DriverApplication.getInstance(), t), t);
    }

    /**
     * Tracks the analytics event first, then writes the same text to the default "Driver" logger.
     */
    public void reportDiagnose(String log) {
        trackDiagnose(log);
        infoDefault(log);
    }

    /**
     * Returns at once in non-debuggable builds; otherwise it joins the message and crash text in a
     * local builder.
     */
    public void appendDebugLog(String tag, String message, Throwable t) {
        if (!DriverApplication.getInstance().isDebuggable()) return;
        StringBuilder sb = new StringBuilder();
        sb.append(defaultIfNull(message))
                .append(buildCrashLog(DriverApplication.getInstance(), t));
    }


    /**
     * Logcat output only in debuggable builds. Example: warnDefault("gps off") reaches here with a
     * null throwable and logs Log.w("Driver", "gps off").
     */
    public void warnWithThrowable(String tag, String message, Throwable t) {
        if (!DriverApplication.getInstance().isDebuggable()) return;
        Log.w(tag, defaultIfNull(message) + buildCrashLog(DriverApplication.getInstance(), t));
    }


    public void debugWithError(String tag, String message, Throwable t) {
        if (!DriverApplication.getInstance().isDebuggable()) return;
        StringBuilder sb = new StringBuilder();
        sb.append(defaultIfNull(message))
                .append(buildCrashLog(DriverApplication.getInstance(), t));
    }

    /**
     * Same pattern at error level: debuggable builds only, and only the message when the throwable
     * is null.
     */
    public void errorWithThrowable(String tag, String message, Throwable t) {
        if (!DriverApplication.getInstance().isDebuggable()) return;
        Log.e(tag, defaultIfNull(message) + buildCrashLog(DriverApplication.getInstance(), t));
    }

    /**
     * Same pattern at info level, so infoMessage is silent in release builds, while infoDefault is
     * not.
     */
    public void infoWithThrowable(String tag, String message, Throwable t) {
        if (!DriverApplication.getInstance().isDebuggable()) return;

        Log.i(tag, defaultIfNull(message) + buildCrashLog(DriverApplication.getInstance(), t));
    }

    /**
     * The trace begin and end calls bracket both paths, so a repeat call is still traced even
     * though it does nothing.
     */
    public void initLogger() {
        TraceLogger.begin("com.didichuxing.driver.sdk.log.LogService", "initLogger");
        if (!initialized) {
            // The flag is set before the config is built, so if building or LoggerFactory.init
            // throws, later calls will not retry.
            initialized = true;

            // The builder receives the user id number, fixed numbers, the debuggable flag twice,
            // its inverse once, and a supplier.
            LoggerConfig config = new LoggerConfig.b_2()
                    .x(UserInfoFacade.getInstance().getIdNumber())
                    .t(14)
                    .y(146800640L)
                    .w(5242880L)
                    .u(1048576)
                    .q(DriverApplication.getInstance().isDebuggable())
                    .s(true)
                    .v(DriverApplication.getInstance().isDebuggable())
                    .r(!DriverApplication.getInstance().isDebuggable())
                    .z(new Supplier<String>() {
                        @Override
                        public String get() {
                            // Runs each time the supplier is asked, so it returns the user id of
                            // the session current at that moment, not at init time.
                            return UserSession.getInstance().getUserId();
                        }
                    })
                    .p();

            LoggerFactory.init(DriverApplication.getInstance(), config);
        }

        TraceLogger.end("com.didichuxing.driver.sdk.log.LogService", "initLogger");
    }

    /**
     * Full crash text under the "Driver" tag, in every build.
     */
    public void logThrowable(Throwable t) {
        logException("Driver", t);
    }

    /**
     * These loggers use "Driver" plus a second name ("login", "push", "loc", "map"), log at info
     * level and have no debuggable check.
     */
    public void logLogin(String message) {
        LoggerFactory.getLogger("Driver", "login").info(message);
    }

    public void logPush(String message) {
        LoggerFactory.getLogger("Driver", "push").info(message);
    }

    /**
     * Chain: debugWithTag, then appendDebugLog with a null throwable, so the crash text is empty.
     */
    public void debugDefault(String message) {
        debugWithTag("Driver", message);
    }


    public void debugWithTag(String tag, String message) {
        appendDebugLog(tag, message, null);
    }


    public void warnDefault(String message) {
        warnWithTag("Driver", message);
    }


    public void warnWithTag(String tag, String message) {
        warnWithThrowable(tag, message, null);
    }

    public void debugMessage(String message) {
        debugMessageWithTag("Driver", message);
    }


    public void debugMessageWithTag(String tag, String message) {
        debugWithError(tag, message, null);
    }


    /**
     * Goes to the LoggerFactory "Driver" logger in every build, in contrast to infoMessage, which
     * reaches Logcat only when debuggable.
     */
    public void infoDefault(String message) {
        logWithTag("Driver", message);
    }


    public void logWithTag(String tag, String message) {
        logWithException(tag, message, null);
    }

    /**
     * The throwable may be null; logWithTag and the methods that call it always pass null.
     */
    public void logWithException(String tag, String message, Throwable t) {
        LoggerFactory.getLogger(tag).logThrowable(message, t);
    }

    public void errorMessage(String message) {
        errorWithTag("Driver", message);
    }


    public void errorWithTag(String tag, String message) {
        errorWithThrowable(tag, message, null);
    }


    public void infoMessage(String message) {
        infoWithTag("Driver", message);
    }

    public void infoWithTag(String tag, String message) {
        infoWithThrowable(tag, message, null);
    }

    /**
     * Builds a fresh map each call holding the message under "append_log_msg" and sends one event.
     */
    public void trackDiagnose(String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("append_log_msg", message);
        OmegaSDKAdapter.trackEvent("gd_omega_diagnose_track_event", params);
    }

    public boolean isSceneTypeOne() {
        return sceneType == 1;
    }

    public boolean isSceneTypeTwo() {
        return sceneType == 2;
    }


    /**
     * True for any experiment-provided value other than 0, including values other than 1 and 2.
     */
    public boolean isSceneTypeSet() {
        return sceneType != 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void logLocation(String message) {
        LoggerFactory.getLogger("Driver", "loc").info(message);
    }

    public void logWithDefaultTag(String message) {
        logWithTag("Driver", message);
    }

    public void logTagged(String tag, String message) {
        logWithTag(tag, message);
    }

    // Other names its callers use for the calls above.

    public void iMap(String message) {
        LoggerFactory.getLogger("Driver", "map").info(message);
    }

    public void record(String message) {
        logWithDefaultTag(message);
    }

    public void logToFile(String message) {
        logWithDefaultTag(message);
    }

    /**
     * The debug methods route to debugWithError, and info, i and logInfo route to Log.i; both need
     * a debuggable build, while log, print, record and logToFile reach LoggerFactory in every
     * build.
     */
    public void debug(String message) {
        debugMessage(message);
    }

    public void debug(String tag, String message) {
        debugMessageWithTag(tag, message);
    }

    public void info(String message) {
        infoMessage(message);
    }

    public void info(String tag, String message) {
        infoWithTag(tag, message);
    }

    public void i(String tag, String message) {
        infoWithTag(tag, message);
    }

    public void logInfo(String message) {
        infoMessage(message);
    }

    public void log(String tag, String message) {
        logWithTag(tag, message);
    }

    public void print(String tag, String message) {
        logWithTag(tag, message);
    }

    public void logW(String message) {
        warnDefault(message);
    }

    /**
     * Both reach Log.e through errorWithThrowable, so they are silent in release builds.
     */
    public void error(String message) {
        errorMessage(message);
    }

    public void e(String message) {
        errorMessage(message);
    }
}
