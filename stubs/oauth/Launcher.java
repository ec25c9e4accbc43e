/* Stand-in for the OAuth SDK's page launcher (see oauth.OauthSdk): the app opens the page asked for. */
package oauth;

import loginmodel.LoginRequest;

public interface Launcher {
    void launch(LoginRequest request);
}
