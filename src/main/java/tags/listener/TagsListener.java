/*
 * Implements OrderApi by storing and clearing paused ids in the SolteTixConfigStore singleton.
 */
package tags.listener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.order.config.SolteTixConfigStore;
import app.dravitro.order.OrderApi;

public final class TagsListener implements OrderApi {

    @Override
    public void pauseOrder(@Nullable List<String> tags) {
        // Copies into a fresh ArrayList so the store never holds the caller's list; a null
        // argument stores an empty list.
        ArrayList<String> list = new ArrayList<>();
        if (tags != null) {
            for (String str : tags) {
                list.add(str);
            }
        }
        SolteTixConfigStore.getInstance().setPausedOrderIds(list);
    }

    @Override
    public void resumeOrder() {
        SolteTixConfigStore.getInstance().clearPausedOrderIds();
    }

}
