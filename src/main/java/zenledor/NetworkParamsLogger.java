/*
 * Logs each finished request's network params in string form, then passes them to NetTracker.
 */
package zenledor;

import registry.AutoRegistered;

import netparams.NetworkParams;
import nettrack.NetLogger;
import nettrack.NetTracker;

@AutoRegistered
public class NetworkParamsLogger implements RequestFinishListener {
    @Override
    public void onNetworkParams(NetworkParams networkParams) {
        NetLogger.log("NetworkParamsIntercept", "[onRequestFinished] networkParam = " + networkParams);

        NetTracker.trackNetworkParams(networkParams);
    }
}
