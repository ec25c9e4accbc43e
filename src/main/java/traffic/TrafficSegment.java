package traffic;

/**
 * A part of a line in one traffic colour, from point index start to end.
 */
public class TrafficSegment {
    public int color;
    public int start;
    public int end;
}
