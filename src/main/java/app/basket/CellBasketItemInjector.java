/*
 * Static setters hand a CellBasketItem its four collaborators: constraint set, font scale, image
 * loading and secure storage. Each method writes exactly one field and touches nothing else, so
 * callers can set them in any order. A second call on the same field overwrites the first.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.CellBasketItem;

import app.config.SecureStorageProvider;

import ui.GlideWrapperProvider;

import app.layout2.ConstraintSetWrapper;
import app.layout2.FontScaleProvider;

public abstract class CellBasketItemInjector {
    public static void injectViewHolder(CellBasketItem target, ConstraintSetWrapper c) {
        target.constraintSet = c;
    }

    public static void injectPresenter(CellBasketItem target, FontScaleProvider p) {
        target.fontScaleProvider = p;
    }

    public static void injectImageLoader(CellBasketItem target, GlideWrapperProvider g) {
        target.glideWrapperProvider = g;
    }

    public static void injectFormatter(CellBasketItem target, SecureStorageProvider s) {
        target.secureStorageProvider = s;
    }
}
