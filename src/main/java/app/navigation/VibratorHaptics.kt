/*
 * Gives haptic feedback: confirming plays a single 200 ms pulse, and cancelling plays a fixed
 * on/off pattern. The Vibrator system service is looked up lazily, on the first call that
 * vibrates.
 */
package app.navigation

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.util.SdkVersionChecker

class VibratorHaptics(private val context: Context, private val sdkVersionChecker: SdkVersionChecker): ActionListener {
    private val vibratorLazy: Lazy<Vibrator> = lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val vibrator by vibratorLazy

    override fun onConfirm() {
        val duration = 200L
        val amplitude = 10
        // VibrationEffect takes an amplitude from 1 to 255. On older versions the duration-only
        // call runs at the device's default strength.
        if (sdkVersionChecker.isAtLeastQ()){
            vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude))
        } else {
            vibrator.vibrate(duration)
        }
    }

    override fun onCancel() {
        // Vibrator patterns alternate off and on starting with off: wait 500 ms, then three 200 ms
        // pulses with 100 ms gaps. The -1 repeat index plays it once.
        val pattern = arrayOf(500L ,200L ,100L ,200L ,100L ,200L ,100L).toLongArray()
        vibrator.vibrate(pattern, -1)
    }

    companion object
}
