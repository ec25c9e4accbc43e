/*
 * Builds a panel's frame (size, position and scene) from a loosely typed map that crosses the
 * Flutter boundary. Keys that are missing or hold null fall back to defaults, so a partial map
 * still yields a usable frame.
 */
package app.flutter.params;

import app.util8.BaseModel;

import java.util.Map;

public class PanelFrame extends BaseModel {
    private double width;
    private double height;
    private double x;
    private double y;
    private String scene;

    public static PanelFrame fromMap(Map<String, Object> data) {
        PanelFrame panel = new PanelFrame();
        // Each present value must already be a Double, because a boxed Integer would fail the
        // cast. For example, {"width": 120.0} gives width 120.0 and a height, x and y of 0.
        panel.width = data.containsKey("width") && null != data.get("width") ? (Double) data.get("width") : 0D;
        panel.height = data.containsKey("height") && null != data.get("height") ? (Double) data.get("height") : 0D;
        panel.x = data.containsKey("x") && null != data.get("x") ? (Double) data.get("x") : 0D;
        panel.y = data.containsKey("y") && null != data.get("y") ? (Double) data.get("y") : 0D;
        // A missing scene becomes an empty string, never null.
        panel.scene = data.containsKey("scene") && null != data.get("scene") ? (String) data.get("scene") : "";
        return panel;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
