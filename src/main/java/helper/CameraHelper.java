package helper;

import android.content.Context;

import com.didiglobal.dynamicstring.JalneVel;

/**
 * Settings that the face and document capture screens take from the host app: the wrapper of
 * their base context, which is the one that the app's own screens use (the app's strings).
 */
public final class CameraHelper {

    /** Wraps a screen's base context. */
    public interface ContextProvider {
        Context wrapContext(Context base);
    }

    private static final ContextProvider CONTEXT_PROVIDER = JalneVel::wrapContext;

    private CameraHelper() {
    }

    public static ContextProvider getContextProvider() {
        return CONTEXT_PROVIDER;
    }
}
