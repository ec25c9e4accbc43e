package chat;

import android.content.Context;

import com.didiglobal.driver.order.model.NOrderInfo;

import app.ui.util.ToastUtil;

/** Opens the chat with an order's passenger from the in-trip message popup. */
public final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    /**
     * The chat page is the messaging engine's, and the engine here (IMEngine, a stand-in with no
     * server) holds no chat session for any order; so for an order the driver gets tip, which says
     * that the chat cannot be opened.
     */
    public static void openImPage(Context context, NOrderInfo order, String tip) {
        if (order != null) {
            ToastUtil.showNotice(tip);
        }
    }
}
