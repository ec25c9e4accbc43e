/* Stand-in for the OAuth SDK's event listener (see oauth.OauthSdk); the app overrides none of its hooks. */
package oauth;

public interface OauthListener {
}
