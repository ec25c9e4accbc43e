package push;

import java.util.Map;

import log.Logging;

/**
 * The push SDK's centre: it keeps what the app gave it (the parameter providers and the token and
 * message listeners), hands each token and message that the push service delivers on to them, and
 * gives PushRpc the signed-in driver for its requests.
 */
public final class PushCenter {

    private static final PushCenter INSTANCE = new PushCenter();

    private volatile ParamsProvider paramsProvider;
    private volatile UserParamsProvider userParamsProvider;
    private volatile TokenListener tokenListener;
    private volatile MessageListener messageListener;

    private PushCenter() {
    }

    public static PushCenter getInstance() {
        return INSTANCE;
    }

    public void setParamsProviders(ParamsProvider paramsProvider, UserParamsProvider userParamsProvider) {
        this.paramsProvider = paramsProvider;
        this.userParamsProvider = userParamsProvider;
    }

    public void setTokenListener(TokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    UserParams getUserParams() {
        UserParamsProvider provider = userParamsProvider;
        return provider == null ? null : provider.getUserParams();
    }

    /** A token from the push service: kept and told to the app. */
    public void onTokenReceived(String token) {
        Logging.log(0, "push token received");
        PushTokenProvider.onTokenReceived(token);
        TokenListener listener = tokenListener;
        if (listener != null) {
            listener.onTokenReceived(token);
        }
    }

    /** A message from the push service, told to the app. */
    public void onMessageReceived(String title, String content, Map<String, String> extra) {
        MessageListener listener = messageListener;
        if (listener != null) {
            listener.onMessageReceived(title, content, extra);
        } else {
            Logging.log(0, "push message dropped: no listener");
        }
    }
}
