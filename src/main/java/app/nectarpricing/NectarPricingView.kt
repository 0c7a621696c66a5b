package app.nectarpricing

/**
 * The dialog that explains Nectar prices, as its presenter sees it.
 */
interface NectarPricingView
