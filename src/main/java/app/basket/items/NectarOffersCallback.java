/*
 * Receives offer loading events: errors, changes to the loading and refreshing flags, and loaded
 * offers.
 */
package app.basket.items;

import com.alnolia.ssa.domain.models.DataError;
import com.alnolia.ssa.domain.models.NectarOffers;

public interface NectarOffersCallback {
    void onError(DataError error);
    void onLoadingChanged(boolean isLoading, boolean isRefreshing);
    void onOffersLoaded(NectarOffers offers);
}
