package app.diagnostics;

/**
 * Immutable holder of five values fixed at construction and read back through getters; the
 * constructor fills name from event, code from status and level from origin.
 */
class ConfigEntry {
    private final long timeMillis;
    private final String name;
    private final int code;
    private final String value;
    private final int level;

    ConfigEntry(long timestamp, String event, int status, String value, int origin) {
        this.timeMillis = timestamp;
        this.name = event;
        this.code = status;
        this.value = value;
        this.level = origin;
    }


    public String getName() {
        return this.name;
    }

    public int getCode() {
        return this.code;
    }

    public int getLevel() {
        return this.level;
    }


    /**
     * Boxes the stored primitive into a new Long reference on each call.
     */
    public Long getTimeMillis() {
        return this.timeMillis;
    }

    public String getValue() {
        return this.value;
    }
}
