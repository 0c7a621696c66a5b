package app.basket;

import androidx.lifecycle.LifecycleOwner;

import com.alnolia.ssa.domain.models.Basket;
import com.alnolia.ssa.domain.models.DataError;
import com.alnolia.ssa.domain.models.ProductItem;

import app.checkout.CheckoutPaymentState;

import app.interaction.Overlay;

import app.navigation.CameraScanner;

public interface BasketView2 {

    /**
     * Displays a template when the product item {@code Basket} is empty
     */
    void showEmptyState();

    /**
     * Hides the instructions view.
     */
    void hideBanner();

    /**
     * Displays a message that asks the customer to check their connectivity
     */
    void showConnectivityTip();

    /**
     * Hides the progress bar and shows the view or template
     */
    void hideProgress();

    /**
     * Shows the progress bar
     */
    void showProgress();

    /**
     * Shows the error popover to the customer when it occurs in the controller
     */
    void showError(DataError dataError);

    /**
     * Removes all basket items from the list on basket screen
     */
    void clearBasket();

    /**
     * Adds a product item to the items list on basket screen
     */
    void showBasketUpdated(Basket basket, ProductItem product);

    /**
     * Navigates to the checkout option screen
     */
    void showCheckout();

    /**
     * Displays instructions to the customer when they scan a payment method barcode
     *
     * @param paymentMethod specifies the payment method barcode a customer has scanned
     */
    void showPaymentMethod(CheckoutPaymentState.PaymentMethod paymentMethod);

    /**
     * Prompts a popover to the customer to either cancel or allow the camera to detect the item to show the proper view.
     */
    void showPrompt();

    /**
     * Shows a message of the type of item customer has scanned appears to help customer detect item.
     */
    void showScanResult();

    /**
     * Shows a success feedback message.
     */
    void showSuccess();

    /**
     * Gets the instructions for the basket screen.
     */
    void showTutorial();

    /**
     * Hides the retryLabelView if it's already selected.
     */
    void hideRetry();

    /**
     * Shows the retryLabelView.
     */
    void showRetry();

    /**
     * Updates the basket view by removing product at a specified index
     *
     * @param index To be removed at the index
     */
    void showRemovingItem(int index, boolean isOnlyItem);

    /**
     * Hides the progress dialog
     */
    void hideProgressDialog();

    /**
     * Shows the delete item dialog
     */
    void showDeleteDialog();

    /**
     * Hides the delete dialog
     */
    void hideDeleteDialog();

    /**
     * Shows the items on the basket screen
     */
    void showItemsList();

    /**
     * Launches the camera scanner
     */
    void showScanner(CameraScanner cameraScanner);

    /**
     * Shows the error dialog
     */
    void showErrorDialog(DataError dataError);

    /**
     * Shows a popover on the basket screen
     *
     * @param popover a popover to be displayed on basket screen
     */
    void showPopover(Overlay.Popover popover);

    /**
     * Hides the add product indicator on basket screen if it exists
     */
    void hidePopover();

    /**
     * Updates the basket view by removing product at a specified index
     *
     * @param index To be removed at the index
     */
    void updateBasketAfterDeletion(int index);

    void showEmptyBasket();

    void setFooterVisible(boolean isVisible);

    void refreshBasket();

    /**
     * Shows the modal on basket screen
     *
     * @param promotionModal to be displayed on basket screen
     */
    void showModal(Overlay.Modal promotionModal);

    void scrollToProduct(ProductItem item);

    /**
     * Shows the badge on basket screen
     */
    void showBadge(Overlay.Badge badge);

    void hideModal();

    LifecycleOwner getLifecycleOwner();

    void hideTutorial();

    /**
     * Default-argument bridges for Kotlin callers; bits of {@code mask} mark the arguments left out.
     */
    abstract class DefaultImpls {
        /**
         * handler is non-null only for super calls, which are rejected.
         */
        public static void showRemovingItem$default(BasketView2 view, int index, boolean isOnlyItem, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRemovingItem");
            }
            // Bit 2 marks isOnlyItem as omitted, so it defaults to true; index has no default and
            // is always passed.
            view.showRemovingItem(index, (mask & 2) != 0 ? true : isOnlyItem);
        }

        public static void updateBasketAfterDeletion$default(BasketView2 view, int index, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateBasketAfterDeletion");
            }
            // Bit 1 marks index as omitted, which makes it default to 0, the first item.
            view.updateBasketAfterDeletion((mask & 1) != 0 ? 0 : index);
        }
    }
}
