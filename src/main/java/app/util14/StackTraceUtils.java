/*
 * Helpers for editing an exception's Java stack trace and for capturing a JavaScript stack from a
 * JsContext.
 */
package app.util14;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.jsbridge.JsContext;

public class StackTraceUtils {
    /**
     * idx must be between 0 and the trace length, or List.add throws IndexOutOfBoundsException.
     */
    public static void insertStackFrame(int idx, Exception e, StackTraceElement frame) {
        StackTraceElement[] eStackTrace = e.getStackTrace();
        List<StackTraceElement> list = new ArrayList<>(Arrays.asList(eStackTrace));
        list.add(idx, frame);
        e.setStackTrace(list.toArray(new StackTraceElement[0]));
    }

    /**
     * Defines a global __CUR_ERROR__ in the context and returns its stack property.
     */
    public static String getJsStack(JsContext jsContext) {
        jsContext.evaluateJavaScript("var __CUR_ERROR__ = new Error()");
        return jsContext.getJSValue("__CUR_ERROR__").getString("stack");
    }

    public static void addStackFrame(Exception e, StackTraceElement frame) {
        insertStackFrame(0, e, frame);
    }
}
