package db;

/**
 * A serving page that can be left: quitServingScene ends the serving scene, idle when no order is
 * left to serve.
 */
public interface IServingPageState {

    void quitServingScene(boolean isIdle);
}
