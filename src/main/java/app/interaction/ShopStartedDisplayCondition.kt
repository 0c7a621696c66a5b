package app.interaction

/**
 * Shows the interaction as soon as the shop starts.
 */
class ShopStartedDisplayCondition : DisplayCondition()
