/*
 * Ties a subclass's presenter calls to the activity lifecycle. initPresenter runs after
 * super.onCreate, so the activity is set up when it runs. refreshPresenter runs after
 * super.onResume, and pausePresenter runs before super.onPause, while the activity is still
 * resumed. The LifecycleBinder is created with the activity and handed out by lifecycleBinder.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.presentation.injection.ScreenCallbacks
import app.presentation.injection.ScreenViewModel

/**
 * Base of the app's activity: its presenter is set up once created, refreshed on resume and
 * paused on pause.
 */
abstract class BaseActivity : AppCompatActivity() {

    private val lifecycleBinder = LifecycleBinder()

    fun lifecycleBinder(): LifecycleBinder = lifecycleBinder

    protected abstract fun initPresenter()

    protected abstract fun refreshPresenter()

    protected abstract fun pausePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    override fun onResume() {
        super.onResume()
        refreshPresenter()
    }

    override fun onPause() {
        pausePresenter()
        super.onPause()
    }

    /**
     * Attaches a presenter to the activity's view and detaches it when the activity is destroyed.
     */
    class LifecycleBinder {
        private var activity: Activity? = null

        fun attachActivity(activity: Activity) {
            this.activity = activity
        }

        fun attachPresenter(presenter: ScreenCallbacks) {
            // Nothing happens unless attachActivity was first given a LifecycleOwner. The view is
            // attached only if the activity is also a ScreenViewModel, but the destroy observer,
            // and so detachView, is added either way.
            val owner = activity as? LifecycleOwner ?: return
            (activity as? ScreenViewModel)?.let { presenter.attachView(it) }
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    presenter.detachView()
                    // Dropping the activity makes later attachPresenter calls do nothing until
                    // attachActivity runs again.
                    activity = null
                }
            })
        }
    }
}
