/*
 * Stores the view given to onShopSelected. setLoading sends the user home and asks activityBus to
 * check Google Play services. injectDependencies registers the instance with appComponent as a
 * ShopIntroductionPresenter.
 */
package app.introduction

import android.content.Context
import app.api.PermissionEvent
import app.base.BaseComponent

                                                                                   class ShopIntroductionFragment2(context: Context) : BaseComponent(context),
  ShopIntroductionPresenter {
  private lateinit var view: ShopIntroductionView

  override fun onShopSelected(view: ShopIntroductionView) {
    this.view = view
  }

  override fun injectDependencies() {
    appComponent.inject(this as ShopIntroductionPresenter)
  }

  override fun setLoading(show: Boolean) {
    with(navigationService) {
      navigateToHome()
      activityBus.checkGooglePlayServices()
    }
    // Only the analytics event depends on show; navigation and the services check run either way.
    if (show) {
      analyticsService.trackEvent(PermissionEvent.PermissionsSkipped)
    }
  }
}
