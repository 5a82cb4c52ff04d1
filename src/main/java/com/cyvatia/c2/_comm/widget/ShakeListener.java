/*
 * Turns sensor readings into shake events. A sample that arrives less than 70 ms after the last
 * accepted one is dropped, and each accepted sample is compared with the previous one. The last
 * accepted time and the x, y, z values are state shared across calls.
 */
package com.cyvatia.c2._comm.widget;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeListener implements SensorEventListener {

    private OnShakeListener shakeListener;

    private long lastUpdateTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        if (timeInterval < 70){
            return;
        }
        lastUpdateTime = currentUpdateTime;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // The size of the change in x, y, z is divided by the interval in ms and scaled by 10000.
        // A change of 30 over 100 ms gives 3000 and fires; a change of 3 gives 300 and does not.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
                / timeInterval * 10000;
        if (speed >= 3000){
            // The shake is reported only when a shake listener is present.
            if (shakeListener != null) {
                shakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OnShakeListener {
        void onShake();
    }

}
