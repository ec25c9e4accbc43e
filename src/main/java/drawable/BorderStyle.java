package drawable;

/**
 * Border of a card element: its colour and its width in pixels (0 draws none).
 */
public class BorderStyle {
    private int color;
    private float width;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
