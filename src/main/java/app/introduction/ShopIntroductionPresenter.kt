package app.introduction

/**
 * The shop introduction's presenter (ShopIntroductionFragment2) as the application graph injects it.
 */
interface ShopIntroductionPresenter : ShopIntroductionListener
