package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import com.alnolia.ssa.presentation.views.scanToExit.ScanToExitView;

// Provides the scan-to-exit view from the module.
public abstract class ScanToExitPresenterFactory
    implements Provider
{
    public ScanToExitPresenterFactory() {}

    // Returns the module's scan-to-exit view; never null.
    public static ScanToExitView provide(
        final AppModule module,
        final Context context)
    {
        // The view comes only from the module; this class holds no state and is never instantiated
        // here.
        ScanToExitView view = module.createScanToExitView(context);

        // A null view fails at this check rather than in the caller.
        return checkNotNull(
        view);
    }
}
