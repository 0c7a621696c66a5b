package app.basket.items;

import com.alnolia.ssa.domain.models.DataError;

/**
 * Besides scan errors, it supplies the store id and receives scan start and finish events.
 */
public interface ErrorHandler {
    String getStoreId();

    void onScanError(DataError dataError);

    void onScanFinished();

    void onScanStarted();
}
