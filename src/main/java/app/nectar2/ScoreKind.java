/*
 * Names the two kinds of score an offer can use.
 */
package app.nectar2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScoreKind {
    Point,
    Price;

    /**
     * Built once from values(); getEntries always returns this list, ordered Point then Price.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScoreKind> getEntries() {
        return $ENTRIES;
    }
}
