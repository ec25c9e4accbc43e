/*
 * Stand-in for the OAuth SDK's page request (see oauth.OauthSdk): the page the SDK asks the app
 * to open, with its title and the context to open it from. Called members only.
 */
package loginmodel;

import android.content.Context;

public final class LoginRequest {
    private final Context context;
    private final String title;
    private final String url;

    public LoginRequest(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
