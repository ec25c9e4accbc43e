package voipapi;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * The app's VoIP calls, as the service registry hands them out: the call method chooser, the
 * calling messages and pushes, and a refresh of the call state.
 */
public interface VoipComponent {

    /** Shows the chooser of how to call; false when calls can't be set up. */
    boolean showCallMethodDialog(Activity activity, Map<String, Object> queryParams, View.OnClickListener closeCallback);

    void handleMessage(String text);

    void onPushClick(Context context, String information);

    void onLinkPush(Context context, String createdAt);

    void refreshState();
}
