/*
 * Compares a count against a threshold fixed at construction. With a threshold of 3, counts of 3
 * or more pass and 2 fails.
 */
package app.threshold;

/**
 * 阈值检查。
 */
public final class ThresholdCheck implements Bounded<Integer> {

    private int mPassengerCount;

    public ThresholdCheck(int passengerCount) {
        mPassengerCount = passengerCount;
    }

    /**
     * 是否达到阈值（阈值不大于 0 时视为未达到）
     */
    public boolean isAtLeastThreshold(int passengerCount) {
        return mPassengerCount > 0 && passengerCount >= mPassengerCount;
    }
}
