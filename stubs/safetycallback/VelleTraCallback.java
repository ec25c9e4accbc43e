/*
 * Stand-in for the identity verification SDK's callback (see safetysdk.VelleTraSdk): told the
 * result of a verification that start began.
 */
package safetycallback;

import safetysdk.VelleTraResult;

public interface VelleTraCallback {
    void onCallBack(VelleTraResult result);
}
