package app.introduction;

/**
 * Interface for passing functionality from store session to shop introduction fragment.
 */
public interface ShopIntroductionListener {

    /**
     * Triggers storeSession flow once the shop introduction is completed by user.
     *
     * @param introView shopping introduction view
     */
    void onShopSelected(ShopIntroductionView introView);

    /**
     * Sets Loading icon and message
     *
     * @param isLoading boolean to set loading message and icon
     */
    void setLoading(boolean isLoading);
}
