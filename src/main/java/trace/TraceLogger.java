package trace;

import android.os.Trace;

/**
 * Marks method sections in the system trace. Each begin opens a section named "Class.method"
 * and the matching end closes the innermost open section, so calls must nest.
 */
public final class TraceLogger {

    /** The longest section name that the platform accepts. */
    private static final int MAX_SECTION_NAME = 127;

    private TraceLogger() {
    }

    public static void begin(String className, String methodName) {
        String name = className + "." + methodName;
        Trace.beginSection(name.length() > MAX_SECTION_NAME
                ? name.substring(name.length() - MAX_SECTION_NAME) : name);
    }

    public static void end(String className, String methodName) {
        Trace.endSection();
    }

    public static void traceBegin(String className, String methodName) {
        begin(className, methodName);
    }

    public static void traceEnd(String className, String methodName) {
        end(className, methodName);
    }

    // The callers name the same two calls in several ways.

    public static void beginSection(String className, String methodName) {
        begin(className, methodName);
    }

    public static void enter(String className, String methodName) {
        begin(className, methodName);
    }

    public static void methodEnter(String className, String methodName) {
        begin(className, methodName);
    }

    public static void methodIn(String className, String methodName) {
        begin(className, methodName);
    }

    public static void methodBegin(String className, String methodName) {
        begin(className, methodName);
    }

    public static void methodStart(String className, String methodName) {
        begin(className, methodName);
    }

    public static void logEnter(String className, String methodName) {
        begin(className, methodName);
    }

    public static void logBegin(String className, String methodName) {
        begin(className, methodName);
    }

    public static void logStart(String className, String methodName) {
        begin(className, methodName);
    }

    public static void onMethodEnter(String className, String methodName) {
        begin(className, methodName);
    }

    public static void traceStart(String className, String methodName) {
        begin(className, methodName);
    }

    public static void start(String className, String methodName) {
        begin(className, methodName);
    }

    public static void endSection(String className, String methodName) {
        end(className, methodName);
    }

    public static void exit(String className, String methodName) {
        end(className, methodName);
    }

    public static void methodExit(String className, String methodName) {
        end(className, methodName);
    }

    public static void methodOut(String className, String methodName) {
        end(className, methodName);
    }

    public static void methodEnd(String className, String methodName) {
        end(className, methodName);
    }

    public static void logExit(String className, String methodName) {
        end(className, methodName);
    }

    public static void logEnd(String className, String methodName) {
        end(className, methodName);
    }

    public static void onMethodExit(String className, String methodName) {
        end(className, methodName);
    }
}
