package scenestate;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the state each map scene is in (by scene number): enter and refresh set it, reset drops it.
 */
public class SceneStateRecorder {
    private static final SceneStateRecorder INSTANCE = new SceneStateRecorder();

    private final Map<Integer, Integer> states = new HashMap<>();

    public static SceneStateRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void enter(int scene, int state) {
        states.put(scene, state);
    }

    public synchronized void refresh(int scene, int state) {
        states.put(scene, state);
    }

    public synchronized void reset(int scene) {
        states.remove(scene);
    }
}
