/*
 * Declares an inertial service that can report running, ready and calibrated states, and be reset.
 */
package app.inertial2;

public interface InertialService {

    boolean isRunning();

    boolean isReady();

    boolean isCalibrated();

    void reset();

}
