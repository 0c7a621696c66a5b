/*
 * Hosts Compose UI inside a TransitionFragment. onCreateView calls the parent's onCreateView,
 * ignores the view it returns, and builds a full-size ComposeView that draws the subclass's
 * ScreenContent.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.base.TransitionFragment

abstract class BaseComposeFragment : TransitionFragment() {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is discarded; only what the parent does during this call carries over.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(inflater.context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Disposes the composition when the fragment's view lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { ScreenContent() }
            }
    }

    /**
     * onCreateView is final, so subclasses supply their screen only here.
     */
    @Composable
    abstract fun ScreenContent()
}
