package control;

/**
 * The grab (strive) controller that the service registry lists: start hands a new session to the
 * voice facade as the check that holds back going offline while a grab waits; the stopped flag
 * answers isRunning; reportStatus reports a grab's errno.
 */
public interface StriveControl {

    void start();

    void setStopped(boolean stopped);

    void reportStatus(int errno);

    boolean isRunning();
}
