/*
 * Callback that RequestFinishDispatcher calls for each non-ignored finished request.
 */
package zenledor;

import netparams.NetworkParams;

public interface RequestFinishListener {

    void onNetworkParams(NetworkParams networkParams);
}
