/*
 * Stand-in for the bluetooth component's read data (see BluetoothManager): the car's position,
 * bearing and speed that a reader would get.
 */
package bluetooth;

import com.didi.common.map.model.LatLng;

public class BluetoothReadData {
    private LatLng latLng;
    private float bearing;
    private float speed;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "BluetoothReadData{latLng=" + latLng + ", bearing=" + bearing + ", speed=" + speed + "}";
    }
}
