package app.basket;

/**
 * Interface for definition of callbacks to be invoked when we make changes to the basket
 * and need to reflect those in Fragment.
 */
public interface BasketListener {

    /**
     * Call to force refresh fragment UI with changed data
     */
    void onChanged();

    /**
     * Starts the camera scanning of the barcode component
     */
    void startScanning();

    /**
     * Receives each scanned barcode
     */
    void setListener(BasketDataSource listener);
}
