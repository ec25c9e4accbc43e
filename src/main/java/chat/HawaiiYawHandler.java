package chat;

import android.content.Context;

import com.didiglobal.driver.order.model.NOrderInfo;

import app.order.support.DriverChatHelper;

/** Opens the chat with an order's passenger from the in-trip message popup and the trip's detail. */
public final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    /**
     * The order's chat page, as orders' DriverChatHelper opens it (registerAndStartChat, the same
     * call); tip is its text for the page's phone button when the order hides the number.
     */
    public static void openImPage(Context context, NOrderInfo order, String tip) {
        DriverChatHelper.registerAndStartChat(context, order, tip);
    }
}
