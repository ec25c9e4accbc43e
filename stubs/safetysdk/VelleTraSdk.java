/*
 * Stand-in for the identity verification SDK ("safety god": the check a driver may be asked to
 * pass before going online), a verification service that no registry serves and that is not
 * rebuilt here. init and setDelegate keep nothing; start shows no verification screens and
 * answers at once that the check was not passed (NOT_VERIFIED), so nothing gets past it.
 */
package safetysdk;

import android.content.Context;

import safetycallback.VelleTraCallback;
import safetyhost.HostConfig;
import safetyhost.HostDelegate;

public final class VelleTraSdk {

    /** The stand-in's answer: no verification was run, so the check is not passed. */
    public static final int NOT_VERIFIED = -1;

    private VelleTraSdk() {
    }

    public static void init(Context context, HostConfig config) {
    }

    public static void setDelegate(HostDelegate delegate) {
    }

    public static void start(Context context, VelleTraParams params, VelleTraCallback callback) {
        if (callback != null) {
            callback.onCallBack(new VelleTraResult(NOT_VERIFIED,
                    "identity verification is not available in this build", null));
        }
    }
}
