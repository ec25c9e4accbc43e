/*
 * Asks the heimdallr/dBubbleButton route for bubble button data at a given level through a fresh
 * BffClient, handing the reply to the caller's callback. requestBubble is static; the singleton
 * instance is created once at class load.
 */
package safetyalert;

import app.net.BffClient;

import com.didiglobal.safetyToolkit.model.DBubbleButtonData;
import com.garvidor.didi.tnet.ResponseCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BubbleApi {
    @NotNull
    public static final BubbleApi instance;

    private BubbleApi() {
    }

    public static final void requestBubble(
            int level,
            @Nullable ResponseCallback<DBubbleButtonData> callback
    ) {
        String route = "heimdallr/dBubbleButton";

        new BffClient().callVarargs(route, callback, new BffClient.BffParam("level", level));
    }

    static {
        BubbleApi bubbleApi = new BubbleApi();
        instance = bubbleApi;
    }
}
