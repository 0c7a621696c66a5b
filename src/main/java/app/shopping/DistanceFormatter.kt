package app.shopping

/**
 * DistanceFormatter is a utility class
 * that provides functionality for formatting distances in miles (mi).
 */
object DistanceFormatter {

    /**
     * Formats a distance given in miles.
     *
     * @param distance The distance in miles to be formatted, or null if not available.
     * @param abbreviated Whether to use the "mi" unit instead of "miles".
     * @return The formatted distance in miles, or null if input is null.
     */
    fun formatMiles(distance: Double?, abbreviated: Boolean = false): String? {
        // Two decimals in the default locale, so the separator may be a comma. For example,
        // 3.106855 gives "3.11 miles".
        return if (distance != null) {
            return if (abbreviated) {
                "%.2f mi".format(distance)
            } else {
                "%.2f miles".format(distance)
            }
        } else null
    }

    /**
     * Converts a distance in meters to miles.
     *
     * @param meters The distance in meters to be converted, or null if not available.
     * @return The distance in miles, or null if input is null.
     */
    fun metersToMiles(meters: Double?): Double? {
        // For example, 5000 m × 0.000621371 = 3.106855 mi.
        return meters?.let { it * 0.000621371 } // Converts meters to miles
    }
}
