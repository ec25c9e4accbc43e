package app.flutter.bomber.entity;

import java.util.Map;

/**
 * A popup the Flutter side failed to show (showPopupFailed): its content, style and source, so
 * the native side can show it instead.
 */
public class FailedEntity {
    private String content;
    private String style;
    private String source;

    public String getContent() {
        return content;
    }

    public String getStyle() {
        return style;
    }

    public String getSource() {
        return source;
    }

    public static FailedEntity fromMap(Map<String, Object> map) {
        FailedEntity entity = new FailedEntity();
        entity.content = (String) map.get("content");
        entity.style = (String) map.get("style");
        entity.source = (String) map.get("source");
        return entity;
    }
}
