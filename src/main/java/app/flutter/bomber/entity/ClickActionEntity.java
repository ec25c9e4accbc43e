package app.flutter.bomber.entity;

import java.util.Map;

/**
 * A click on a shown popup (popupClickAction): the popup's id and the click's extras.
 */
public class ClickActionEntity {
    private String id;
    private Map<String, Object> extras;

    public String getId() {
        return id;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    @SuppressWarnings("unchecked")
    public static ClickActionEntity fromMap(Map<String, Object> map) {
        ClickActionEntity entity = new ClickActionEntity();
        entity.id = (String) map.get("id");
        entity.extras = (Map<String, Object>) map.get("extras");
        return entity;
    }
}
