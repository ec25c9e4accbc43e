/* Stand-in for the privacy SDK's settings (see privacy.PrivacySdk). Called members only. */
package privacy;

public final class PrivacyConfig {
    public WebOpener webOpener;
    public StyleProvider styleProvider;
    public UserProvider userProvider;
    public AccountDeleteAction accountDeleteAction;
    public ContextProvider contextProvider;
    public boolean showBanner;
    public boolean requireConsent;
    public int themeResId;
}
