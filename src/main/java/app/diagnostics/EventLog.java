/*
 * Collects DeviceInfo snapshots pushed through an EventSubject and turns them into a single
 * string. The instance initializer attaches an inner EntryObserver to a fresh subject, so every
 * instance is ready before any constructor body runs. The observer keeps one copy per SDK level,
 * up to 15 levels. serialize walks those copies, and clear empties them. release detaches the
 * observer and drops the subject, after which getRecorder logs a message and returns null.
 */
package app.diagnostics;

import app.logging.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class EventLog {

    private EventSubject subject;
    /**
     * The raw map is keyed by SDK level, and every value placed in it is a DeviceInfo. Because it
     * is a HashMap, serialize visits entries in hash order rather than arrival order.
     */
    private Map entries = new HashMap();

    private final EntryObserver entryObserver = new EntryObserver();

    {
        subject = new EventSubject();
        subject.addObserver(entryObserver);
    }

    public void release() {
        subject.deleteObservers();
        subject = null;
    }

    /**
     * Appends six fields per stored entry in a fixed order: SDK level, name, version code, width,
     * height, density. Any exception is logged, reported and swallowed, so callers always receive
     * a string.
     */
    public String serialize() {
        try {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = entries.values().iterator();
            while (iterator.hasNext()) {
                DeviceInfo deviceInfo = (DeviceInfo) iterator.next();
                builder.append(deviceInfo.getSdkLevel());
                builder.append("");
                builder.append(deviceInfo.getName());
                builder.append("");
                builder.append(deviceInfo.getVersionCode());
                builder.append("");
                builder.append(deviceInfo.getWidth());
                builder.append("");
                builder.append(deviceInfo.getHeight());
                builder.append("");
                builder.append(deviceInfo.getDensity());
                builder.append("");
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtil.error(
                logTag,
                errorMessage,
                e);
            ErrorReporter.report(e);
        }
        return "";
    }

    /**
     * Callers must get the subject from here to feed entries. After release, this returns null.
     */
    public EventSubject getRecorder() {
        if (subject == null) {
            LogUtil.info(logTag, warnMessage);
        }
        return subject;
    }

    /**
     * The observer stays attached, so later notifications fill the map again.
     */
    public void clear() {
        entries.clear();
    }

    static String warnMessage;
    static String errorMessage;
    static String logTag;

    static {
        loadStrings(false);
    }

    public static void loadStrings(boolean init) {
        if (init) loadStrings(false);
        warnMessage = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }

    /**
     * This is an inner class, not a static nested one, so update writes straight into the
     * enclosing instance's entries map.
     */
    private class EntryObserver implements Observer {

        static String observerTag;
        static String observerMessage;

        static {
            loadStrings(false);
        }

        public static void loadStrings(boolean init) {
            if (init) loadStrings(false);
            observerTag = StringDecoder.decode("");
            observerMessage = StringDecoder.decode("");
        }

        @Override
        public void update(Observable observable, Object activity) {
            try {
                // The instanceof test already rejects null; objects of any other type are ignored.
                if (activity != null && activity instanceof DeviceInfo) {
                    DeviceInfo deviceInfo = (DeviceInfo) activity;
                    // Known entries are always replaced; new ones only while fewer than 15 are stored.
                    if (entries.containsKey(deviceInfo.getSdkLevel()) || entries.size() < 15) {
                        // Stores a new DeviceInfo built from the six getters rather than the
                        // received object. For example, with 15 levels stored, an update for a
                        // known level overwrites its entry, while a sixteenth level is dropped.
                        entries.put(deviceInfo.getSdkLevel(), new DeviceInfo(
                            deviceInfo.getSdkLevel(),
                            deviceInfo.getName(),
                            deviceInfo.getVersionCode(),
                            deviceInfo.getWidth(),
                            deviceInfo.getHeight(),
                            deviceInfo.getDensity()));
                    }
                }
            } catch (Exception e) {
                // A failed update is logged at info level and reported but not rethrown, so the
                // notifier never sees it.
                LogUtil.info(observerTag,
                    observerMessage,
                    e);
                ErrorReporter.report(e);
            }
        }
    }
}
