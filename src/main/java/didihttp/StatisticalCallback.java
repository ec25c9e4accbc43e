package didihttp;

/**
 * Told of each finished request of the network SDK, with its figures.
 */
public interface StatisticalCallback {

    void onStatistical(StatisticalContext context);
}
