/*
 * Stand-in for the Bluetooth server of the map's bluetooth component (a device, not rebuilt): it
 * keeps its config and whether it runs, and advertises nothing; its callback is never told a state.
 */
package bluetooth;

import android.content.Context;

public class BluetoothManager {
    private BluetoothConfig config;
    private boolean running;
    private boolean visible;

    public void init(Context context, Object options) {
    }

    public void setConfig(BluetoothConfig config) {
        this.config = config;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void destroy() {
        running = false;
        config = null;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRunning() {
        return running;
    }
}
