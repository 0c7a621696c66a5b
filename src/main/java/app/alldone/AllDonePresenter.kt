package app.alldone

import android.content.Context
import app.base.BaseComponent
import com.alnolia.ssa.R

/**
 * The all-done screen at the end of a shop: confetti when shown, the loading cover while the
 * screen asks for it, and Done on to the receipt.
 */
class AllDonePresenter(context: Context) : BaseComponent(context) {

    private var view: AllDoneView? = null

    override fun injectDependencies() = appComponent.inject(this)

    fun attachView(view: AllDoneView) {
        this.view = view
        view.playConfetti()
    }

    fun setLoading(loading: Boolean) {
        if (loading) activityBus.showLoadingRes(R.string.spin_cover_loading, true) else activityBus.hideLoading()
    }

    fun onDoneClicked() {
        navigationService.navigateToReceipt()
    }
}
