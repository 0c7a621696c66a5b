package app.nectar2;

/**
 * Lifecycle-driven presenter for the offers screen; attachView is expected before the lifecycle
 * calls.
 */
public interface OfferPresenter {

    void attachView(OfferView view);
    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onDestroyView();
    boolean isActive();
    void showSortMode(SortMode sortMode);
    void bindCallback(ScoreKind type);
}
