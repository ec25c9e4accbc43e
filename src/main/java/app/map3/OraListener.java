/*
 * Receives a pickup hint message together with a long id.
 */
package app.map3;

import com.didi.map.sdk.proto.driver_gl.PickupHint;

public interface OraListener {

    void onPickupHint(long id, PickupHint info);
}
