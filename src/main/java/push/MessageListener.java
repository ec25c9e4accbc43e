package push;

import java.util.Map;

/**
 * Told each push message: its title, its text and its data (the "payload" entry among them).
 */
public interface MessageListener {
    void onMessageReceived(String title, String content, Map<String, String> extra);
}
