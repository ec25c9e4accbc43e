package app.flutter.bomber.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * What the Flutter side asks popups for (getPopupRequestParams): the scene and the request params.
 */
public class PopupRequestParams {
    private String scene;
    private Map<String, Object> params;

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        map.put("params", params);
        return map;
    }
}
