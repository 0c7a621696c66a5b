/*
 * Lists the states the offers screen can be in: no content, offers, app prompts, not opted in,
 * empty, and error.
 */
package app.nectar2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OfferScreenState {
    Nothing,
    Offers,
    DownloadApp,
    OpenApp,
    NotOptedInDigitalNectarUser,
    Empty,
    Error;

    /**
     * Built once at class initialisation from values(), so getEntries returns this same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OfferScreenState> getEntries() {
        return $ENTRIES;
    }
}
