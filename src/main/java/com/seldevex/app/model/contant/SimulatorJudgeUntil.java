/*
 * Reports whether the device has no default light sensor by asking the SensorManager system
 * service for Sensor.TYPE_LIGHT.
 */
package com.seldevex.app.model.contant;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SimulatorJudgeUntil {
    /**
     * 判断是否没有光线传感器
     */
    public static Boolean notHasLightSensorManager(Context mContext) {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A null sensor means none is present, which gives true.
        if (sensor == null) {
            return true;
        }
        return false;
    }
}
