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
}
