package app.nectar2;

/**
 * Presenter for the offers screen; attachView is expected before the other calls.
 */
public interface OfferPresenter {

    void attachView(OfferView view);
    void onOptInClicked();
    void onDownloadAppClicked();
    void onResume();
    void onOpenAppClicked();
    void onDestroyView();
    boolean isActive();
    void showSortMode(SortMode sortMode);
    void bindCallback(ScoreKind type);
}
