/*
 * Contract for a restartable timer reporting interval lengths and a lap count.
 */
package timing;

public interface Stopwatch {

    public void start();

    public long stop();

    public void reset();

    public int getLapCount();
}
