/*
 * Holds one named rectangular area (size, position, key and scene) and converts it to and from a
 * string-keyed map. fromMap fills every field, using defaults for absent keys. toMap writes back
 * the same key names, so its output parses again to the same field values.
 */
package app.model5;

import app.util8.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class AreaInfo extends BaseModel {
    private String areaName;
    private String areaKey;
    private double width;
    private double height;
    private double posX;
    private double posY;
    private String scene;

    /**
     * A missing or null key becomes an empty string or 0. A present value must already be a String
     * or a Double, because the casts do no conversion: an Integer width would throw
     * ClassCastException. Position is read from the short keys x and y.
     */
    public static AreaInfo fromMap(Map<String, Object> params) {
        AreaInfo info = new AreaInfo();
        info.areaName = params.containsKey("areaName") && null != params.get("areaName")
                ? (String) params.get("areaName") : "";
        info.areaKey = params.containsKey("areaKey") && null != params.get("areaKey")
                ? (String) params.get("areaKey") : "";
        info.width = params.containsKey("width") && null != params.get("width")
                ? (double) params.get("width") : 0;
        info.height = params.containsKey("height") && null != params.get("height")
                ? (double) params.get("height") : 0;
        info.posX = params.containsKey("x") && null != params.get("x")
                ? (double) params.get("x") : 0;
        info.posY = params.containsKey("y") && null != params.get("y")
                ? (double) params.get("y") : 0;
        info.scene = params.containsKey("scene") && null != params.get("scene")
                ? (String) params.get("scene") : "";
        return info;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> temp = new HashMap<>();
        temp.put("areaName", areaName);
        temp.put("areaKey", areaKey);
        temp.put("width", width);
        temp.put("height", height);
        temp.put("x", posX);
        temp.put("y", posY);
        temp.put("scene", scene);
        return temp;
    }

    public String getAreaName() { return areaName; }

    public double getHeight() { return height; }

    public double getWidth() { return width; }

    public double getPosX() { return posX; }

    public double getPosY() { return posY; }

}
