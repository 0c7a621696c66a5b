/*
 * Member-injection helpers that write a HomeView and a DraviTiaSetupViewModel straight into a
 * DraviTiaSetupFragment's fields. Each one only assigns, so the two can run in either order, and a
 * null is stored as given.
 */
package app.dravitia;

import app.navigation.HomeView;
import com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupFragment;
import com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupViewModel;

public abstract class DraviTiaSetupBindings {

    public static void injectFactory(DraviTiaSetupFragment fragment, HomeView navigationService) {
        fragment.navigationService = navigationService;
    }

    public static void injectCallbacks(DraviTiaSetupFragment fragment, DraviTiaSetupViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
