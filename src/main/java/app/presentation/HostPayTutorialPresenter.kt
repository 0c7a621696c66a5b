/*
 * Attach and detach bracket the two user actions: close and learn more.
 */
package app.presentation

/**
 * The pay tutorial's presenter (HostPayTutorialContract).
 */
interface HostPayTutorialPresenter {
    fun attachView(view: HostPayTutorialView)
    fun detachView()
    fun closeTutorial()
    fun onLearnMore()
}
