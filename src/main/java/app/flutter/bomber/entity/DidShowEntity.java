package app.flutter.bomber.entity;

import java.util.Map;

/**
 * A popup the Flutter side has shown (popupDidShow): its id and its content (JSON).
 */
public class DidShowEntity {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public static DidShowEntity fromMap(Map<String, Object> map) {
        DidShowEntity entity = new DidShowEntity();
        entity.id = (String) map.get("id");
        entity.content = (String) map.get("content");
        return entity;
    }
}
