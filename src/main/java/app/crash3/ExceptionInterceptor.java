package app.crash3;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * One known crash that the app's uncaught exception handler lets pass (ApmUncaughtExceptionHandler
 * asks each in turn): shouldHandle tells whether a crash is this one, onCrash takes it instead of
 * the default handler. onIntercepted reports the taken crash under the interceptor's name.
 */
public abstract class ExceptionInterceptor {

    public abstract boolean shouldHandle(Thread t, Throwable e);

    public abstract void onCrash(Thread t, Throwable e);

    protected void onIntercepted() {
        Map<String, Object> params = new HashMap<>();
        params.put("interceptor", getClass().getSimpleName());
        OmegaSDKAdapter.trackEvent("tech_crash_intercepted", params);
    }

    /** Whether a frame of the throwable, or of one of its causes, is that method of that class. */
    protected static boolean stackTraceContains(Throwable e, String className, String methodName) {
        for (Throwable cause = e; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            for (StackTraceElement element : cause.getStackTrace()) {
                if (className.equals(element.getClassName()) && methodName.equals(element.getMethodName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the message of the throwable, or of one of its causes, holds the text. */
    protected static boolean messageContains(Throwable e, String text) {
        for (Throwable cause = e; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            if (cause.getMessage() != null && cause.getMessage().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the throwable, or one of its causes, is of the class with that name. */
    protected static boolean causedBy(Throwable e, String className) {
        for (Throwable cause = e; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            if (className.equals(cause.getClass().getName())) {
                return true;
            }
        }
        return false;
    }
}
