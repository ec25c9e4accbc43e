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

    /** Margins are equal when all four sides are, as the skins compare them to skip a relayout. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarginInfo)) {
            return false;
        }
        MarginInfo other = (MarginInfo) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "MarginInfo{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
