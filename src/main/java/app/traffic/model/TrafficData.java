/*
 * Plain mutable holder of a color and a pair of indices, with a toString that prints all three
 * fields.
 */
package app.traffic.model;

public class TrafficData {
    public int color;
    public int fromIndex;
    public int toIndex;

    @Override
    public String toString() {
        return "TrafficData{" +
                "color=" + color +
                ", fromIndex=" + fromIndex +
                ", toIndex=" + toIndex +
                '}';
    }
}
