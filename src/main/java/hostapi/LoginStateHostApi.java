package hostapi;

import java.util.HashMap;
import java.util.Map;

import app.login.check.LoginChecker;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The Flutter side asks on "com.didi.flutter.uni_api.LoginStateHostApi.checkLogin" whether the
 * driver is signed in; the answer comes back as {"result": true or false}.
 */
public class LoginStateHostApi {

    public static void setUp(BinaryMessenger messenger, LoginChecker api) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.LoginStateHostApi.checkLogin", new StandardMessageCodec());
        channel.setMessageHandler((message, reply) -> api.checkLogin(result -> {
            Map<String, Object> resMap = new HashMap<>();
            resMap.put("result", result);
            reply.reply(resMap);
        }));
    }
}
