/*
 * Mutable pair of start and end indices. Both read 0 until set, and nothing checks that the start
 * comes before the end.
 */
package app.traffic.model2;

public class RouteStatus {
    public int getEndIndex() {
        return endIndex;

    }

    private int endIndex;
    private int startIndex;

    public int getStartIndex() {
        return startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
