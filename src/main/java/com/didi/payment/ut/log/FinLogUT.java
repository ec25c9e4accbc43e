/*
 * Sends error and info log events to the Omega analytics adapter and reports exceptions to MASSDK.
 * Each public log method walks the current thread's stack to find the frame just after this class,
 * and records that caller's method, file and line. It then has addParams fill in the module, an
 * optional event key, a flattened message string and the shared page names from PageNameMgr. Error
 * methods track one event name and info methods another. logErrorAndTask pairs a conditional error
 * event with an exception report through logTask, and nothing is kept between calls.
 */
package com.didi.payment.ut.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.payment.ut.PageNameMgr;
import com.didichuxing.mas.sdk.quality.init.MASSDK;
import com.didichuxing.mas.sdk.quality.report.collector.customexception.CustomExceptionLevel;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 错误、关键日志申传
 */
public class FinLogUT {

    /**
     * Module-name strings for the sign and unsign flows; the first argument of the log methods is
     * what ends up in an event's module field.
     */
    public static String M_NAME_SIGN_FLOW = "channel_sign_flow_module";
    public static String M_NAME_UN_SIGN_FLOW = "channel_unsign_flow_module";

    /**
     * Fills map in place: it flattens params into one message string, sets the module (falling
     * back to "default" when null), adds event_key only when it is non-null, and always adds the
     * current and previous page names. The message key is written only for non-empty params, so a
     * call without params leaves it absent.
     */
    private static void addParams(String moduleName, String eventKey, Map<String, Object> map, Map<String, Object> params) {
        StringBuffer stringBuffer = new StringBuffer();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> objectEntry: params.entrySet()) {
                // Null keys and values are written as the text "null" instead of being skipped, so
                // every entry adds a segment.
                String key = objectEntry.getKey() == null ? "null" : objectEntry.getKey();
                Object value = objectEntry.getValue() == null ? "null" : objectEntry.getValue();

                stringBuffer.append(" ");
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value.toString());
                stringBuffer.append(" ||");
            }
            // Drops the trailing "||" of the last segment: with {a=1, b=2} the buffer " a=1 || b=2
            // ||" becomes " a=1 || b=2 ", and trim gives "a=1 || b=2". Segment order follows the
            // map's iteration order, and this runs only for non-empty params, so the separator to
            // remove is always there.
            stringBuffer.delete(stringBuffer.length() - 2, stringBuffer.length());
            map.put("message", stringBuffer.toString().trim());
        }

        map.put("module", moduleName == null ? "default" : moduleName);

        if (eventKey != null) {
            map.put("event_key", eventKey);
        }

        //公共
        map.put("pub_page", PageNameMgr.getPubPage());
        map.put("pub_from_page", PageNameMgr.getPubFromPage());
    }

    /**
     * Tracks an error event whose module is message and whose message field is the flattened
     * params; a null or empty params map leaves the message field out.
     */
    public static void logError(String message, @Nullable Map<String, Object> params) {
        // The loop stops at the first frame of this class, which is this method, and takes the
        // next frame, the direct caller, as the log location; if no frame follows, function, file
        // and line are not set.
        StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
        String name = FinLogUT.class.getName();
        List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

        Map<String, Object> errLog = new HashMap<>();
        for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
            StackTraceElement stackTraceElement = iterator.next();
            if (stackTraceElement.getClassName().equals(name)) {
                if (iterator.hasNext()) {
                    stackTraceElement = iterator.next();
                    errLog.put("function", stackTraceElement.getMethodName());
                    errLog.put("file", stackTraceElement.getFileName());
                    // The line is stored as a boxed int, and getFileName may return null when
                    // source information is absent, in which case null goes into the map.
                    errLog.put("line", stackTraceElement.getLineNumber());
                    break;
                }
            }
        }
        addParams(message, null, errLog, params);

        OmegaSDKAdapter.trackEvent("fin_wallet_native_errorlog_en", errLog);
    }

    /**
     * throwable must be non-null, because toString is called on it before logTask's own null
     * check.
     */
    public static void logErrorAndTask(String message, Throwable throwable) {
        // The case-sensitive "gson" substring test on the throwable's text selects which failures
        // get an extra error event; logTask runs in both branches.
        if (throwable.toString().contains("gson")) {
            StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
            String name = FinLogUT.class.getName();
            List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

            Map<String, Object> errLog = new HashMap<>();
            for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
                StackTraceElement stackTraceElement = iterator.next();
                if (stackTraceElement.getClassName().equals(name)) {
                    if (iterator.hasNext()) {
                        stackTraceElement = iterator.next();
                        errLog.put("function", stackTraceElement.getMethodName());
                        errLog.put("file", stackTraceElement.getFileName());
                        errLog.put("line", stackTraceElement.getLineNumber());
                        break;
                    }
                }
            }
            // Here the caller's message goes to event_key and the module is fixed, whereas the
            // other error methods put message in the module field.
            addParams("net_data_analysis_error", message, errLog, null);

            OmegaSDKAdapter.trackEvent("fin_wallet_native_errorlog_en", errLog);
        }
        logTask(message, throwable);
    }

    public static void logInfo(String message, @Nullable Map<String, Object> params) {
        StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
        String name = FinLogUT.class.getName();
        List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

        Map<String, Object> infoLog = new HashMap<>();
        for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
            StackTraceElement stackTraceElement = iterator.next();
            if (stackTraceElement.getClassName().equals(name)) {
                if (iterator.hasNext()) {
                    stackTraceElement = iterator.next();
                    infoLog.put("function", stackTraceElement.getMethodName());
                    infoLog.put("file", stackTraceElement.getFileName());
                    infoLog.put("line", stackTraceElement.getLineNumber());
                    break;
                }
            }
        }
        addParams(message, null, infoLog, params);

        // Info methods differ from the error methods only in this event name.
        OmegaSDKAdapter.trackEvent("fin_wallet_native_infolog_en", infoLog);
    }

    /**
     * Reports throwable to MASSDK at ERROR level under "fin_wallet", named by the throwable's text
     * and carrying message as fin_module; a null throwable is ignored.
     */
    public static void logTask(String message, Throwable throwable) {
        if (throwable == null) return;
        Map<String, String> taskInfo = new HashMap<>();
        taskInfo.put("fin_module", message);
        MASSDK.reportCustomException(throwable.toString(), "fin_wallet",
                CustomExceptionLevel.ERROR, throwable, taskInfo);
    }

    /**
     * Wraps msg in a one-entry map so that addParams renders it, so msg "timeout" gives a message
     * field of "message=timeout", not the bare text.
     */
    public static void logError(String message, @NonNull String msg) {
        StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
        String name = FinLogUT.class.getName();
        List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

        Map<String, Object> errLog = new HashMap<>();
        for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
            StackTraceElement stackTraceElement = iterator.next();
            if (stackTraceElement.getClassName().equals(name)) {
                if (iterator.hasNext()) {
                    stackTraceElement = iterator.next();
                    errLog.put("function", stackTraceElement.getMethodName());
                    errLog.put("file", stackTraceElement.getFileName());
                    errLog.put("line", stackTraceElement.getLineNumber());
                    break;
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("message", msg);

        addParams(message, null, errLog, map);

        OmegaSDKAdapter.trackEvent("fin_wallet_native_errorlog_en", errLog);
    }

    /**
     * Info counterpart of the method above, with the same "message=<msg>" format but tracked under
     * the info event name.
     */
    public static void logInfo(String message, @NonNull String msg) {
        StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
        String name = FinLogUT.class.getName();
        List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

        Map<String, Object> infoLog = new HashMap<>();

        for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
            StackTraceElement stackTraceElement = iterator.next();
            if (stackTraceElement.getClassName().equals(name)) {
                if (iterator.hasNext()) {
                    stackTraceElement = iterator.next();
                    infoLog.put("function", stackTraceElement.getMethodName());
                    infoLog.put("file", stackTraceElement.getFileName());
                    infoLog.put("line", stackTraceElement.getLineNumber());
                    break;
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("message",msg);

        addParams(message, null, infoLog, map);

        OmegaSDKAdapter.trackEvent("fin_wallet_native_infolog_en", infoLog);
    }

    /**
     * Sends only the location, module and page fields; with no params the message field is absent.
     */
    public static void logError(String message) {
        StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
        String name = FinLogUT.class.getName();
        List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

        Map<String, Object> errLog = new HashMap<>();
        for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
            StackTraceElement stackTraceElement = iterator.next();
            if (stackTraceElement.getClassName().equals(name)) {
                if (iterator.hasNext()) {
                    stackTraceElement = iterator.next();
                    errLog.put("function", stackTraceElement.getMethodName());
                    errLog.put("file", stackTraceElement.getFileName());
                    errLog.put("line", stackTraceElement.getLineNumber());
                    break;
                }
            }
        }

        addParams(message, null, errLog, null);

        OmegaSDKAdapter.trackEvent("fin_wallet_native_errorlog_en", errLog);
    }

    /**
     * Info counterpart without params, so its event also has no message field.
     */
    public static void logInfo(String message) {
        StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
        String name = FinLogUT.class.getName();
        List<StackTraceElement> stackTraceElements = Arrays.asList(allStack);

        Map<String, Object> infoLog = new HashMap<>();

        for (Iterator<StackTraceElement> iterator = stackTraceElements.iterator(); iterator.hasNext(); ) {
            StackTraceElement stackTraceElement = iterator.next();
            if (stackTraceElement.getClassName().equals(name)) {
                if (iterator.hasNext()) {
                    stackTraceElement = iterator.next();
                    infoLog.put("function", stackTraceElement.getMethodName());
                    infoLog.put("file", stackTraceElement.getFileName());
                    infoLog.put("line", stackTraceElement.getLineNumber());
                    break;
                }
            }
        }

        addParams(message, null, infoLog, null);

        OmegaSDKAdapter.trackEvent("fin_wallet_native_infolog_en", infoLog);
    }
}
