/*
 * Turns the three axis values of each sensor event into a single magnitude in units of standard
 * gravity. It notifies the registered listener whenever that magnitude exceeds 2.3.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    companion object {
        private const val SHAKE_THRESHOLD = 2.3
    }

    private var listener: OnShakeListener? = null

    fun setListener(listener: OnShakeListener?) {
        this.listener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // With no listener set, events are skipped before any math.
        listener?.let {
            val ax = event.values[0]
            val ay = event.values[1]
            val az = event.values[2]

            val gX = (ax / SensorManager.GRAVITY_EARTH).toDouble()
            val gY = (ay / SensorManager.GRAVITY_EARTH).toDouble()
            val gZ = (az / SensorManager.GRAVITY_EARTH).toDouble()

            // gForce will be close to 1 when there is no movement.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
            // Readings (20, 10, 5) give about (2.04, 1.02, 0.51) g and a magnitude of about 2.34,
            // so onShake fires.
            if (gForce > SHAKE_THRESHOLD) {
                it.onShake()
            }
        }
    }

    interface OnShakeListener {
        fun onShake()
    }
}
