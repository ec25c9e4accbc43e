/*
 * Keeps the latest accelerometer, orientation and pressure readings in a process-wide singleton,
 * so other code can poll them without registering listeners of its own. start() registers one
 * listener per sensor type on the first matching sensor. Each listener overwrites its fields on
 * every event, and the getters return whatever was last written, or 0 before any event. stop()
 * unregisters only the listeners whose registration succeeded, and the fields keep their last
 * values afterwards.
 */
package com.didiglobal.driver.core.support.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.List;

public final class SensorMonitor {

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * makes sure a single instance is created even with concurrent callers.
     */
    private static final class SingletonHolder {
        static final SensorMonitor instance = new SensorMonitor();
    }

    private SensorManager sensorManager;

    /**
     * Last values written by the listeners below; they stay 0 until the first event and are not
     * reset by stop().
     */
    private float accelerationX;
    private float accelerationY;
    private float accelerationZ;
    private float orientationX;
    private float orientationY;
    private float orientationZ;
    private float pressure;//压力值

    /**
     * Each records whether registerListener returned true, so stop() unregisters only what was
     * actually registered.
     */
    private boolean accelerometerRegistered;
    private boolean orientationRegistered;
    private boolean pressureRegistered;
    /**
     * Reflects start/stop calls, not registration success: it is true after start() even on a
     * device with none of the three sensors.
     */
    private volatile boolean running;

    private SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The three accelerometer axes in m/s², gravity included.
            accelerationX = event.values[0];
            accelerationY = event.values[1];
            accelerationZ = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            orientationX = event.values[0];
            orientationY = event.values[1];
            orientationZ = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private SensorEventListener pressureListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Pressure events carry one value, in hPa.
            pressure = event.values[0];
        }
    };

    public void start() {
        running = true;

        // Only the first sensor of each type is used; an empty or null list leaves that flag
        // false.
        List<Sensor> accelerometerList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (accelerometerList != null && accelerometerList.size() > 0) {
            Sensor accelerometerSensor = accelerometerList.get(0);
            accelerometerRegistered = sensorManager.registerListener(accelerometerListener, accelerometerSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            accelerometerRegistered = false;
        }

        List<Sensor> orientationList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if (orientationList != null && orientationList.size() > 0) {
            Sensor orientationSensor = orientationList.get(0);
            orientationRegistered = sensorManager.registerListener(orientationListener, orientationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            orientationRegistered = false;
        }

        List<Sensor> pressureList = sensorManager.getSensorList(Sensor.TYPE_PRESSURE);
        if (pressureList != null && pressureList.size() > 0) {
            Sensor pressureSensor = pressureList.get(0);
            pressureRegistered =  sensorManager.registerListener(pressureListener, pressureSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            pressureRegistered = false;
        }
    }

    public void stop() {
        // Cleared before unregistering, so isRunning turns false even if unregistering throws.
        running = false;
        try {
            if (accelerometerRegistered) {
                sensorManager.unregisterListener(accelerometerListener);
            }

            if (orientationRegistered) {
                sensorManager.unregisterListener(orientationListener);
            }

            if (pressureRegistered) {
                sensorManager.unregisterListener(pressureListener);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private SensorMonitor() {
        // The application context is used so the singleton holds no activity.
        sensorManager = (SensorManager) DriverApplication.getInstance().
                getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static SensorMonitor getInstance() {
        return SingletonHolder.instance;
    }

    public float getAccelerationX() {
        return accelerationX;
    }

    public float getAccelerationY() {
        return accelerationY;
    }

    public float getAccelerationZ() {
        return accelerationZ;
    }

    public float getPressure() {
        return pressure;
    }

    public float getOrientationY() {
        return orientationY;
    }

    public float getOrientationZ() {
        return orientationZ;
    }

    public float getOrientationX() {
        return orientationX;
    }

    public boolean isRunning() {
        return running;
    }
}
