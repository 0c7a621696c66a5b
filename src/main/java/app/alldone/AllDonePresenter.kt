/*
 * Links the all-done screen to the end-of-shop presenter. attachView hands endOfShop callbacks
 * that play confetti, show the rating dialog and call onRetry, so none of them reach the screen
 * until it has run. The loading cover and the way on to the receipt go through activityBus and
 * navigationService, not through the view.
 */
package app.alldone

import android.content.Context
import app.base.BaseComponent
import app.settings.verifyemail.NectarOffersScreen
import app.settings.verifyemail.VerifyEmailFragment2
import com.alnolia.ssa.R

/**
 * The all-done screen at the end of a shop: confetti when shown, the loading cover while the
 * screen asks for it, and Done on to the receipt. The end-of-shop presenter (VerifyEmailFragment2)
 * is bound with the screen: it counts the completed shop and asks for a rating on the second.
 */
class AllDonePresenter(context: Context) : BaseComponent(context) {

    private var view: AllDoneView? = null

    private val endOfShop = VerifyEmailFragment2(context)

    override fun injectDependencies() = appComponent.inject(this)

    fun attachView(view: AllDoneView) {
        this.view = view
        endOfShop.bindView(object : NectarOffersScreen {
            override fun initView() = view.playConfetti()
            override fun showPrompt() = activityBus.showRatingDialog()
            override fun closeScreen() = view.onRetry()
        })
    }

    /**
     * true puts up the cover with the spin_cover_loading text; false hides whatever cover is up.
     */
    fun setLoading(loading: Boolean) {
        if (loading) activityBus.showLoadingRes(R.string.spin_cover_loading, true) else activityBus.hideLoading()
    }

    fun onDoneClicked() {
        navigationService.navigateToReceipt()
    }
}
