package app.calratro;

import android.content.Context;

import java.util.HashMap;

/**
 * Url router that Flutter route handlers are registered with.
 */
public interface Router2 {
    boolean open(Context activity, String str);

    boolean openWithParams(Context activity, String str, HashMap<String, Object> hashMap);

    Router2 register(com.didi.flutter.nacho.NachoPageRoute handler);
}
