/* Stand-in for the OAuth SDK's error handler (see oauth.OauthSdk); the app overrides none of its hooks. */
package oauth;

public interface OauthErrorHandler {
}
