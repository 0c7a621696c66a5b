package com.lansano.otpublishers.headless;

/**
 * Further resource identifiers used by the SDK, named after their values.
 */
public abstract class OtResourceValues {

    /**
     * The same blank-final pattern is used here, so these two values are read when the code runs
     * rather than being copied in when callers are compiled. Each name matches its value.
     */
    public static final int VALUE_2132083030;
    public static final int VALUE_2132083274;

    static {
        // Each field is assigned once, when the class initializes.
        VALUE_2132083030 = 2132083030;
        VALUE_2132083274 = 2132083274;
    }
}
