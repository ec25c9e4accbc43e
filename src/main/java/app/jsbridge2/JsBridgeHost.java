package app.jsbridge2;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

/**
 * The web view that a bridge callback answers: it runs script in the page, hands results sent
 * under a string id to the page, and records what was sent.
 */
public interface JsBridgeHost {
    void evaluateScript(String script);

    void sendCallback(CallbackData callbackData);

    FusionRuntimeInfo getRuntimeInfo();
}
