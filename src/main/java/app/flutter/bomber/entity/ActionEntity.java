package app.flutter.bomber.entity;

import java.util.Map;

/**
 * An action taken in a bomber popup (for "openUrl", the page to open), as the Flutter side sends
 * it on handleSceneAction.
 */
public class ActionEntity {
    private String action;
    private String url;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public static ActionEntity fromMap(Map<String, Object> map) {
        ActionEntity entity = new ActionEntity();
        entity.action = (String) map.get("action");
        entity.url = (String) map.get("url");
        return entity;
    }
}
