package app.basket;

import androidx.lifecycle.LifecycleOwner;

import com.alnolia.ssa.domain.models.Basket;
import com.alnolia.ssa.domain.models.DataError;
import com.alnolia.ssa.domain.models.ProductItem;

import java.util.HashMap;

import app.checkout.CheckoutPaymentState;

import app.interaction.Overlay;

import app.navigation.CameraScanner;

/**
 * The basket screen as its presenter drives it (implemented by BasketFragment).
 */
public interface BasketView2 {

    /**
     * Shows the generic error popover
     */
    void showGenericError();

    /**
     * Displays a message that asks the customer to retry
     */
    void showSnackbarError();

    /**
     * Hides the progress and shows the default message
     */
    void showDefaultMessage();

    /**
     * Shows or hides the age-restricted items banner
     */
    void updateAgeRestrictedBanner();

    /**
     * Shows the error popover to the customer when it occurs in the controller
     */
    void showDataError(DataError dataError);

    /**
     * Results handed back by a screen opened from the basket
     */
    void onReturnParams(HashMap<?, ?> returnParams);

    /**
     * Gets the instructions for the basket screen.
     */
    void showTitle();

    /**
     * Shows the updated basket and scrolls to the product added, if any
     */
    void onBasketUpdated(Basket basket, ProductItem product);

    /**
     * Shows the progress bar
     */
    void onLoadingStarted();

    /**
     * Displays instructions to the customer when they scan a payment method barcode
     *
     * @param paymentMethod specifies the payment method barcode a customer has scanned
     */
    void onPaymentOptionSelected(CheckoutPaymentState.PaymentMethod paymentMethod);

    /**
     * Hides the keyboard and shows the scan button again
     */
    void onHidden();

    /**
     * Shows a message while a scanned item is checked
     */
    void onScanFinished();

    /**
     * Reopens the scanner if it was listening
     */
    void restartScannerIfListening();

    /**
     * Shows the "item removed" popup
     */
    void showBottomPopup();

    /**
     * Shows the "item added" popup
     */
    void showTopPopup();

    void onCameraUnavailable();

    void onCameraBusy();

    void onCameraFailed();

    void onPermissionDenied();

    /**
     * Whether red promotion tags show in the basket
     */
    void onRedPromotionChanged(boolean isRedPromotionEnabled);

    /**
     * Launches the camera scanner
     */
    void onScannerRequested();

    /**
     * Asks for the item's barcode before it leaves the basket
     */
    void startRemoveScan(ProductItem item);

    /**
     * Asks whether to clear the shopping
     */
    void onClearRequested();

    /**
     * Gives the barcode components their camera scanner
     */
    void setCameraService(CameraScanner cameraScanner);

    /**
     * Shows the items added
     *
     * @param quantity how many were added
     */
    void onItemAdded(int quantity, boolean vibrate);

    void onItemSelected();

    /**
     * Shows a progress message while an item is removed
     */
    void onItemRemoved();

    void onRefresh();

    /**
     * Shows the generic basket error
     */
    void onError();

    /**
     * Shows the error dialog of a scan
     */
    void onCameraError(DataError dataError);

    /**
     * Shows the badge on basket screen
     */
    void onBadgeClicked(Overlay.Badge badge);

    /**
     * Shows a popover on the basket screen
     *
     * @param popover a popover to be displayed on basket screen
     */
    void onHelpClicked(Overlay.Popover popover);

    /**
     * Shows the modal on basket screen
     *
     * @param modal to be displayed on basket screen
     */
    void onBannerClicked(Overlay.Modal modal);

    /**
     * Refreshes the basket after a quantity change
     *
     * @param quantityChange the change of quantity
     */
    void onQuantityChanged(int quantityChange);

    void resetBasketVisibility();

    LifecycleOwner getLifecycleOwner();

    /**
     * Default-argument bridges for Kotlin callers; bits of {@code mask} mark the arguments left out.
     */
    abstract class DefaultImpls {
        /**
         * handler is non-null only for super calls, which are rejected.
         */
        public static void onItemAdded$default(BasketView2 view, int quantity, boolean vibrate, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onItemAdded");
            }
            // Bit 2 marks vibrate as omitted, so it defaults to true; quantity has no default and
            // is always passed.
            view.onItemAdded(quantity, (mask & 2) != 0 ? true : vibrate);
        }

        public static void onQuantityChanged$default(BasketView2 view, int quantityChange, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onQuantityChanged");
            }
            // Bit 1 marks quantityChange as omitted, which makes it default to 0.
            view.onQuantityChanged((mask & 1) != 0 ? 0 : quantityChange);
        }
    }
}
