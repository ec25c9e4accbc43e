/*
 * Describes one tunnel along a path: start and end indexes, end-point objects, a length, a travel
 * speed and a finished flag. The constructor alone fixes the start index and speed. Setters fill
 * in the end index, points, length and flag, and reportProductivity reads the points and length.
 */
package app.inertial;

public class TunnelSegment {

    private com.didichuxing.bigdata.dp.locsdk.d_2 startPoint;
    private com.didichuxing.bigdata.dp.locsdk.d_2 endPoint;
    private int startIndex;
    private int endIndex;
    private double length;
    private float speed; // 隧道行驶速度（米/秒）
    private boolean finished;

    public TunnelSegment(int start, int end, int speed) {
        startIndex = start;
        endIndex = end;
        finished = false;
        // Example: 72 km/h gives 72 * 1000 / 3600 = 20 m/s. Float arithmetic keeps fractions, so
        // 50 km/h gives about 13.89.
        this.speed = speed * 1000.0F / 3600.0F; // km/h 转换为 m/s
    }

    public void setStartPoint(com.didichuxing.bigdata.dp.locsdk.d_2 point) {
        startPoint = point;
    }

    public void setEndPoint(com.didichuxing.bigdata.dp.locsdk.d_2 point) {
        endPoint = point;
    }

    public void setEndIndex(int index) {
        endIndex = index;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setLength(double len) {
        length = len;
    }

    public double getLength() {
        return length;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public com.didichuxing.bigdata.dp.locsdk.d_2 getStartPoint() {
        return startPoint;
    }

    public com.didichuxing.bigdata.dp.locsdk.d_2 getEndPoint() {
        return endPoint;
    }
}
