/*
 * Stores the given ShopIntroductionListener in ShopIntroductionFragment's presenter field,
 * replacing any earlier listener.
 */
package app.introduction;

import com.alnolia.ssa.presentation.views.shopIntroduction.ShopIntroductionFragment;

public abstract class ShopIntroductionInjector {
    public static void injectListener(ShopIntroductionFragment target, ShopIntroductionListener l) {
        target.presenter = l;
    }
}
