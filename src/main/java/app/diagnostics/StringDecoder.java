package app.diagnostics;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import common.LogUtil;
import stats.Statistics;
import stats.Timing;

/**
 * Collects up to 128 records from a SensorSession as an Observer and turns them into encoded
 * orientation and timing statistics. start() starts the session and subscribes; update() appends
 * records, tells the listener once 16 are held, and at 128 stops the session and runs
 * computeOrientation on a background executor. fetchResult waits for that task or computes inline.
 * The computing flag keeps two computations from running together, and the gaps set holds the
 * flagged intervals from the latest computation for serializeGaps. decryptString also lives here
 * and fills the string fields of each class's initStrings.
 */
public class StringDecoder implements Observer {
    static String startMessage;
    static String errorTag;
    static String sampleLogPrefix;
    static String durationSuffix;
    static String failureMessage;
    static String failureTag;
    static String logTag;
    static String interruptMessage;
    static String noListenerMessage;
    static String updateErrorMessage;
    static String durationLabel;

    /**
     * Filled by update() and copied before computation; cleared only by reset().
     */
    private ArrayList samples;
    /**
     * Insertion-ordered pairs of sample index and raw time gap, rebuilt by each computation.
     */
    private Set gaps;
    private Future pendingTask;
    private boolean active;
    /**
     * Set when the 16-sample notification fires, so it fires once per collection; cleared by
     * reset().
     */
    private boolean batchFull;
    private SensorSession session;
    /**
     * Baseline for the first record's time delta; set at construction and by reset().
     */
    private long lastTimestamp;
    private ResultCallback listener;
    private AtomicBoolean computing;

    static {
        initStrings(false);
    }

    public StringDecoder(Application application, ResultCallback callback) {
        this.samples = new ArrayList();
        this.gaps = new LinkedHashSet();
        this.computing = new AtomicBoolean(false);
        LogUtil.info(logTag, startMessage);
        this.lastTimestamp = SystemClock.uptimeMillis();
        this.session = new SensorSession(application, callback);
        this.listener = callback;
    }

