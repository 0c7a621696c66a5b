package app.basket.items;

import com.alnolia.ssa.domain.models.DataError;

/**
 * Besides start errors, it supplies a tag for the log and shows progress while a shop starts.
 */
public interface ErrorHandler {
    String getTag();

    void onError(DataError dataError);

    void hideProgress();

    void showProgress();
}
