package listener;

import android.view.View;

/**
 * Hears the events of a list's rows: which event, the view it came from, the row's position and
 * the event's values. Returns true when the event was handled.
 */
public interface ItemEventListener {
    boolean onEventNotify(String eventId, View srcView, int position, Object... params);
}
