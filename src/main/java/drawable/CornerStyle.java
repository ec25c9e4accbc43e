package drawable;

/**
 * Corner radii of a card element, in pixels, one per corner.
 */
public class CornerStyle {
    private float leftTop;
    private float rightTop;
    private float rightBottom;
    private float leftBottom;

    /** Sets all four corners. */
    public void setRadius(float radius) {
        leftTop = rightTop = rightBottom = leftBottom = radius;
    }

    public float getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(float leftTop) {
        this.leftTop = leftTop;
    }

    public float getRightTop() {
        return rightTop;
    }

    public void setRightTop(float rightTop) {
        this.rightTop = rightTop;
    }

    public float getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(float rightBottom) {
        this.rightBottom = rightBottom;
    }

    public float getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(float leftBottom) {
        this.leftBottom = leftBottom;
    }

    /** Radii as x,y pairs from the top-left corner clockwise, as Path.addRoundRect takes them. */
    public float[] toRadii() {
        return new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
    }
}
