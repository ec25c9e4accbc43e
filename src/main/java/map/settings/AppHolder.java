package map.settings;

import com.didichuxing.driver.app.SceneInfo2;

/** Event posted on the EventBus when the app switches to another scene (home, order broadcast, trip). */
public class AppHolder {

    public final SceneInfo2 app;

    public AppHolder(SceneInfo2 app) {
        this.app = app;
    }
}
