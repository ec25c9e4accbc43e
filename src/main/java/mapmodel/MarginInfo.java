package mapmodel;

/**
 * The margins, in pixels, that the map keeps clear of cards and buttons on each side when it
 * places the route and markers.
 */
public class MarginInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public MarginInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "MarginInfo{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
