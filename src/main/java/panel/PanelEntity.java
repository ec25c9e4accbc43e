package panel;

/**
 * The serving page's panel as the Flutter page lays it out, in dp: its left and top edges, its
 * distance from the bottom, whether it is expanded, and the map's zoom scale (0..1 applies, any
 * other value leaves the zoom).
 */
public class PanelEntity {
    private final double x;
    private final double y;
    private final double bottom;
    private final boolean expanded;
    private final double scale;

    public PanelEntity(double x, double y, double bottom, boolean expanded, double scale) {
        this.x = x;
        this.y = y;
        this.bottom = bottom;
        this.expanded = expanded;
        this.scale = scale;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getBottom() {
        return bottom;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public double getScale() {
        return scale;
    }

    @Override
    public String toString() {
        return "PanelEntity{x=" + x + ", y=" + y + ", bottom=" + bottom + ", expanded=" + expanded + ", scale=" + scale + "}";
    }
}
