/*
 * Passes the network params of finished requests to every loaded RequestFinishListener, unless the
 * params are marked ignored or the locator's get() is null.
 */
package zenledor;

import androidx.annotation.NonNull;

import netparams.NetworkParams;
import app.services.ServiceLocator;

public class RequestFinishDispatcher {
    private static final ServiceLocator<RequestFinishListener>
            LISTENERS = ServiceLocator.load(RequestFinishListener.class);

    /**
     * networkParams must be non-null, since isIgnored is called on it first.
     */
    public static void dispatch(@NonNull final NetworkParams networkParams) {
        if (networkParams.isIgnored()) {
            return;
        }
        if (LISTENERS.get() == null) {
            return;
        }

        for (RequestFinishListener listener : LISTENERS) {
            if (listener != null) {
                listener.onNetworkParams(networkParams);
            }
        }
    }
}
