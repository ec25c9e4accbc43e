/*
 * Scene checker contract with start, stop, pause and resume controls.
 */
package task.control;

public interface SceneChecker {

    void start();

    void stop();

    void pause();

    void resume();
}
