package app.diagnostics;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Observable;

import common.LogUtil;
import errors.ErrorCode;

/**
 * Reads the accelerometer and gyroscope on a dedicated HandlerThread and publishes combined
 * readings to java.util.Observable observers. start() registers both sensors and resets timing,
 * onSensorChanged keeps the latest gyroscope values plus raw and filtered accelerometer values,
 * and once every registered sensor has reported and enough time has passed it notifies observers
 * with a MotionRecord. stop() unregisters the sensors and ends the thread. If neither sensor
 * registers, the ResultCallback receives SENSORS_UNAVAILABLE.
 */
class SensorMonitor extends Observable implements SensorEventListener {

    public static int counter = 5768;
    static String sepLabel;
    static String sensorServiceName;
    static String logTag;
    static String registerErrorMessage;
    static String alreadyRunningMessage;
    static String threadErrorMessage;
    static String registeredMessage;
    static String listenerErrorKey;
    static String oomTag;
    static String exceptionMessage;
    static String alreadyStartedMessage;
    static String threadName;
    static String unregisteredMessage;
    static String lowAccuracyMessage;

    /**
     * Receives the error report from start(); may be null, which start() checks.
     */
    private final ResultCallback listener;

    private Sensor accelerometer;
    private Sensor gyroscope;
    private SensorManager sensorManager;
    private HandlerThread sensorThread;
    /**
     * Uptime of the last published record; both the 100 ms spacing and each record's elapsed time
     * are measured from it.
     */
    private long lastEventTime = 0L;
    private boolean accelRegistered = false;
    private boolean gyroRegistered = false;
    /**
     * Gyroscope part ready; preset true when no gyroscope is registered so only the accelerometer
     * is awaited.
     */
    private boolean hasNewSample = false;
    /**
     * Accelerometer part ready; preset true when no accelerometer is registered.
     */
    private boolean motionDetected = false;
    /**
     * Latched true by the first event with accuracy 0 and cleared only by stop().
     */
    private boolean lowAccuracy = false;

    /**
     * The -1 values stay in every published record for a sensor that is not registered.
     */
    private float rawAccelX = -1.0f;
    private float rawAccelY = -1.0f;
    private float rawAccelZ = -1.0f;
    private float filteredX = -1.0f;
    private float filteredY = -1.0f;
    private float filteredZ = -1.0f;
    private float gyroX = -1.0f;
    private float gyroY = -1.0f;
    private float gyroZ = -1.0f;

    private float lastNanos = 0.0f;
    /**
     * Smoothed acceleration per axis, carried across calls to applyLowPass and not reset by
     * start().
     */
    private final float[] filterState = new float[]{0.0f, 0.0f, 0.0f};
    private int filterCount = 0;
    private boolean firstSample = true;

    static {
        initStrings(false);
    }

    /**
     * If getSystemService throws, sensorManager stays null, and start() needs it non-null.
     */
    public SensorMonitor(Application application, ResultCallback listener) {
        this.listener = listener;
        try {
            this.sensorManager = (SensorManager) application.getApplicationContext().getSystemService(sensorServiceName);
        } catch (Exception exception) {
            LogUtil.error(logTag, registerErrorMessage, exception);
            CrashReporter.report(exception);
        }
    }

    /**
     * Derives the mean event period as seconds since start divided by filterCount, then a0 = 0.18
     * / (period + 0.18). For 50 events in 1 s, period = 0.02 and a0 = 0.9, so the state moves 10%
     * toward each reading. The return value is the reading minus that smoothed state, the
     * fast-changing part. A NaN or infinite period counts as 0, giving a0 = 1 and leaving the
     * state unchanged.
     */
    private float[] applyLowPass(float[] values) {
        float t = (float) System.nanoTime();
        float period = 1.0f / (++this.filterCount / ((t - this.lastNanos) / 1.0E9f));
        float a0 = 0.18f / ((Float.isNaN(period) || Float.isInfinite(period) ? 0.0f : period) + 0.18f);
        float a1 = 1.0f - a0;
        float[] fArr = this.filterState;
        fArr[0] = fArr[0] * a0 + values[0] * a1;
        fArr[1] = fArr[1] * a0 + values[1] * a1;
        fArr[2] = a0 * fArr[2] + a1 * values[2];
        float[] filtered = {0.0f, 0.0f, 0.0f};
        filtered[0] = values[0] - this.filterState[0];
        filtered[1] = values[1] - this.filterState[1];
        filtered[2] = values[2] - this.filterState[2];
        // Only the returned values are cleared of NaN and infinity; filterState keeps whatever it
        // computed.
        if (Float.isNaN(filtered[0]) || Float.isInfinite(filtered[0])) {
            filtered[0] = 0.0f;
        }
        if (Float.isNaN(filtered[1]) || Float.isInfinite(filtered[1])) {
            filtered[1] = 0.0f;
        }
        if (Float.isNaN(filtered[2]) || Float.isInfinite(filtered[2])) {
            filtered[2] = 0.0f;
        }
        return filtered;
    }

