/*
 * Callback that takes an AuthenticationChangeEvent when authentication state changes.
 */
package app.sdk.callbacks;

import com.didichuxing.swarm.toolkit.AuthenticationChangeEvent;

public interface AuthenticationListener {

    void onAuthenticationStateChanged(AuthenticationChangeEvent changeEvent);

}
