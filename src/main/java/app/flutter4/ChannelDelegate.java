/*
 * Forwards Flutter channel calls, subscriptions and navigation to the ChannelHandler
 * implementation loaded through ServiceLocator, as one lazily created instance. If no
 * implementation is loaded, every method does nothing, and the given MethodChannel.Result is left
 * unanswered.
 */
package app.flutter4;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import app.services.ServiceLocator;

public final class ChannelDelegate implements ChannelHandler {
    /**
     * Looked up once, when the single instance is built; later registrations are not seen. A null
     * result is tolerated by the checks below.
     */
    private final ChannelHandler delegate = ServiceLocator.load(ChannelHandler.class).get();

    @Override
    public final void handleCall(Map<String, ?> map, final MethodChannel.Result result) {
        if (delegate != null) {
            delegate.handleCall(map, result);
        }
    }

    @Override
    public final void handleSubscribe(Map<String, ?> map, final MethodChannel.Result result) {
        if (delegate != null) {
            delegate.handleSubscribe(map, result);
        }
    }

    @Override
    public final void navigate(Context context, String path, HashMap<String, Object> params) {
        if (delegate != null) {
            delegate.navigate(context, path, params);
        }
    }

    private ChannelDelegate() {}

    public static final ChannelDelegate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs once, so exactly one instance is built.
     */
    private static final class InstanceHolder {
        static final ChannelDelegate INSTANCE = new ChannelDelegate();
    }
}