    public static void initStrings(boolean decode) {
        if (decode) {
            initStrings(false);
        }
        sepLabel = StringDecoder.decryptString("");
        lowAccuracyMessage = StringDecoder.decryptString("");
        sensorServiceName = StringDecoder.decryptString("");
        logTag = StringDecoder.decryptString("");
        registerErrorMessage = StringDecoder.decryptString("");
        alreadyRunningMessage = StringDecoder.decryptString("");
        threadErrorMessage = StringDecoder.decryptString("");
        registeredMessage = StringDecoder.decryptString("");
        listenerErrorKey = StringDecoder.decryptString("");
        oomTag = StringDecoder.decryptString("");
        exceptionMessage = StringDecoder.decryptString("");
        alreadyStartedMessage = StringDecoder.decryptString("");
        threadName = StringDecoder.decryptString("");
        unregisteredMessage = StringDecoder.decryptString("");
    }

    public boolean isLowAccuracy() {
        return this.lowAccuracy;
    }

    /**
     * Returns true when already running or when a sensor is still registered, and false only when
     * the thread has no looper or no sensor registers.
     */
    synchronized boolean start() {
        if (this.sensorThread == null || !this.sensorThread.isAlive()) {
            if (this.accelRegistered || this.gyroRegistered) {
                LogUtil.warn(logTag, alreadyStartedMessage);
                return true;
            }
            // Types 1 and 4 are Sensor.TYPE_ACCELEROMETER and TYPE_GYROSCOPE; a missing sensor
            // gives null, and registerListener then returns false for it.
            this.accelerometer = this.sensorManager.getDefaultSensor(1);
            this.gyroscope = this.sensorManager.getDefaultSensor(4);
            this.sensorThread = new HandlerThread(threadName);
            this.sensorThread.start();
            Looper looper = this.sensorThread.getLooper();
            if (looper == null) {
                LogUtil.error(logTag, threadErrorMessage);
                return false;
            }
            // Events are delivered through this handler, so onSensorChanged runs on sensorThread,
            // not the main thread.
            Handler handler = new Handler(looper);
            // Rate 1 is SensorManager.SENSOR_DELAY_GAME.
            this.accelRegistered = this.sensorManager.registerListener(this, this.accelerometer, 1, handler);
            this.gyroRegistered = this.sensorManager.registerListener(this, this.gyroscope, 1, handler);
            LogUtil.info(logTag, registeredMessage + this.gyroRegistered + sepLabel + this.accelRegistered);
            if (!this.accelRegistered && !this.gyroRegistered) {
                LogUtil.error(logTag, unregisteredMessage);
                if (this.listener != null) {
                    this.listener.onValue(listenerErrorKey, ErrorCode.SENSORS_UNAVAILABLE);
                }
                // Quits the thread created above before reporting failure.
                stop();
                return false;
            }
            // A sensor that failed to register is treated as already delivered, so publishing
            // waits only on the ones that work.
            this.motionDetected = !this.accelRegistered;
            this.hasNewSample = !this.gyroRegistered;
            // Scrambles the counter; skipped while it keeps its initial value
            if (!this.gyroRegistered && counter <= 5767) {
                boolean done = false;
                do {
                    int value = counter;
                    int index = value + 130;
                    if (index == 352) {
                        counter = value + value + value;
                        done = true;
                    } else if (index == 158) {
                        counter = ((value ^ 0xa39) + value) * 108;
                        counter = counter * 21 >> 85;
                        done = true;
                    } else if (index == 19) {
                        counter = counter * 21 >> 85;
                        done = true;
                    }
                } while (!done);
            }
            // Restarts both clocks, so the first record waits 100 ms from here and the filter
            // period starts again from a count of zero.
            this.lastEventTime = SystemClock.uptimeMillis();
            this.lastNanos = (float) System.nanoTime();
            this.filterCount = 0;
            this.firstSample = true;
            return true;
        }
        LogUtil.warn(logTag, alreadyRunningMessage);
        return true;
    }

