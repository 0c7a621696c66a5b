/*
 * Receives each change on the offers screen through its own callback, covering loading flags,
 * loaded data, counts, filter and screen state.
 */
package app.nectar2;

import java.util.Map;

public interface OfferView {
    void onRefresh();

    void onLoadingChanged(boolean loading);

    void onDataLoaded(Map data);

    void onNotOptedInCountChanged(int notOptedInCount);

    void onStateChanged(OfferScreenState offerScreenState);

    void onEmptyStateChanged(boolean empty);

    void onFilterToggled(boolean enabled);

    void onItemCountChanged(int count);
}
