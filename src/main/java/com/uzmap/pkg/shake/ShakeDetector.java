/*
 * Detects shakes from the accelerometer and notifies registered listeners. A single shared
 * instance keeps the application context. Adding the first listener registers with the sensor
 * service, and removing the last one unregisters. Each sensor event at least 70 ms after the last
 * handled one is compared with the previous reading. When the computed speed reaches THRESHOLD,
 * the device vibrates and every listener is called from a copy of the list.
 */
package com.uzmap.pkg.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

public class ShakeDetector implements SensorEventListener {
    private static final int UPDATE_INTERVAL = 70;
    private static final int THRESHOLD = 3000;
    private static ShakeDetector instance;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private Context context;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;
    private List<ShakeListener> listeners = new ArrayList<ShakeListener>();
    private boolean listening;

    private ShakeDetector(Context ctx) {
        // The application context is kept so the shared instance never holds on to an Activity.
        this.context = ctx != null ? ctx.getApplicationContext() : null;
    }

    /**
     * Only the first call's context is kept. If it was null, startListening returns early each
     * time and listening stays false.
     */
    public final static ShakeDetector getInstance(Context context) {
        if (instance == null) {
            instance = new ShakeDetector(context);
        }
        return instance;
    }

    private void startListening() {
        if (context == null) {
            return;
        }
        if (sensorManager == null) {
            try {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            } catch (Exception e) {
            }
        }
        Sensor sensor = null;
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // Without an accelerometer, listening is still set to true, so later additions do not
        // retry and no events arrive.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
        listening = true;
    }

    private void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        listening = false;
    }

    public void addListener(ShakeListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            // Registration happens only when not already listening; adding a listener twice has no
            // effect.
            if (!isListening()) {
                startListening();
            }
        }
    }

    public void removeListener(ShakeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            // This also runs when the removed listener was not in the list, so an empty list
            // always ends listening.
            if (listeners.isEmpty()) {
                stopListening();
            }
        }
    }

    public boolean isListening() {
        return listening;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // lastUpdateTime starts at 0, so the first event always passes. Its delta is taken against
        // the initial zero reading.
        long currentTime = System.currentTimeMillis();
        long diffTime = (currentTime - lastUpdateTime);
        if (diffTime < UPDATE_INTERVAL) {
            return;
        }
        lastUpdateTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;

        // Change in acceleration per elapsed time, scaled for comparison with the threshold
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY +
                deltaZ * deltaZ) / diffTime * 10000;

        // For example, a change of magnitude 3 over 100 ms gives 3 / 100 * 10000 = 300, which is
        // no shake. A change of 21 over 70 ms gives exactly 3000, which counts.
        if (speed >= THRESHOLD) {
            vibrate();
        }
    }

    private void vibrate() {
        // With no listeners a shake triggers neither vibration nor callbacks.
        if (listeners.isEmpty()) {
            return;
        }
        if (vibrator == null) {
            try {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (vibrator != null) {
            // The pattern is wait 500 ms, vibrate 200, wait 500, vibrate 200; -1 means it does not
            // repeat.
            vibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
        }
        // The listeners are called on a copy taken under the lock, so a listener may add or
        // remove itself from onShake.
        List<ShakeListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<ShakeListener>(listeners);
        }
        for (ShakeListener listener : copy) {
            listener.onShake();
        }
    }

    /**
     * onShake runs once per detected shake, after the vibration has been requested.
     */
    public interface ShakeListener {
        public void onShake();
    }
}
