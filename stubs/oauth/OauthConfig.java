/* Stand-in for the OAuth SDK's settings (see oauth.OauthSdk). Called members only. */
package oauth;

public final class OauthConfig {
    public OauthListener listener;
    public Launcher launcher;
    public String appName;
    public OauthErrorHandler errorHandler;
}