    /**
     * Returns null only when another computation holds the flag; with fewer than two samples, or
     * on an exception, it returns an empty result with zero counts.
     */
    private common.BatchResult computeOrientation() {
        try {
            ArrayList localCopy;
            if (this.samples != null && this.samples.size() > 1) {
                // Works on a copy so records appended during the loop do not change it.
                localCopy = new ArrayList();
                localCopy.addAll(this.samples);
                if (!this.computing.compareAndSet(false, true)) {
                    return null;
                }
                this.gaps.clear();

                try {
                    long startTime = SystemClock.uptimeMillis();
                    // Arrays are sized by Timing.computeSampleCount and the loop stops once they
                    // are full, so extra records are ignored and slots past the copy's size stay
                    // 0.
                    int sampleCount = (int) Timing.computeSampleCount(localCopy.size());
                    long precedingTime = this.lastTimestamp;
                    int index = 0;
                    float[] shoulderPitch = new float[sampleCount];
                    float[] orientations = new float[sampleCount];
                    float[] topShoulderRoll = new float[sampleCount];
                    float[] durations = new float[sampleCount];

                    common.BatchResult result;
                    Iterator sampleIterator = localCopy.iterator();
                    while (sampleIterator.hasNext()) {
                        SampleRecord sampleRecord = (SampleRecord) sampleIterator.next();
                        float[] rotationMatrix = new float[9];
                        float[] inclinationMatrix = new float[9];
                        // Passes each record's values and deltas as the two vectors of
                        // getRotationMatrix, which returns false when no matrix can be derived.
                        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, sampleRecord.getValues(), sampleRecord.getDeltas())) {
                            float[] orientationAngles = new float[3];
                            SensorManager.getOrientation(rotationMatrix, orientationAngles);
                            float s0 = (float) Math.toDegrees((double) orientationAngles[0]);
                            float s1 = (float) Math.toDegrees((double) orientationAngles[1]);
                            float s2 = (float) Math.toDegrees((double) orientationAngles[2]);
                            // Azimuth is negated and wrapped into 0 to 360: 30 degrees becomes
                            // 330, and -90 becomes 90.
                            float s0mod = s0 * -1.0F;
                            if (s0mod < 0.0F) {
                                s0mod += 360.0F;
                            }
                            shoulderPitch[index] = s0mod;
                            orientations[index] = s1 * -1.0F;
                            topShoulderRoll[index] = s2;
                            // Time since the previous record, never negative; the first one is
                            // measured from lastTimestamp.
                            long delta = Math.max(0L, sampleRecord.getTimestamp() - precedingTime);
                            // A flagged record after the first uses its own duration and logs a
                            // gap: previous 1000, flagged at 1500 with duration 40 stores 40 and
                            // the pair (index, 500).
                            if (sampleRecord.isFlagged() && index != 0) {
                                delta = Math.max(0L, sampleRecord.getDuration());
                                this.gaps.add(new Pair(index, sampleRecord.getTimestamp() - precedingTime));
                            }

                            durations[index] = (float) delta;
                            long endTime = SystemClock.uptimeMillis();
                            long timestamp = sampleRecord.getTimestamp();
                        } else {
                            shoulderPitch[index] = 0.0F;
                            orientations[index] = 0.0F;
                            topShoulderRoll[index] = 0.0F;
                        }

                        // Advances even for a failed record so the next delta spans only one step.
                        precedingTime = sampleRecord.getTimestamp();
                        index++;
                        if (index >= sampleCount) {
                            break;
                        }
                    }

                    Pair meanShoulderPitch = Statistics.encode(shoulderPitch);
                    Pair meanOrientation = Statistics.encode(orientations);
                    Pair meanTopShoulderRoll = Statistics.encode(topShoulderRoll);
                    Pair meanDuration = Statistics.encodeWithOffset(durations, 0.0F);
                    String encodedOrientation = (String) meanShoulderPitch.first + "" + (String) meanOrientation.first + "" + (String) meanTopShoulderRoll.first;
                    Pair encoded = new Pair(encodedOrientation, (String) meanDuration.first);
                    // Sums the Long parts of the three angle encodings; the duration encoding's
                    // Long is not included.
                    long total = (Long) meanShoulderPitch.second + (Long) meanOrientation.second + (Long) meanTopShoulderRoll.second;
                    long elapsed = SystemClock.uptimeMillis() - startTime;
                    LogUtil.info(logTag, sampleLogPrefix + sampleCount + "" + localCopy.size());
                    LogUtil.info(logTag, durationLabel + elapsed + durationSuffix);
                    result = new common.BatchResult(encoded, total, (long) sampleCount);
                    return result;
                } catch (Exception exception) {
                    LogUtil.warn(logTag, failureMessage, exception);
                    CrashReporter.report(exception);
                    Long defaultTimestamp = 0L;
                    // The finally below clears the flag on success and on failure alike.
                    common.BatchResult result = new common.BatchResult(new Pair("", ""), defaultTimestamp, defaultTimestamp);
                    return result;
                } finally {
                    this.computing.set(false);
                }
            }

            // Fewer than two samples gives the empty result without taking the flag.
            Long zero = 0L;
            return new common.BatchResult(new Pair("", ""), zero, zero);
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Starts a task only when none is pending; each call makes a single-thread executor, and
     * shutdown lets the submitted task finish before its thread ends. Exceptions are swallowed.
     */
    private void startTask() {
        try {
            if (this.pendingTask == null || this.pendingTask.isCancelled() || this.pendingTask.isDone()) {
                ExecutorService executor = Executors.newFixedThreadPool(1);
                this.pendingTask = executor.submit(new BatchTask());
                executor.shutdown();
            }
        } catch (Exception ignored) {
        }
    }

    public static char[] xorKey;
    /**
     * Builds the 32767-entry key table on the first call, then XORs each input char with the table
     * entry at the same position; inputs longer than the table would index past it.
     */
    public static String decryptString(String string) {
        if (xorKey == null) {
            xorKey = new char[32767];
            int prev = 3;
            for (int i = 0; i < 0x7FFF; i++) {
                prev = (prev + (prev ^ i) + 95) % 63;
                xorKey[i] = (char) prev;
            }
        }
        char[] decodedSize = new char[string.length()];
        char[] stringChars = string.toCharArray();
        for (int i = 0; i < string.length(); i++) {
            decodedSize[i] += (char) (stringChars[i] ^ xorKey[i]);
        }
        return new String(decodedSize);
    }

    public static void initStrings(boolean decode) {
        if (decode) {
            initStrings(false);
        }
        startMessage = decryptString("");
        errorTag = decryptString("");
        sampleLogPrefix = decryptString("");
        durationSuffix = decryptString("");
        failureMessage = decryptString("");
        failureTag = decryptString("");
        logTag = decryptString("");
        interruptMessage = decryptString("");
        noListenerMessage = decryptString("");
        updateErrorMessage = decryptString("");
        durationLabel = decryptString("");
    }


