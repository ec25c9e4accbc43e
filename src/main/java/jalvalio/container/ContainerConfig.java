/*
 * Holds the settings for one container run: the DMMina container, its host Activity, and a mode,
 * state, delay and level.
 */
package jalvalio.container;

import android.app.Activity;

import com.didi.dimina.container.DMMina;

public class ContainerConfig {
    public DMMina container;
    public final Activity activity;
    public String mode;
    public int state;
    public int delayMs;

    public int level;

    /**
     * Starts with mode "all", state 0, a 500 ms delay and level 1.
     */
    public ContainerConfig(DMMina dmMina, Activity activity) {
        this.container = dmMina;
        this.activity = activity;
        this.mode = "all";
        this.state = 0;
        this.delayMs = 500;
        this.level = 1;
    }
}
