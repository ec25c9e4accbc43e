package scenehost;

/** The page that hosts the app's scenes (home, order broadcast, trip) and tells which one is shown. */
public interface SceneHost {

    boolean isSolteTixScene();

    boolean isOrderServingScene();

    String getSceneName();
}
