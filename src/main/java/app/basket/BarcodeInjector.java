/*
 * Assigns the given FontScaleProvider to the barcode component's fontScaleProvider field,
 * replacing any earlier value.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.ComponentBasketAddProductBarcode;

import app.layout2.FontScaleProvider;

public abstract class BarcodeInjector {
    public static void injectPresenter(ComponentBasketAddProductBarcode target, FontScaleProvider p) {
        target.fontScaleProvider = p;
    }
}