    /**
     * Unregisters each sensor only if it registered and drops its reference, so the next start()
     * fetches it again. quitSafely lets messages already due finish first.
     */
    public synchronized void stop() {
        if (this.gyroRegistered && this.gyroscope != null) {
            this.sensorManager.unregisterListener(this, this.gyroscope);
            this.gyroRegistered = false;
            this.gyroscope = null;
        }
        if (this.accelRegistered && this.accelerometer != null) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelRegistered = false;
            this.accelerometer = null;
        }
        // Cleared so the next run detects low accuracy afresh.
        this.lowAccuracy = false;
        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            this.sensorThread.quitSafely();
            this.sensorThread = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            long currentTime = SystemClock.uptimeMillis();
            // Accuracy 0 is SensorManager.SENSOR_STATUS_UNRELIABLE; the warning is logged once per
            // run.
            if (!this.lowAccuracy && sensorEvent.accuracy == 0) {
                LogUtil.warn(logTag, lowAccuracyMessage);
                this.lowAccuracy = true;
            }
            int sensorType = sensorEvent.sensor.getType();
            if (sensorType == 4) {
                if (this.gyroRegistered) {
                    this.gyroX = sensorEvent.values[0];
                    this.gyroY = sensorEvent.values[1];
                    this.gyroZ = sensorEvent.values[2];
                    this.hasNewSample = true;
                }
            } else if (sensorType == 1 && this.accelRegistered) {
                this.rawAccelX = sensorEvent.values[0];
                this.rawAccelY = sensorEvent.values[1];
                this.rawAccelZ = sensorEvent.values[2];
                float[] filtered = applyLowPass(sensorEvent.values);
                this.filteredX = filtered[0];
                this.filteredY = filtered[1];
                this.filteredZ = filtered[2];

                // The sign flip comes after filtering, so filterState keeps the sensor's own sign
                // convention.
                this.rawAccelX *= -1.0f;
                this.rawAccelY *= -1.0f;
                this.rawAccelZ *= -1.0f;
                this.filteredX *= -1.0f;
                this.filteredY *= -1.0f;
                this.filteredZ *= -1.0f;

                this.motionDetected = true;
            }

            // Publishes when both parts are ready and either 100 ms have passed or the shared
            // TimingClock.sampleCount is 1. With events at 40, 80 and 120 ms after lastEventTime,
            // the first record goes out at 120 ms with elapsedTime 120.
            if (this.hasNewSample && this.motionDetected &&
                    (currentTime - this.lastEventTime >= 100L || TimingClock.sampleCount == 1)) {
                long elapsedTime = currentTime - this.lastEventTime;
                this.lastEventTime = currentTime;
                // The record's type field is 2 when TimingClock.sampleCount was nonzero and 1
                // otherwise; that shared counter is then reset to zero.
                boolean wasActive = TimingClock.sampleCount != 0;
                TimingClock.sampleCount = 0;
                // java.util.Observable ignores notifyObservers unless setChanged was called first.
                this.setChanged();

                MotionRecord sample = new MotionRecord(
                        this.rawAccelX,
                        this.rawAccelY,
                        this.rawAccelZ,
                        this.filteredX,
                        this.filteredY,
                        this.filteredZ,
                        this.gyroX,
                        this.gyroY,
                        this.gyroZ,
                        this.lastEventTime,
                        wasActive ? 2 : 1,
                        this.firstSample,
                        elapsedTime
                );

                // Observers run synchronously on sensorThread.
                this.notifyObservers(sample);
                // Re-arms the readiness flags so the next record needs fresh data from each
                // registered sensor.
                this.hasNewSample = !this.gyroRegistered;
                this.motionDetected = !this.accelRegistered;
                this.firstSample = false;
            }
        } catch (OutOfMemoryError oom) {
            // Out-of-memory errors are only logged, not sent to CrashReporter.
            LogUtil.error(oomTag, oom.getMessage());
        } catch (Exception exception) {
            LogUtil.warn(logTag, exceptionMessage, exception);
            CrashReporter.report(exception);
        }
    }
}