    /**
     * Interrupts a task still running; the reference is dropped whether or not it was running.
     */
    private void cancelTask() {
        if (this.pendingTask != null) {
            if (!this.pendingTask.isCancelled() && !this.pendingTask.isDone())
                this.pendingTask.cancel(true);
            this.pendingTask = null;
        }
    }

    /**
     * Writes each gap's index and value, each followed by a separator, then removes the final
     * character; returns an empty string when there are no gaps.
     */
    public String serializeGaps() {
        try {
            StringBuilder builder = new StringBuilder();
            for(Pair pair : (Set<Pair>) this.gaps){
                builder.append(pair.first);
                builder.append("");
                builder.append(pair.second);
                builder.append("");
            }

            if (builder.length() > 0)
                builder.deleteCharAt(builder.length() - 1);

            return builder.toString();
        } catch (Exception exception) {
            LogUtil.error(logTag, errorTag, exception);
            CrashReporter.report(exception);
            return "";
        }
    }

    /**
     * Blocks on the pending task first. If that yields null (no task, interruption, failure, or
     * the task lost the flag race), it computes inline, and if that is refused because a
     * computation is running it waits on the task again. Can still return null.
     */
    public common.BatchResult fetchResult() {
        common.BatchResult result = null;
        try {
            if (this.pendingTask != null) {
                try {
                    result = (common.BatchResult) this.pendingTask.get();
                } catch (InterruptedException e) {
                    LogUtil.warn(logTag, interruptMessage + e.getMessage());
                } catch (ExecutionException ee) {
                    LogUtil.warn(logTag, interruptMessage + ee.getMessage());
                }
            }
            if (result == null) {
                result = this.computeOrientation();
                if (result == null && this.pendingTask != null) {
                    try {
                        result = (common.BatchResult) this.pendingTask.get();
                    } catch (InterruptedException e2) {
                        LogUtil.warn(logTag, interruptMessage + e2.getMessage());
                    } catch (ExecutionException ee) {
                        LogUtil.warn(logTag, interruptMessage + ee.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(logTag, failureTag, e);
            CrashReporter.report(e);
        }
        return result;
    }

    public long getSampleCount() {
        return this.samples.size();
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isMonitorRunning() {
        return this.session.isRunning();
    }

    /**
     * Runs computeOrientation on the executor thread so update() returns at once.
     */
    class BatchTask implements Callable {
        @Override
        public common.BatchResult call() {
            return computeOrientation();
        }
    }

    /**
     * Clears collected data and cancels any task, but leaves the session running and active
     * unchanged.
     */
    public void reset() {
        this.lastTimestamp = SystemClock.uptimeMillis();
        this.samples.clear();
        this.batchFull = false;
        this.cancelTask();
        this.gaps.clear();
    }

    public void start() {
        // Refuses while the buffer is full or a computation is running; active is set only when
        // the session starts.
        if (this.samples.size() >= 128 || this.computing.get()) {
            return;
        }
        if (!this.session.start()) {
            LogUtil.error(logTag, noListenerMessage);
            return;
        }
        this.active = true;
        // java.util.Observable skips an observer already added, so repeated starts do not double
        // deliveries.
        this.session.addObserver(this);
    }

    public void stop() {
        this.session.stop();
        // Removes every observer of the session, not only this one; active stays true.
        this.session.deleteObservers();
    }

    public boolean isBatchFull() {
        return this.batchFull;
    }

    @Override
    public void update(Observable observable, Object object) {
        if (object == null) {
            return;
        }

        try {
            // The record that arrives at 128 is not stored; the session stops and the background
            // computation starts.
            if (this.samples.size() >= 128) {
                com.lormeto.cyfsecurity.d_2.n().f0();
                stop();
                startTask();
                return;
            }
            // Checked before appending, so the listener fires when the 17th record arrives and 16
            // are already held.
            if (this.samples.size() >= 16 && !this.batchFull) {
                this.batchFull = true;
                this.listener.onSamplesCollected();
            }
            SampleRecord sample = (SampleRecord) object;
            this.samples.add(sample);
        } catch (Exception e) {
            LogUtil.warn(logTag, updateErrorMessage, e);
            CrashReporter.report(e);
        }
    }
}
