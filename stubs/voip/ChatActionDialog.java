/*
 * Stand-in for the calling engine's call chooser (the VoIP SDK, not part of this program and
 * served by no registry). With no engine here no VoIP call can be offered, so the chooser never
 * shows and the caller goes on with its plain phone flow.
 */
package voip;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public final class ChatActionDialog {

    private static final ChatActionDialog INSTANCE = new ChatActionDialog();

    private ChatActionDialog() {
    }

    public static ChatActionDialog getInstance() {
        return INSTANCE;
    }

    /** Whether the chooser showed; never, as no call can be made here. The phone option is not offered. */
    public boolean show(Activity activity, Map<String, Object> params, View.OnClickListener onPhone) {
        return false;
    }
}
