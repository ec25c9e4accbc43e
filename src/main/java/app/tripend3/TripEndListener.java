/*
 * Single completion callback that both TripEndView and ActivityHost extend.
 */
package app.tripend3;

public interface TripEndListener {
    public void onCompleted();
}
