package app.basket;

import com.alnolia.ssa.domain.models.Basket;
import com.alnolia.ssa.domain.models.ProductItem;

import kotlin.coroutines.Continuation;

/**
 * The basket presenter interface
 */
public interface BasketPresenter {

    void onAppear();

    void attachView(BasketView2 view);

    /**
     * Shows the selected product on the basket screen.
     */
    void onItemClick(ProductItem product);

    /**
     * Shows the removal dialog
     */
    void onItemLongClick(ProductItem product);

    /**
     * Processes the ean barcode collected from the barcode scanner
     */
    Object onEanScanned(String ean, Basket basket, Continuation continuation);

    /**
     * Loads the user's basket on Basket Screen.
     */
    void loadBasket();

    /**
     * Removes an item from the basket.
     */
    Object removeItem(String lineNumber, ProductItem product, Continuation continuation);

    void cancelJobs();

    void onPause();

    void onViewResume(BasketView2 view);

    void onBackPressed();

    void onSkip();

    void startStoreSession();

    void onShowBasket();

    void onDismiss();

    /**
     * state tells whether loading finished successfully.
     */
    void onLoadingFinished(boolean state);
}
