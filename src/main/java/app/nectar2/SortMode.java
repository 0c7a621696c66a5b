/*
 * Names the two orders offers can be sorted by.
 */
package app.nectar2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SortMode {
    PRICE,
    POINT;

    /**
     * Built once from values(); getEntries always returns this list, ordered PRICE then POINT.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SortMode> getEntries() {
        return $ENTRIES;
    }
}
