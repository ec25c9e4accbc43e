package app.launcher;

import android.content.Context;
import android.os.Bundle;

import app.router.RouterFacade;

/**
 * Opens an app page by its route address (such as the safety toolkit's unidriver://velveBex
 * pages or a dialog's action), handing it the arguments given.
 */
public final class SafeToolLauncher {

    private SafeToolLauncher() {
    }

    public static void launch(Context context, String url, Bundle arguments) {
        RouterFacade.getRouter(url).putExtras(arguments).start(context);
    }
}
