package app.loginmodel;

import android.content.Context;

/**
 * A page that the login flow asks the app to open: the context to open it from, its title and its
 * address.
 */
public class LoginRequest {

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
