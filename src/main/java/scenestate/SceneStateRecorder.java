package scenestate;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the state each map scene is in (by scene number): enter and refresh set it, reset drops it.
 */
public class SceneStateRecorder {
    private static final SceneStateRecorder INSTANCE = new SceneStateRecorder();

    private final Map<Integer, Integer> states = new HashMap<>();
    /** Who acts on the map (-1: nobody) and the scene it shows, as the scene last set them. */
    private int actor;
    private int scene;

    public static SceneStateRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void enter(int scene, int state) {
        states.put(scene, state);
    }

    public synchronized void refresh(int scene, int state) {
        states.put(scene, state);
    }

    public synchronized void setActor(int actor) {
        this.actor = actor;
    }

    public synchronized void setScene(int scene) {
        this.scene = scene;
    }

    public synchronized void reset(int scene) {
        states.remove(scene);
    }
}
