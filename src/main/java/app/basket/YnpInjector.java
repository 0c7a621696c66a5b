/*
 * Assigns the given FontScaleProvider to ComponentBasketYNP's fontScaleProvider field, replacing
 * any previous value.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.ComponentBasketYNP;

import app.layout2.FontScaleProvider;

public abstract class YnpInjector {
    public static void injectPresenter(ComponentBasketYNP target, FontScaleProvider p) {
        target.fontScaleProvider = p;
    }
}
